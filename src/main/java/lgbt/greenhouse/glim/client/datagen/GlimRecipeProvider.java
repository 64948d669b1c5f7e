/*
 * Defines the mod's crafting recipes for Fabric data generation. createRecipeProvider receives a
 * resolved registry lookup and an output sink, then returns an anonymous RecipeProvider whose
 * buildRecipes writes each recipe to that sink. One recipe is defined: a single cerulium crystal
 * crafts into four cerulium dust.
 */
package lgbt.greenhouse.glim.client.datagen;

import java.util.concurrent.CompletableFuture;

import lgbt.greenhouse.glim.item.ModItems;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;

public class GlimRecipeProvider extends FabricRecipeProvider {

    public GlimRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected RecipeProvider createRecipeProvider(HolderLookup.Provider registryLookup, RecipeOutput exporter) {
        return new RecipeProvider(registryLookup, exporter) {

            @Override
            public void buildRecipes() {
                // The recipe is shapeless with one ingredient, so the crystal may sit in any grid
                // slot. The unlock criterion adds the recipe to the recipe book once the player
                // has a crystal. save writes the recipe under an id taken from the result item.
                shapeless(RecipeCategory.MISC, ModItems.CERULIUM_DUST, 4)
                    .requires(ModItems.CERULIUM_CRYSTAL)
                    .unlockedBy(getHasName(ModItems.CERULIUM_CRYSTAL), has(ModItems.CERULIUM_CRYSTAL))
                    .save(output);
            }
        };
    }

    @Override
    public String getName() {
        return GlimRecipeProvider.class.getName();
    }
}
