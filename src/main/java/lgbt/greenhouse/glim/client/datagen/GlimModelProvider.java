/*
 * Supplies item models to Fabric's data generation run. The block-state hook adds nothing, and the
 * item hook gives each of five items a generated model from the flat item template. getName
 * returns the fully qualified class name, which labels this provider in the run.
 */
package lgbt.greenhouse.glim.client.datagen;

import lgbt.greenhouse.glim.item.ModItems;

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.model.ModelTemplates;

public class GlimModelProvider extends FabricModelProvider {

    public GlimModelProvider(FabricPackOutput output) {
        super(output);
    }

    /**
     * Kept empty, so this provider writes no block states or block models.
     */
    @Override
    public void generateBlockStateModels(BlockModelGenerators blockStateModelGenerator) {}

    @Override
    public void generateItemModels(ItemModelGenerators itemModelGenerator) {

        // Each call pairs one item with the single-layer flat template, keyed by that item's own
        // id.
        itemModelGenerator.generateFlatItem(ModItems.SPELL_TABLET, ModelTemplates.FLAT_ITEM);
        itemModelGenerator.generateFlatItem(ModItems.CERULIUM_CRYSTAL, ModelTemplates.FLAT_ITEM);
        itemModelGenerator.generateFlatItem(ModItems.CERULIUM_STAR, ModelTemplates.FLAT_ITEM);
        itemModelGenerator.generateFlatItem(ModItems.CERULIUM_DUST, ModelTemplates.FLAT_ITEM);

        itemModelGenerator.generateFlatItem(ModItems.PERCEPTION_BOTTLE, ModelTemplates.FLAT_ITEM);
    }

    @Override
    public String getName() {
        return GlimModelProvider.class.getName();
    }
}
