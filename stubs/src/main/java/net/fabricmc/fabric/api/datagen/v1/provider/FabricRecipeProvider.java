// Stand-in for Fabric API: a provider that writes the recipes (and their unlock advancements) its RecipeProvider saves.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;

public abstract class FabricRecipeProvider implements DataProvider {
    private final FabricPackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;

    public FabricRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output);

    @Override
    public CompletableFuture<?> run() {
        RecipeOutput recipeOutput = (id, recipe, advancement) -> {
            output.writeJson("data/" + id.getNamespace() + "/recipe/" + id.getPath() + ".json", recipe);
            // An advancement file is written for every recipe with no null check; the game's
            // recipe output skips recipes that have no advancement.
            output.writeJson("data/" + id.getNamespace() + "/advancement/recipes/" + id.getPath() + ".json", advancement);
        };
        return registriesFuture.thenAccept(registries -> createRecipeProvider(registries, recipeOutput).buildRecipes());
    }
}
