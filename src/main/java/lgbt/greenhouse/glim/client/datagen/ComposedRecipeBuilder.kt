/*
 * Wraps one optional recipe callback into a factory for a Fabric recipe provider. Once registries
 * are available, the Fabric provider creates an anonymous RecipeProvider, and that object's
 * `buildRecipes` hands the callback itself and the recipe output. A null callback writes no
 * recipes.
 */
package lgbt.greenhouse.glim.client.datagen

import java.util.concurrent.CompletableFuture

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider
import net.minecraft.core.HolderLookup
import net.minecraft.data.recipes.RecipeOutput
import net.minecraft.data.recipes.RecipeProvider

class ComposedRecipeBuilder(
    val buildRecipes: ((RecipeProvider, RecipeOutput) -> Unit)? = null
) {

    fun build(): (FabricPackOutput, CompletableFuture<HolderLookup.Provider>) -> FabricRecipeProvider = { output, registriesFuture ->
        object : FabricRecipeProvider(output, registriesFuture) {
            override fun createRecipeProvider(registries: HolderLookup.Provider, output: RecipeOutput): RecipeProvider {
                return object : RecipeProvider(registries, output) {
                    override fun buildRecipes() {
                        // `this` is the inner RecipeProvider, not the Fabric provider. The
                        // callback therefore works with a provider bound to the registries and
                        // output given to `createRecipeProvider`.
                        buildRecipes?.invoke(this, output)
                    }
                }
            }

            override fun getName(): String {
                return "Glim Recipe Definitions"
            }
        }
    }

}
