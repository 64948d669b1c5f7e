/*
 * Kotlin extension shortcuts for the datagen DSL. Vararg model helpers unwrap BlockWithItem. Set
 * builders run a configuring body and then build the set. Tag helpers add a BlockWithItem's block
 * or item, or get a tag appender through a mixin accessor.
 */
package lgbt.greenhouse.glim.client.datagen

import lgbt.greenhouse.glim.block.ModBlocks.BlockWithItem
import lgbt.greenhouse.glim.mixin.Accessor_FabricIntrinsicHolderTagsProvider

import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider
import net.minecraft.client.data.models.BlockModelGenerators
import net.minecraft.client.data.models.ItemModelGenerators
import net.minecraft.client.data.models.model.ModelTemplates
import net.minecraft.data.tags.TagAppender
import net.minecraft.tags.TagKey
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

/**
 * Each vararg helper handles its arguments in order and does nothing when called with none.
 */
fun BlockModelGenerators.cube(vararg blocks: BlockWithItem<*, *>) {
    for (block in blocks) {
        createTrivialCube(block.block)
    }
}

fun BlockModelGenerators.door(vararg blocks: BlockWithItem<*, *>) {
    for (block in blocks) {
        createDoor(block.block)
    }
}

fun BlockModelGenerators.trapdoor(vararg blocks: BlockWithItem<*, *>) {
    for (block in blocks) {
        createTrapdoor(block.block)
    }
}

fun BlockModelGenerators.blockSet(body: GlimBlockSetProvider<*>.() -> Unit) {
    val provider = GlimBlockSetProvider<Nothing>(this)
    // build() runs once after body returns, so every block must be assigned inside body.
    provider.body()
    provider.build()
}

fun BlockModelGenerators.woodSet(body: GlimWoodProvider.() -> Unit) {
    val provider = GlimWoodProvider(this)
    provider.body()
    provider.build()
}

fun ItemModelGenerators.flatItem(vararg items: Item) {
    for (item in items) {
        generateFlatItem(item, ModelTemplates.FLAT_ITEM)
    }
}

/**
 * Same as flatItem, but with the handheld model template instead of the flat one.
 */
fun ItemModelGenerators.flatHandheldItem(vararg items: Item) {
    for (item in items) {
        generateFlatItem(item, ModelTemplates.FLAT_HANDHELD_ITEM)
    }
}

/**
 * Named addBlock and addItem (JvmName too): as two overloads of add, both would erase to the same
 * add(BlockWithItem) signature on the JVM.
 */
@JvmName("addBlock")
fun <B : Block> TagAppender<Block, Block>.addBlock(block: BlockWithItem<B, *>): TagAppender<Block, Block> = add(block.block)

@JvmName("addItem")
fun <I : BlockItem> TagAppender<Item, Item>.addItem(block: BlockWithItem<*, I>): TagAppender<Item, Item> = add(block.item)

fun <T : Any> FabricTagsProvider<T>.builder(tag: TagKey<T>): TagAppender<T, T> {
    // The cast works only when the provider implements the mixin accessor interface; otherwise it
    // throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    return (this as Accessor_FabricIntrinsicHolderTagsProvider).`glim$valueLookupBuilder`(tag)
}
