/*
 * Collects optional block-state and item model callbacks and turns them into a factory for a
 * Fabric model provider. The provider that `build` returns reads the stored callbacks only when
 * the generator calls its generate methods, so a callback set after `build` still takes effect
 * before generation. An unset callback makes that step do nothing.
 */
package lgbt.greenhouse.glim.client.datagen

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput
import net.minecraft.client.data.models.BlockModelGenerators
import net.minecraft.client.data.models.ItemModelGenerators

class ComposedModelBuilder {

    private var generateBlockStateModels: ((BlockModelGenerators) -> Unit)? = null
    private var generateItemModels: ((ItemModelGenerators) -> Unit)? = null

    /**
     * Stores the receiver lambda as a plain function, and a later call replaces the earlier one.
     */
    fun blocks(fn: BlockModelGenerators.() -> Unit) {
        this.generateBlockStateModels = fn
    }

    fun items(fn: ItemModelGenerators.() -> Unit) {
        this.generateItemModels = fn
    }

    fun build(): (FabricPackOutput) -> FabricModelProvider = { output ->
        object : FabricModelProvider(output) {
            override fun generateBlockStateModels(blockModelGenerators: BlockModelGenerators) {
                generateBlockStateModels?.invoke(blockModelGenerators)
            }

            override fun generateItemModels(itemModelGenerators: ItemModelGenerators) {
                generateItemModels?.invoke(itemModelGenerators)
            }

            // Puts "Glim " in front of the superclass name, which keeps this provider distinct in
            // generator output.
            override fun getName(): String {
                return "Glim ${super.getName()}"
            }
        }
    }

}
