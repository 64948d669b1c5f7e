// Stand-in for Minecraft: the vanilla blocks the mod copies its properties from.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public final class Blocks {
    public static final Block AIR = register("air", MapColor.NONE);
    public static final Block CHERRY_LEAVES = register("cherry_leaves", MapColor.COLOR_PURPLE);
    public static final Block CHERRY_LOG = register("cherry_log", MapColor.COLOR_BROWN);
    public static final Block CHERRY_WOOD = register("cherry_wood", MapColor.COLOR_BROWN);
    public static final Block STRIPPED_CHERRY_LOG = register("stripped_cherry_log", MapColor.COLOR_PURPLE);
    public static final Block STRIPPED_CHERRY_WOOD = register("stripped_cherry_wood", MapColor.COLOR_PURPLE);
    public static final Block CHERRY_PLANKS = register("cherry_planks", MapColor.COLOR_PURPLE);
    public static final Block CHERRY_STAIRS = register("cherry_stairs", MapColor.COLOR_PURPLE);
    public static final Block CHERRY_SLAB = register("cherry_slab", MapColor.COLOR_PURPLE);
    public static final Block CHERRY_FENCE = register("cherry_fence", MapColor.COLOR_PURPLE);
    public static final Block CHERRY_FENCE_GATE = register("cherry_fence_gate", MapColor.COLOR_PURPLE);
    public static final Block CHERRY_PRESSURE_PLATE = register("cherry_pressure_plate", MapColor.COLOR_PURPLE);
    public static final Block CHERRY_BUTTON = register("cherry_button", MapColor.NONE);
    public static final Block CHERRY_DOOR = register("cherry_door", MapColor.COLOR_PURPLE);
    public static final Block CHERRY_TRAPDOOR = register("cherry_trapdoor", MapColor.COLOR_PURPLE);
    public static final Block COARSE_DIRT = register("coarse_dirt", MapColor.COLOR_BROWN);
    public static final Block STONE = register("stone", MapColor.NONE);
    public static final Block COBBLESTONE = register("cobblestone", MapColor.NONE);
    public static final Block DIAMOND_BLOCK = register("diamond_block", MapColor.COLOR_CYAN);
    public static final Block IRON_BLOCK = register("iron_block", MapColor.NONE);

    private Blocks() {}

    public static boolean always(BlockState state, BlockGetter level, BlockPos pos) { return true; }

    private static Block register(String name, MapColor mapColor) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        // Every block is a plain Block with only a map color, so logs have no axis and none is a
        // stairs, slab, door or other special type as in Minecraft.
        return Registry.register(BuiltInRegistries.BLOCK, key, new Block(BlockBehaviour.Properties.of().mapColor(mapColor).setId(key)));
    }
}
