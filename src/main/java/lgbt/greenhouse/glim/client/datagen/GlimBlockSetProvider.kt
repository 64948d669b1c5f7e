/*
 * Records the blocks of a building-block set and its nested variants, then emits their models
 * through one BlockModelGenerators. Setters only store blocks. build() routes stairs, slabs and
 * walls through a BlockFamilyProvider that is created lazily and cached, then builds each variant.
 * A variant may borrow its parent's base and family.
 */
package lgbt.greenhouse.glim.client.datagen

import lgbt.greenhouse.glim.block.ModBlocks

import net.minecraft.client.data.models.BlockModelGenerators
import net.minecraft.client.data.models.BlockModelGenerators.BlockFamilyProvider
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.SlabBlock
import net.minecraft.world.level.block.StairBlock
import net.minecraft.world.level.block.WallBlock

open class GlimBlockSetProvider<T : GlimBlockSetProvider<T>>(
    protected val generators: BlockModelGenerators,
    protected val parent: GlimBlockSetProvider<T>?,
    private val variantFactory: (BlockModelGenerators, T) -> GlimBlockSetProvider<T>
) {
    /**
     * The factory reference resolves to the constructor above, so the variants of a plain set are
     * plain sets too.
     */
    constructor(generators: BlockModelGenerators, parent: T?) : this(generators, parent, ::GlimBlockSetProvider)

    constructor(generators: BlockModelGenerators) : this(generators, null)

    protected val variants = mutableListOf<GlimBlockSetProvider<T>>()

    protected var base: Block? = null
    private var stairs: Block? = null
    private var slab: Block? = null
    private var wall: Block? = null

    private var blockFamilyProvider: BlockFamilyProvider? = null

    /**
     * The child is configured by body at once, but it is only built when this set's build()
     * reaches the variants list.
     */
    fun variant(body: T.() -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val child = variantFactory(generators, this as T) as T
        child.body()
        variants.add(child)
    }

    fun base(block: ModBlocks.BlockWithItem<*, *>) {
        this.base = block.block
    }

    fun <B : StairBlock> stairs(block: ModBlocks.BlockWithItem<B, *>) {
        this.stairs = block.block
    }

    fun <B : SlabBlock> slab(block: ModBlocks.BlockWithItem<B, *>) {
        this.slab = block.block
    }

    fun <B : WallBlock> wall(block: ModBlocks.BlockWithItem<B, *>) {
        this.wall = block.block
    }

    protected fun family(): BlockFamilyProvider {
        // Falls back to the parent's base block when this set has none of its own.
        val block = base ?: parent?.base ?: throw IllegalStateException("A base block is required to create blocks in a set requiring a family (e.g. stairs, slabs).")

        if (blockFamilyProvider == null) {
            // A variant without its own base shares the parent's cached provider, so its stairs or
            // slab join the parent's family.
            blockFamilyProvider = if (parent != null && base == null) {
                parent.family()
            } else {
                generators.family(block)
            }
        }

        return blockFamilyProvider!!
    }

    open fun build() {
        if (parent == null && base == null) throw IllegalStateException("A base block is required.")

        if (stairs != null) family().stairs(stairs!!)
        if (slab != null) family().slab(slab!!)
        if (wall != null) family().wall(wall!!)

        // A plain cube is generated only for a root set that has a base and whose family() was
        // never called.
        if (blockFamilyProvider == null && parent == null && base != null) generators.createTrivialCube(base!!)

        variants.forEach(GlimBlockSetProvider<T>::build)
    }
}
