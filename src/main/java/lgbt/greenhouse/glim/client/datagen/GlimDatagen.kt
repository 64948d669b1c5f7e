/*
 * Generates the mod's data resources into a single pack: models for blocks and items, crafting and
 * smelting recipes, and block and item tags. The pack made from the generator goes into one
 * datagen block, which has models, recipes and tags sections, and each section names blocks from
 * ModBlocks and items from ModItems. The sections depend on each other through tags rather than
 * through call order. The planks recipe reads the BLIGHTED_LOGS_AND_WOODS item tag that is filled
 * in the item tags section. Several vanilla and conventional block tags point at custom block tags
 * that are also built in this same pack.
 */
package lgbt.greenhouse.glim.client.datagen

import lgbt.greenhouse.glim.block.ModBlockTags
import lgbt.greenhouse.glim.block.ModBlocks
import lgbt.greenhouse.glim.item.ModItemTags
import lgbt.greenhouse.glim.item.ModItems
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import net.fabricmc.fabric.api.tag.convention.v2.ConventionalBlockTags
import net.minecraft.data.recipes.RecipeCategory
import net.minecraft.data.recipes.RecipeProvider
import net.minecraft.tags.BlockTags
import net.minecraft.tags.ItemTags
import net.minecraft.world.item.crafting.Ingredient

/**
 * Silences the unstable-API inspection for the calls in this function and has no effect on what is
 * generated.
 */
