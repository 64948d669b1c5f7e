/*
 * A top-level DSL that gathers model, recipe and tag setup and registers matching Fabric providers
 * on a pack. `models` and `tags` run their initializer at once on a new builder, but `recipes`
 * only stores its lambda. Call `build` after setup; only the sections that were configured add
 * providers. Calling a section again replaces its earlier builder.
 */
package lgbt.greenhouse.glim.client.datagen

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider
import net.minecraft.core.HolderLookup
import net.minecraft.data.recipes.RecipeOutput
import net.minecraft.data.recipes.RecipeProvider

class DataGeneratorBuilder {

    private var composedModelBuilder: ComposedModelBuilder? = null
    private var composedRecipeBuilder: ComposedRecipeBuilder? = null
    private var composedTagBuilder: ComposedTagBuilder? = null

    fun models(initializer: ComposedModelBuilder.() -> Unit) {
        val builder = ComposedModelBuilder()
        // The initializer only records callbacks here, and model generation runs later inside the
        // provider.
        initializer(builder)
        composedModelBuilder = builder
    }

    fun recipes(initializer: RecipeProvider.(RecipeOutput) -> Unit) {
        // Kotlin treats a lambda with a receiver as the matching two-argument function type, so it
        // fits the constructor parameter.
        composedRecipeBuilder = ComposedRecipeBuilder(initializer)
    }

    fun tags(initializer: ComposedTagBuilder.() -> Unit) {
        val builder = ComposedTagBuilder()
        initializer(builder)
        composedTagBuilder = builder
    }

    fun build(pack: FabricDataGenerator.Pack) {
        // The pack receives the factory lambdas from `build` and calls them to create the
        // providers.
        composedModelBuilder?.build()?.let { pack.addProvider(it) }

        composedRecipeBuilder?.build()?.let { pack.addProvider(it) }

        // Tags can add zero, one or two providers. An empty `tags {}` block adds none.
        composedTagBuilder?.let { builder ->
            builder.blocks?.let { block ->
                pack.addProvider { output, registriesFuture -> object : FabricTagsProvider.BlockTagsProvider(output, registriesFuture) {
                    override fun addTags(registries: HolderLookup.Provider) {
                        // Runs the receiver lambda with this tags provider as its receiver, so tag
                        // builder calls in the body go to this provider.
                        block(this, registries)
                    }
                }
                }
            }
            builder.items?.let { item ->
                pack.addProvider { output, registriesFuture -> object : FabricTagsProvider.ItemTagsProvider(output, registriesFuture) {
                    override fun addTags(registries: HolderLookup.Provider) {
                        item(this, registries)
                    }
                }
                }
            }
        }
    }

}
