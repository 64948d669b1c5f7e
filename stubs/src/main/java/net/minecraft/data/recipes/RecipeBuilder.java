// Stand-in for Minecraft: builds one recipe's JSON and its unlock criteria, then saves both.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ItemLike;

public class RecipeBuilder {
    private final JsonObject recipe = new JsonObject();
    private final JsonObject criteria = new JsonObject();
    private final Identifier result;

    RecipeBuilder(String type, RecipeCategory category, ItemLike result, int count) {
        this.result = RecipeProvider.id(result);
        recipe.addProperty("type", "minecraft:" + type);
        recipe.addProperty("category", category.name().toLowerCase(Locale.ROOT));
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("id", this.result.toString());
        resultJson.addProperty("count", count);
        recipe.add("result", resultJson);
    }

    RecipeBuilder set(String property, JsonElement value) {
        recipe.add(property, value);
        return this;
    }

    RecipeBuilder requires(JsonElement ingredient) {
        if (!recipe.has("ingredients")) recipe.add("ingredients", new JsonArray());
        recipe.getAsJsonArray("ingredients").add(ingredient);
        return this;
    }

    public RecipeBuilder requires(ItemLike item) { return requires(RecipeProvider.idJson(item)); }

    public RecipeBuilder unlockedBy(String name, JsonObject criterion) {
        criteria.add(name, criterion);
        return this;
    }

    public void save(RecipeOutput output) { save(output, result.getPath()); }

    /** Saves under the result's namespace and the given path; the advancement grants the recipe. */
    public void save(RecipeOutput output, String path) {
        // Empty criteria are not rejected, and the advancement holds only the given criteria and
        // the reward; Minecraft refuses a recipe with no criteria and adds a root parent and a
        // has_the_recipe criterion.
        Identifier id = Identifier.fromNamespaceAndPath(result.getNamespace(), path);
        JsonObject advancement = new JsonObject();
        advancement.add("criteria", criteria);
        JsonObject rewards = new JsonObject();
        JsonArray recipes = new JsonArray();
        recipes.add(id.toString());
        rewards.add("recipes", recipes);
        advancement.add("rewards", rewards);
        output.accept(id, recipe, advancement);
    }
}