@Suppress("UnstableApiUsage")
fun generateData(fabricDataGenerator: FabricDataGenerator) {
    // Only this one pack is created, so every model, recipe and tag declared below is written into
    // the same output.
    val pack = fabricDataGenerator.createPack()

    // All sections run against the pack above, which lets a tag reference such as
    // NATURAL_LOGS_OTHERWORLD resolve to a tag defined further down in this block.
    datagen(pack) {
        models {
            blocks {
                // Each of these three blocks stands alone, with no stairs, slab or wall family,
                // unlike the sets that follow.
                cube(
                    ModBlocks.BLIGHTED_SOIL,
                    ModBlocks.BLIGHTED_LEAVES,
                    ModBlocks.CERULIUM_BLOCK
                )

                // Groups a base block with its stairs, slab and wall. The nested variant gives the
                // cobbled family the same four roles.
                blockSet {
                    base(ModBlocks.SODALITE)
                    stairs(ModBlocks.SODALITE_STAIRS)
                    slab(ModBlocks.SODALITE_SLAB)
                    wall(ModBlocks.SODALITE_WALL)

                    variant {
                        base(ModBlocks.COBBLED_SODALITE)
                        stairs(ModBlocks.COBBLED_SODALITE_STAIRS)
                        slab(ModBlocks.COBBLED_SODALITE_SLAB)
                        wall(ModBlocks.COBBLED_SODALITE_WALL)
                    }
                }

                blockSet {
                    base(ModBlocks.ORCHIDIUM_BLOCK)
                    stairs(ModBlocks.ORCHIDIUM_STAIRS)
                    slab(ModBlocks.ORCHIDIUM_SLAB)
                    wall(ModBlocks.ORCHIDIUM_WALL)

                    variant {
                        base(ModBlocks.CUT_ORCHIDIUM)
                        stairs(ModBlocks.CUT_ORCHIDIUM_STAIRS)
                        slab(ModBlocks.CUT_ORCHIDIUM_SLAB)
                        wall(ModBlocks.CUT_ORCHIDIUM_WALL)
                    }
                }

                // Lists every shape of the blighted wood family. Each block here also appears in a
                // recipe and in an axe or wooden tag below, so a new member usually needs entries
                // in all three places.
                woodSet {
                    log(ModBlocks.BLIGHTED_LOG)
                    wood(ModBlocks.BLIGHTED_WOOD)
                    planks(ModBlocks.BLIGHTED_PLANKS)
                    stairs(ModBlocks.BLIGHTED_STAIRS)
                    slab(ModBlocks.BLIGHTED_SLAB)
                    wall(ModBlocks.BLIGHTED_WALL)
                    // The fence and its gate are passed together in one call, not as two separate
                    // entries.
                    fence(ModBlocks.BLIGHTED_FENCE, ModBlocks.BLIGHTED_FENCE_GATE)
                    pressurePlate(ModBlocks.BLIGHTED_PRESSURE_PLATE)
                    button(ModBlocks.BLIGHTED_BUTTON)
                    door(ModBlocks.BLIGHTED_DOOR)
                    trapdoor(ModBlocks.BLIGHTED_TRAPDOOR)

                    // The stripped variant has only log and wood forms; planks and everything made
                    // from them belong to the outer set.
                    variant {
                        log(ModBlocks.STRIPPED_BLIGHTED_LOG)
                        wood(ModBlocks.STRIPPED_BLIGHTED_WOOD)
                    }
                }
            }

            items {
                // Only plain items are listed here. Blocks get their models in the blocks section
                // above.
                flatItem(
                    ModItems.SPELL_TABLET,
                    ModItems.CERULIUM_CRYSTAL,
                    ModItems.CERULIUM_STAR,
                    ModItems.CERULIUM_DUST,
                    ModItems.PERCEPTION_BOTTLE
                )
            }
        }

        recipes { exporter ->
            planksFromLogs(ModBlocks.BLIGHTED_PLANKS, ModItemTags.BLIGHTED_LOGS_AND_WOODS, 4)
            // The vanilla helper turns a 2x2 of logs into 3 wood and attaches its own unlock
            // criterion.
            woodFromLogs(ModBlocks.BLIGHTED_WOOD, ModBlocks.BLIGHTED_LOG)

            // Builder-based recipes must get at least one unlockedBy criterion before save. The
            // vanilla builders throw at save time when none is set. The helper calls such as slab
            // and wall attach the "has" criterion themselves and save on their own.
            stairBuilder(ModBlocks.BLIGHTED_STAIRS, Ingredient.of(ModBlocks.BLIGHTED_PLANKS))
                .unlockedBy(RecipeProvider.getHasName(ModBlocks.BLIGHTED_PLANKS), has(ModBlocks.BLIGHTED_PLANKS))
                .save(exporter)
            // The vanilla slab recipe turns a row of three base blocks into 6 slabs.
            slab(RecipeCategory.BUILDING_BLOCKS, ModBlocks.BLIGHTED_SLAB, ModBlocks.BLIGHTED_PLANKS)
            wall(RecipeCategory.BUILDING_BLOCKS, ModBlocks.BLIGHTED_WALL, ModBlocks.BLIGHTED_PLANKS)

            // The same planks item serves as both ingredient and unlock trigger, so the recipe
            // unlocks once the player holds blighted planks.
            fenceBuilder(ModBlocks.BLIGHTED_FENCE, Ingredient.of(ModBlocks.BLIGHTED_PLANKS))
                .unlockedBy(RecipeProvider.getHasName(ModBlocks.BLIGHTED_PLANKS), has(ModBlocks.BLIGHTED_PLANKS))
                .save(exporter)
            fenceGateBuilder(ModBlocks.BLIGHTED_FENCE_GATE, Ingredient.of(ModBlocks.BLIGHTED_PLANKS))
                .unlockedBy(RecipeProvider.getHasName(ModBlocks.BLIGHTED_PLANKS), has(ModBlocks.BLIGHTED_PLANKS))
                .save(exporter)
            // The vanilla helper turns two planks in a row into one pressure plate and saves it
            // itself, so no unlockedBy call is needed here.
            pressurePlate(ModBlocks.BLIGHTED_PRESSURE_PLATE, ModBlocks.BLIGHTED_PLANKS)
            buttonBuilder(ModBlocks.BLIGHTED_BUTTON, Ingredient.of(ModBlocks.BLIGHTED_PLANKS))
                .unlockedBy(RecipeProvider.getHasName(ModBlocks.BLIGHTED_PLANKS), has(ModBlocks.BLIGHTED_PLANKS))
                .save(exporter)
            doorBuilder(ModBlocks.BLIGHTED_DOOR, Ingredient.of(ModBlocks.BLIGHTED_PLANKS))
                .unlockedBy(RecipeProvider.getHasName(ModBlocks.BLIGHTED_PLANKS), has(ModBlocks.BLIGHTED_PLANKS))
                .save(exporter)
            trapdoorBuilder(ModBlocks.BLIGHTED_TRAPDOOR, Ingredient.of(ModBlocks.BLIGHTED_PLANKS))
                .unlockedBy(RecipeProvider.getHasName(ModBlocks.BLIGHTED_PLANKS), has(ModBlocks.BLIGHTED_PLANKS))
                .save(exporter)

            // Stairs use six base blocks in a step shape and give 4 stairs. Each stone family is
            // unlocked by its own base block, not by a shared one.
            stairBuilder(ModBlocks.SODALITE_STAIRS, Ingredient.of(ModBlocks.SODALITE))
                .unlockedBy(RecipeProvider.getHasName(ModBlocks.SODALITE), has(ModBlocks.SODALITE))
                .save(exporter)
            slab(RecipeCategory.BUILDING_BLOCKS, ModBlocks.SODALITE_SLAB, ModBlocks.SODALITE)
            wall(RecipeCategory.BUILDING_BLOCKS, ModBlocks.SODALITE_WALL, ModBlocks.SODALITE)
            // Cobbled stairs, slabs and walls are crafted from cobbled sodalite, not from
            // sodalite, so the two families never mix ingredients.
            stairBuilder(ModBlocks.COBBLED_SODALITE_STAIRS, Ingredient.of(ModBlocks.COBBLED_SODALITE))
                .unlockedBy(RecipeProvider.getHasName(ModBlocks.COBBLED_SODALITE), has(ModBlocks.COBBLED_SODALITE))
                .save(exporter)
            slab(RecipeCategory.BUILDING_BLOCKS, ModBlocks.COBBLED_SODALITE_SLAB, ModBlocks.COBBLED_SODALITE)
            wall(RecipeCategory.BUILDING_BLOCKS, ModBlocks.COBBLED_SODALITE_WALL, ModBlocks.COBBLED_SODALITE)

            stairBuilder(ModBlocks.ORCHIDIUM_STAIRS, Ingredient.of(ModBlocks.ORCHIDIUM_BLOCK))
                .unlockedBy(RecipeProvider.getHasName(ModBlocks.ORCHIDIUM_BLOCK), has(ModBlocks.ORCHIDIUM_BLOCK))
                .save(exporter)
            slab(RecipeCategory.BUILDING_BLOCKS, ModBlocks.ORCHIDIUM_SLAB, ModBlocks.ORCHIDIUM_BLOCK)
            wall(RecipeCategory.BUILDING_BLOCKS, ModBlocks.ORCHIDIUM_WALL, ModBlocks.ORCHIDIUM_BLOCK)
            stairBuilder(ModBlocks.CUT_ORCHIDIUM_STAIRS, Ingredient.of(ModBlocks.CUT_ORCHIDIUM))
                .unlockedBy(RecipeProvider.getHasName(ModBlocks.CUT_ORCHIDIUM), has(ModBlocks.CUT_ORCHIDIUM))
                .save(exporter)
            slab(RecipeCategory.BUILDING_BLOCKS, ModBlocks.CUT_ORCHIDIUM_SLAB, ModBlocks.CUT_ORCHIDIUM)
            wall(RecipeCategory.BUILDING_BLOCKS, ModBlocks.CUT_ORCHIDIUM_WALL, ModBlocks.CUT_ORCHIDIUM)

            // Adds both directions: nine crystals in a 3x3 grid make one block, and one block
            // gives nine crystals back.
            nineBlockStorageRecipes(RecipeCategory.MISC, ModItems.CERULIUM_CRYSTAL, RecipeCategory.MISC, ModBlocks.CERULIUM_BLOCK)
            // Shapeless recipe, so the one crystal can sit in any grid slot; the result count 4
            // means one crystal yields four dust.
            shapeless(RecipeCategory.MISC, ModItems.CERULIUM_DUST, 4)
                .requires(ModItems.CERULIUM_CRYSTAL)
                .unlockedBy(RecipeProvider.getHasName(ModItems.CERULIUM_CRYSTAL), has(ModItems.CERULIUM_CRYSTAL))
                .save(exporter)

            // The result comes first and the input second: smelting cobbled sodalite gives
            // sodalite.
            smeltingResultFromBase(ModBlocks.SODALITE, ModBlocks.COBBLED_SODALITE)
        }

        tags {
            blocks {
                // Blocks in this tag are mined faster with a pickaxe. It covers every stone-family
                // block and the cerulium block.
                builder(BlockTags.MINEABLE_WITH_PICKAXE)
                    .addBlock(ModBlocks.CERULIUM_BLOCK)
                    .addBlock(ModBlocks.ORCHIDIUM_BLOCK)
                    .addBlock(ModBlocks.ORCHIDIUM_STAIRS)
                    .addBlock(ModBlocks.ORCHIDIUM_SLAB)
                    .addBlock(ModBlocks.ORCHIDIUM_WALL)
                    .addBlock(ModBlocks.CUT_ORCHIDIUM)
                    .addBlock(ModBlocks.CUT_ORCHIDIUM_STAIRS)
                    .addBlock(ModBlocks.CUT_ORCHIDIUM_SLAB)
                    .addBlock(ModBlocks.CUT_ORCHIDIUM_WALL)
                    .addBlock(ModBlocks.SODALITE)
                    .addBlock(ModBlocks.SODALITE_STAIRS)
                    .addBlock(ModBlocks.SODALITE_SLAB)
                    .addBlock(ModBlocks.SODALITE_WALL)
                    .addBlock(ModBlocks.COBBLED_SODALITE)
                    .addBlock(ModBlocks.COBBLED_SODALITE_STAIRS)
                    .addBlock(ModBlocks.COBBLED_SODALITE_SLAB)
                    .addBlock(ModBlocks.COBBLED_SODALITE_WALL)

                // Covers all fourteen blighted wood blocks, including the stripped forms that are
                // generated only through the variant above.
                builder(BlockTags.MINEABLE_WITH_AXE)
                    .addBlock(ModBlocks.BLIGHTED_LOG)
                    .addBlock(ModBlocks.BLIGHTED_WOOD)
                    .addBlock(ModBlocks.STRIPPED_BLIGHTED_LOG)
                    .addBlock(ModBlocks.STRIPPED_BLIGHTED_WOOD)
                    .addBlock(ModBlocks.BLIGHTED_PLANKS)
                    .addBlock(ModBlocks.BLIGHTED_STAIRS)
                    .addBlock(ModBlocks.BLIGHTED_SLAB)
                    .addBlock(ModBlocks.BLIGHTED_WALL)
                    .addBlock(ModBlocks.BLIGHTED_FENCE)
                    .addBlock(ModBlocks.BLIGHTED_FENCE_GATE)
                    .addBlock(ModBlocks.BLIGHTED_PRESSURE_PLATE)
                    .addBlock(ModBlocks.BLIGHTED_BUTTON)
                    .addBlock(ModBlocks.BLIGHTED_DOOR)
                    .addBlock(ModBlocks.BLIGHTED_TRAPDOOR)

                // Blighted stairs are left out here. Vanilla STAIRS already includes
                // WOODEN_STAIRS, which gets them below.
                builder(BlockTags.STAIRS)
                    .addBlock(ModBlocks.ORCHIDIUM_STAIRS)
                    .addBlock(ModBlocks.CUT_ORCHIDIUM_STAIRS)
                    .addBlock(ModBlocks.SODALITE_STAIRS)
                    .addBlock(ModBlocks.COBBLED_SODALITE_STAIRS)

                // Blighted slabs reach SLABS through WOODEN_SLABS, the same way.
                builder(BlockTags.SLABS)
                    .addBlock(ModBlocks.ORCHIDIUM_SLAB)
                    .addBlock(ModBlocks.CUT_ORCHIDIUM_SLAB)
                    .addBlock(ModBlocks.SODALITE_SLAB)
                    .addBlock(ModBlocks.COBBLED_SODALITE_SLAB)

                // The block tag and the item tag list the same four blocks. Keep them in
                // step, because a block tag is not copied to items automatically.
                builder(ModBlockTags.BLIGHTED_LOGS_AND_WOODS)
                    .addBlock(ModBlocks.BLIGHTED_LOG)
                    .addBlock(ModBlocks.BLIGHTED_WOOD)
                    .addBlock(ModBlocks.STRIPPED_BLIGHTED_LOG)
                    .addBlock(ModBlocks.STRIPPED_BLIGHTED_WOOD)

                // Only the unstripped log belongs here, so it is the only blighted block that
                // reaches the conventional NATURAL_LOGS tag below.
                builder(ModBlockTags.NATURAL_LOGS_OTHERWORLD)
                    .addBlock(ModBlocks.BLIGHTED_LOG)

                // This adds a tag reference rather than the block. The referenced tag must exist
                // when tags load, which is why it is generated above in this same pack.
                builder(ConventionalBlockTags.NATURAL_LOGS)
                    .addTag(ModBlockTags.NATURAL_LOGS_OTHERWORLD)

                // The four conventional wood tags each get exactly one blighted block, split by
                // natural or stripped and by log or wood.
                builder(ConventionalBlockTags.NATURAL_WOODS)
                    .addBlock(ModBlocks.BLIGHTED_WOOD)

                builder(ConventionalBlockTags.STRIPPED_LOGS)
                    .addBlock(ModBlocks.STRIPPED_BLIGHTED_LOG)

                builder(ConventionalBlockTags.STRIPPED_WOODS)
                    .addBlock(ModBlocks.STRIPPED_BLIGHTED_WOOD)

                // Adds a tag reference, so all four blocks in BLIGHTED_LOGS_AND_WOODS count as
                // logs. A block added to that custom tag joins LOGS without a change here.
                builder(BlockTags.LOGS)
                    .addTag(ModBlockTags.BLIGHTED_LOGS_AND_WOODS)

                // Only the block tag is set here. The matching item tag entry for planks is added
                // separately in the items section.
                builder(BlockTags.PLANKS)
                    .addBlock(ModBlocks.BLIGHTED_PLANKS)
                builder(BlockTags.WOODEN_FENCES)
                    .addBlock(ModBlocks.BLIGHTED_FENCE)
                builder(BlockTags.FENCE_GATES)
                    .addBlock(ModBlocks.BLIGHTED_FENCE_GATE)
                // This entry is the only way blighted stairs reach vanilla STAIRS, as the note on
                // the STAIRS builder explains. Removing it drops them from both tags.
                builder(BlockTags.WOODEN_STAIRS)
                    .addBlock(ModBlocks.BLIGHTED_STAIRS)
                builder(BlockTags.WOODEN_SLABS)
                    .addBlock(ModBlocks.BLIGHTED_SLAB)

                // Wooden and stone walls share this one tag. Wall blocks check it when they decide
                // whether to connect to a neighbour.
                builder(BlockTags.WALLS)
                    .addBlock(ModBlocks.BLIGHTED_WALL)
                    .addBlock(ModBlocks.ORCHIDIUM_WALL)
                    .addBlock(ModBlocks.CUT_ORCHIDIUM_WALL)
                    .addBlock(ModBlocks.SODALITE_WALL)
                    .addBlock(ModBlocks.COBBLED_SODALITE_WALL)

                builder(BlockTags.WOODEN_PRESSURE_PLATES)
                    .addBlock(ModBlocks.BLIGHTED_PRESSURE_PLATE)
                builder(BlockTags.WOODEN_BUTTONS)
                    .addBlock(ModBlocks.BLIGHTED_BUTTON)
                builder(BlockTags.WOODEN_DOORS)
                    .addBlock(ModBlocks.BLIGHTED_DOOR)
                builder(BlockTags.WOODEN_TRAPDOORS)
                    .addBlock(ModBlocks.BLIGHTED_TRAPDOOR)

                // Blighted leaves get no pickaxe or axe entry. This tag is their only block tag in
                // this file.
                builder(BlockTags.LEAVES)
                    .addBlock(ModBlocks.BLIGHTED_LEAVES)

                // Conventional tags that let other mods' recipes and checks treat sodalite as
                // stone and cobbled sodalite as cobblestone.
                builder(ConventionalBlockTags.STONES)
                    .addBlock(ModBlocks.SODALITE)
                builder(ConventionalBlockTags.COBBLESTONES)
                    .addBlock(ModBlocks.COBBLED_SODALITE)
            }

            items {
                // The item copy of the block tag above. The planks recipe at the top reads this
                // tag, so removing an entry here stops that block from making planks even if the
                // block tag still lists it.
                builder(ModItemTags.BLIGHTED_LOGS_AND_WOODS)
                    .addItem(ModBlocks.BLIGHTED_LOG)
                    .addItem(ModBlocks.BLIGHTED_WOOD)
                    .addItem(ModBlocks.STRIPPED_BLIGHTED_LOG)
                    .addItem(ModBlocks.STRIPPED_BLIGHTED_WOOD)
                // Vanilla recipes that accept any planks match on this item tag, so blighted
                // planks are accepted there only because of this entry.
                builder(ItemTags.PLANKS)
                    .addItem(ModBlocks.BLIGHTED_PLANKS)
            }
        }
    }
}
