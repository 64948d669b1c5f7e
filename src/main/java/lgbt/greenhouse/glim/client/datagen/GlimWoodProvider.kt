/*
 * Extends the block-set builder for wood types. build() first models the log and the optional
 * wood. It then adds the fence, gate, pressure plate and button to the shared family keyed on the
 * planks, and models the door and trapdoor on their own. Stairs, slabs, walls and variants are
 * left to the base build().
 */
package lgbt.greenhouse.glim.client.datagen

import lgbt.greenhouse.glim.block.ModBlocks.BlockWithItem

import net.minecraft.client.data.models.BlockModelGenerators
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.ButtonBlock
import net.minecraft.world.level.block.DoorBlock
import net.minecraft.world.level.block.FenceBlock
import net.minecraft.world.level.block.FenceGateBlock
import net.minecraft.world.level.block.PressurePlateBlock
import net.minecraft.world.level.block.TrapDoorBlock

/**
 * Passing ::GlimWoodProvider as the factory gives variant bodies a GlimWoodProvider, with these
 * setters.
 */
class GlimWoodProvider(generators: BlockModelGenerators, parent: GlimWoodProvider?) : GlimBlockSetProvider<GlimWoodProvider>(generators, parent, ::GlimWoodProvider) {

    constructor(generators: BlockModelGenerators) : this(generators, null)

    private var wood: Block? = null
    private var fence: Block? = null
    private var fenceGate: Block? = null
    private var pressurePlate: Block? = null
    private var button: Block? = null
    private var door: Block? = null
    private var trapdoor: Block? = null
    private var log: Block? = null
    /**
     * Both flags also set the log. If both are set, build() checks logVertical first.
     */
    private var logVertical = false
    private var logUVLocked = false

    fun wood(block: BlockWithItem<*, *>) {
        wood = block.block
    }

    fun log(block: BlockWithItem<*, *>) {
        log = block.block
    }

    /**
     * Planks are the set's base, so they key the family used by fences, buttons, stairs and slabs.
     */
    fun planks(block: BlockWithItem<*, *>) {
        base(block)
    }

    fun <F : FenceBlock, G : FenceGateBlock> fence(fenceBlock: BlockWithItem<F, *>, fenceGateBlock: BlockWithItem<G, *>) {
        fence = fenceBlock.block
        fenceGate = fenceGateBlock.block
    }

    fun <B : PressurePlateBlock> pressurePlate(block: BlockWithItem<B, *>) {
        pressurePlate = block.block
    }

    fun <B : ButtonBlock> button(block: BlockWithItem<B, *>) {
        button = block.block
    }

    fun <B : DoorBlock> door(block: BlockWithItem<B, *>) {
        door = block.block
    }

    fun <B : TrapDoorBlock> trapdoor(block: BlockWithItem<B, *>) {
        trapdoor = block.block
    }

    fun logVertical(block: BlockWithItem<*, *>) {
        log = block.block
        logVertical = true
    }

    fun logUVLocked(block: BlockWithItem<*, *>) {
        log = block.block
        logUVLocked = true
    }

    override fun build() {

        // Variants are built through this override too, so each wood variant needs its own log.
        if (log == null) throw IllegalStateException("A log is required when data generating a wood type.")

        val log = log!!
        with(generators.woodProvider(log)) {
            if (logVertical) {
                log(log)
            } else if (logUVLocked) {
                logUVLocked(log)
            } else {
                logWithHorizontal(log)
            }

            if (wood != null) wood(wood!!)
        }

        // family() is cached, so these pieces share one family with the stairs or slab added in
        // super.build(). It throws when neither this set nor its parent has planks.
        if (fence != null) family().fence(fence!!)
        if (fenceGate != null) family().fenceGate(fenceGate!!)
        if (pressurePlate != null) family().pressurePlate(pressurePlate!!)
        if (button != null) family().button(button!!)
        if (door != null) generators.createDoor(door!!)
        if (trapdoor != null) generators.createTrapdoor(trapdoor!!)

        // A root wood set still needs planks here, even when its family was never used.
        super.build()

    }

}
