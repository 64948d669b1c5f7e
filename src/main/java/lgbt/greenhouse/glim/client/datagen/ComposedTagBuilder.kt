/*
 * Holds at most one block-tag callback and one item-tag callback. `DataGeneratorBuilder.build`
 * reads the internal fields and wraps each set callback in its own tags provider. A field left
 * null yields no provider.
 */
package lgbt.greenhouse.glim.client.datagen

import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider
import net.minecraft.core.HolderLookup

class ComposedTagBuilder {

    internal var blocks: ((FabricTagsProvider.BlockTagsProvider, HolderLookup.Provider) -> Unit)? = null
    internal var items: ((FabricTagsProvider.ItemTagsProvider, HolderLookup.Provider) -> Unit)? = null

    fun blocks(body: FabricTagsProvider.BlockTagsProvider.(HolderLookup.Provider) -> Unit) {
        blocks = body
    }

    fun items(body: FabricTagsProvider.ItemTagsProvider.(HolderLookup.Provider) -> Unit) {
        items = body
    }

}
