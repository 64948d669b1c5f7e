/*
 * Registers the mod's blocks listed here, each together with its item, as static fields. All of
 * them go through register, which registers the block under the mod namespace and then a BlockItem
 * for it through ModItems. Fields initialize in declaration order when the class loads, so a stair
 * field can only name a base block declared above it. Most blocks copy vanilla cherry, stone,
 * cobblestone, iron or diamond properties and override the map color. initialize adds
 * log-to-stripped axe mappings once the fields exist.
 */
package lgbt.greenhouse.glim.block;

import java.util.function.Function;

import lgbt.greenhouse.glim.Glim;
import lgbt.greenhouse.glim.item.ModItems;

import net.fabricmc.fabric.api.registry.StrippableBlockRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.UntintedParticleLeavesBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public final class ModBlocks {
    /**
     * Leaves copying cherry leaves with a cyan map color; the factory lambda gives them a
     * tinted-leaves particle option built from one fixed color int, passed through unchanged.
     */
    public static final BlockWithItem<LeavesBlock, BlockItem> BLIGHTED_LEAVES = register(
        "blighted_leaves", p -> new UntintedParticleLeavesBlock(0.01F, ColorParticleOption.create(ParticleTypes.TINTED_LEAVES, -15032860), p),
        BlockBehaviour.Properties.ofFullCopy(Blocks.CHERRY_LEAVES).mapColor(MapColor.COLOR_CYAN),
        new Item.Properties()
    );

    /**
     * Logs and wood are rotated pillars, so they keep the axis they were placed along; the two
     * unstripped ones are mapped to their stripped forms in initialize.
     */
    public static final BlockWithItem<RotatedPillarBlock, BlockItem> BLIGHTED_LOG = register(
        "blighted_log", RotatedPillarBlock::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.CHERRY_LOG).mapColor(MapColor.WARPED_STEM),
        new Item.Properties());
    public static final BlockWithItem<RotatedPillarBlock, BlockItem> BLIGHTED_WOOD = register(
        "blighted_wood", RotatedPillarBlock::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.CHERRY_WOOD).mapColor(MapColor.WARPED_STEM),
        new Item.Properties());
    /**
     * Stripped variants are only targets of the strip mappings and have no mapping of their own.
     */
    public static final BlockWithItem<RotatedPillarBlock, BlockItem> STRIPPED_BLIGHTED_LOG = register(
        "stripped_blighted_log", RotatedPillarBlock::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_CHERRY_LOG).mapColor(MapColor.WARPED_STEM),
        new Item.Properties());
    public static final BlockWithItem<RotatedPillarBlock, BlockItem> STRIPPED_BLIGHTED_WOOD = register(
        "stripped_blighted_wood", RotatedPillarBlock::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_CHERRY_WOOD).mapColor(MapColor.WARPED_STEM),
        new Item.Properties());

    /**
     * Declared before BLIGHTED_STAIRS because stairBlock reads its default state while register
     * runs; a base declared later would still be null at that point and throw.
     */
    public static final BlockWithItem<Block, BlockItem> BLIGHTED_PLANKS = register(
        "blighted_planks", Block::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.CHERRY_PLANKS).mapColor(MapColor.WARPED_STEM),
        new Item.Properties());
    /**
     * Stairs hold the planks' default state as their base state, passed in through stairBlock.
     */
    public static final BlockWithItem<StairBlock, BlockItem> BLIGHTED_STAIRS = register(
        "blighted_stairs", ModBlocks.stairBlock(BLIGHTED_PLANKS),
        BlockBehaviour.Properties.ofFullCopy(Blocks.CHERRY_STAIRS).mapColor(MapColor.WARPED_STEM),
        new Item.Properties());
    /**
     * Slabs use only their own copied properties and do not reference the planks block.
     */
    public static final BlockWithItem<SlabBlock, BlockItem> BLIGHTED_SLAB = register(
        "blighted_slab", SlabBlock::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.CHERRY_SLAB).mapColor(MapColor.WARPED_STEM),
        new Item.Properties());
    public static final BlockWithItem<WallBlock, BlockItem> BLIGHTED_WALL = register(
        "blighted_wall", WallBlock::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.CHERRY_STAIRS).mapColor(MapColor.WARPED_STEM),
        new Item.Properties());
    public static final BlockWithItem<FenceBlock, BlockItem> BLIGHTED_FENCE = register(
        "blighted_fence", FenceBlock::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.CHERRY_FENCE).mapColor(MapColor.WARPED_STEM),
        new Item.Properties());
    /**
     * Takes the blighted wood type, which loads ModWoodTypes, and through it ModBlockSetTypes, if
     * they are not loaded yet.
     */
    public static final BlockWithItem<FenceGateBlock, BlockItem> BLIGHTED_FENCE_GATE = register(
        "blighted_fence_gate", p -> new FenceGateBlock(ModWoodTypes.BLIGHTED, p),
        BlockBehaviour.Properties.ofFullCopy(Blocks.CHERRY_FENCE_GATE).mapColor(MapColor.WARPED_STEM),
        new Item.Properties());
    /**
     * Pressure plate, button, door and trapdoor all take the blighted block set type, which
     * carries their sounds and activation rules.
     */
    public static final BlockWithItem<PressurePlateBlock, BlockItem> BLIGHTED_PRESSURE_PLATE = register(
        "blighted_pressure_plate", p -> new PressurePlateBlock(ModBlockSetTypes.BLIGHTED, p),
        BlockBehaviour.Properties.ofFullCopy(Blocks.CHERRY_PRESSURE_PLATE).mapColor(MapColor.WARPED_STEM),
        new Item.Properties());
    /**
     * The 30 is how many ticks the button stays pressed.
     */
    public static final BlockWithItem<ButtonBlock, BlockItem> BLIGHTED_BUTTON = register(
        "blighted_button", p -> new ButtonBlock(ModBlockSetTypes.BLIGHTED, 30, p),
        BlockBehaviour.Properties.ofFullCopy(Blocks.CHERRY_BUTTON).mapColor(MapColor.WARPED_STEM),
        new Item.Properties());
    public static final BlockWithItem<DoorBlock, BlockItem> BLIGHTED_DOOR = register(
        "blighted_door", p -> new DoorBlock(ModBlockSetTypes.BLIGHTED, p),
        BlockBehaviour.Properties.ofFullCopy(Blocks.CHERRY_DOOR).mapColor(MapColor.WARPED_STEM),
        new Item.Properties());
    public static final BlockWithItem<TrapDoorBlock, BlockItem> BLIGHTED_TRAPDOOR = register(
        "blighted_trapdoor", p -> new TrapDoorBlock(ModBlockSetTypes.BLIGHTED, p),
        BlockBehaviour.Properties.ofFullCopy(Blocks.CHERRY_TRAPDOOR).mapColor(MapColor.WARPED_STEM),
        new Item.Properties());

    /**
     * Coarse dirt properties with soul sand sounds and a brown map color.
     */
    public static final BlockWithItem<Block, BlockItem> BLIGHTED_SOIL = register(
        "blighted_soil", Block::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.COARSE_DIRT).sound(SoundType.SOUL_SAND).mapColor(MapColor.COLOR_BROWN),
        new Item.Properties());

    /**
     * Each stone family (sodalite, cobbled sodalite, orchidium, cut orchidium) has a full block
     * followed by stairs, slab and wall, all built from the same copied vanilla properties.
     */
    public static final BlockWithItem<Block, BlockItem> SODALITE = register(
        "sodalite", Block::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).mapColor(MapColor.COLOR_PURPLE),
        new Item.Properties());
    public static final BlockWithItem<StairBlock, BlockItem> SODALITE_STAIRS = register(
        "sodalite_stairs", ModBlocks.stairBlock(SODALITE),
        BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).mapColor(MapColor.COLOR_PURPLE),
        new Item.Properties());
    public static final BlockWithItem<SlabBlock, BlockItem> SODALITE_SLAB = register(
        "sodalite_slab", SlabBlock::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).mapColor(MapColor.COLOR_PURPLE),
        new Item.Properties());
    public static final BlockWithItem<WallBlock, BlockItem> SODALITE_WALL = register(
        "sodalite_wall", WallBlock::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).mapColor(MapColor.COLOR_PURPLE),
        new Item.Properties());

    /**
     * Copies cobblestone rather than stone, so it differs from sodalite in hardness and sound only
     * where those two vanilla blocks differ.
     */
    public static final BlockWithItem<Block, BlockItem> COBBLED_SODALITE = register(
        "cobbled_sodalite", Block::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE).mapColor(MapColor.COLOR_PURPLE),
        new Item.Properties());
    public static final BlockWithItem<StairBlock, BlockItem> COBBLED_SODALITE_STAIRS = register(
        "cobbled_sodalite_stairs", ModBlocks.stairBlock(COBBLED_SODALITE),
        BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE).mapColor(MapColor.COLOR_PURPLE),
        new Item.Properties());
    public static final BlockWithItem<SlabBlock, BlockItem> COBBLED_SODALITE_SLAB = register(
        "cobbled_sodalite_slab", SlabBlock::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE).mapColor(MapColor.COLOR_PURPLE),
        new Item.Properties());
    public static final BlockWithItem<WallBlock, BlockItem> COBBLED_SODALITE_WALL = register(
        "cobbled_sodalite_wall", WallBlock::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE).mapColor(MapColor.COLOR_PURPLE),
        new Item.Properties());

    /**
     * Gives off light level 15 in every state and always renders emissive; otherwise it copies
     * diamond block properties.
     */
    public static final BlockWithItem<Block, BlockItem> CERULIUM_BLOCK = register(
        "cerulium_block", Block::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.DIAMOND_BLOCK).lightLevel(state -> 15).emissiveRendering(Blocks::always).mapColor(MapColor.COLOR_CYAN),
        new Item.Properties());
    public static final BlockWithItem<Block, BlockItem> ORCHIDIUM_BLOCK = register(
        "orchidium_block", Block::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).mapColor(MapColor.COLOR_PURPLE),
        new Item.Properties());
    /**
     * Orchidium pieces copy iron block properties, including hardness and sounds, with a purple
     * map color.
     */
    public static final BlockWithItem<StairBlock, BlockItem> ORCHIDIUM_STAIRS = register(
        "orchidium_stairs", ModBlocks.stairBlock(ORCHIDIUM_BLOCK),
        BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).mapColor(MapColor.COLOR_PURPLE),
        new Item.Properties());
    public static final BlockWithItem<SlabBlock, BlockItem> ORCHIDIUM_SLAB = register(
        "orchidium_slab", SlabBlock::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).mapColor(MapColor.COLOR_PURPLE),
        new Item.Properties());
    public static final BlockWithItem<WallBlock, BlockItem> ORCHIDIUM_WALL = register(
        "orchidium_wall", WallBlock::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).mapColor(MapColor.COLOR_PURPLE),
        new Item.Properties());
    public static final BlockWithItem<Block, BlockItem> CUT_ORCHIDIUM = register(
        "cut_orchidium", Block::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).mapColor(MapColor.COLOR_PURPLE),
        new Item.Properties());
    public static final BlockWithItem<StairBlock, BlockItem> CUT_ORCHIDIUM_STAIRS = register(
        "cut_orchidium_stairs", ModBlocks.stairBlock(CUT_ORCHIDIUM),
        BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).mapColor(MapColor.COLOR_PURPLE),
        new Item.Properties());
    public static final BlockWithItem<SlabBlock, BlockItem> CUT_ORCHIDIUM_SLAB = register(
        "cut_orchidium_slab", SlabBlock::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).mapColor(MapColor.COLOR_PURPLE),
        new Item.Properties());
    public static final BlockWithItem<WallBlock, BlockItem> CUT_ORCHIDIUM_WALL = register(
        "cut_orchidium_wall", WallBlock::new,
        BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).mapColor(MapColor.COLOR_PURPLE),
        new Item.Properties());

    private ModBlocks() { }

    /**
     * Calling this loads the class, which runs every field initializer above and so registers the
     * blocks and their items. It then adds the axe strip mappings, which need those fields already
     * set.
     */
    public static void initialize() {
        ModBlocks.registerStrippable(BLIGHTED_LOG, STRIPPED_BLIGHTED_LOG);
        ModBlocks.registerStrippable(BLIGHTED_WOOD, STRIPPED_BLIGHTED_WOOD);
    }

    /**
     * Registers a block with no item. The key is built from the mod namespace and set on the
     * properties before the factory runs, so the block is constructed with its id; the block is
     * then registered under that key and returned.
     */
    public static <T extends Block> T registerTechnical(String name, Function<BlockBehaviour.Properties, T> blockFactory, BlockBehaviour.Properties settings) {
        ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, Glim.modId(name));
        T block = blockFactory.apply(settings.setId(blockKey));
        Registry.register(BuiltInRegistries.BLOCK, blockKey, block);
        return block;
    }

    /**
     * Registers the block, then its BlockItem under the same name. useBlockDescriptionPrefix
     * changes the passed item properties so the item shares the block's translation key, so each
     * call needs its own new Item.Properties.
     */
    public static <B extends Block> BlockWithItem<B, BlockItem> register(String name, Function<BlockBehaviour.Properties, B> blockFactory, BlockBehaviour.Properties blockProps, Item.Properties itemProps) {
        B block = registerTechnical(name, blockFactory, blockProps);
        itemProps.useBlockDescriptionPrefix();
        BlockItem item = ModItems.register(name, properties -> new BlockItem(block, properties), itemProps);
        return new BlockWithItem<>(block, item);
    }

    /**
     * Returns a factory rather than a block so that register can supply the properties. The base
     * block's default state is read only when register invokes the factory, so the base must
     * already be registered by then.
     */
    public static Function<BlockBehaviour.Properties, StairBlock> stairBlock(BlockWithItem<?, ?> baseBlock) {
        return properties -> new StairBlock(baseBlock.block().defaultBlockState(), properties);
    }

    /**
     * Maps the first block to the second for axe stripping; only the blocks are used and the items
     * are ignored.
     */
    public static void registerStrippable(BlockWithItem<?, ?> block, BlockWithItem<?, ?> strippable) {
        StrippableBlockRegistry.register(block.block(), strippable.block());
    }

    /**
     * Pairs a registered block with its item; as an ItemLike it resolves to the item, so it can
     * stand in wherever vanilla code accepts an ItemLike.
     */
    public record BlockWithItem<B extends Block, I extends BlockItem>(
        B block,
        I item
    ) implements ItemLike {
        @Override
        public Item asItem() { return this.item(); }
    }
}
