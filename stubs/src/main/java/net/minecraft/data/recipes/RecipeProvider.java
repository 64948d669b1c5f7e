// Stand-in for Minecraft: the recipe helpers the mod's generators call; each recipe goes to the output as JSON.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider {
    protected final RecipeOutput output;

    protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) {
        // The registries argument is ignored and items are named through the built-in item
        // registry; Minecraft's provider keeps the registries for its lookups.
        this.output = output;
    }

    public abstract void buildRecipes();

    static Identifier id(ItemLike item) { return BuiltInRegistries.ITEM.getKey(item.asItem()); }

    static JsonElement idJson(ItemLike item) { return new JsonPrimitive(id(item).toString()); }

    public static String getHasName(ItemLike item) { return "has_" + id(item).getPath(); }

    /** The criterion met once the player holds the item (or an item of the tag, for "#ns:tag"). */
    private static JsonObject inventoryChanged(String items) {
        JsonObject predicate = new JsonObject();
        predicate.addProperty("items", items);
        JsonArray predicates = new JsonArray();
        predicates.add(predicate);
        JsonObject conditions = new JsonObject();
        conditions.add("items", predicates);
        JsonObject criterion = new JsonObject();
        criterion.addProperty("trigger", "minecraft:inventory_changed");
        criterion.add("conditions", conditions);
        return criterion;
    }

    public JsonObject has(ItemLike item) { return inventoryChanged(id(item).toString()); }

    /** A shaped recipe: '#' in the rows is the material, 'S' a stick. */
    private RecipeBuilder shaped(RecipeCategory category, ItemLike result, int count, Ingredient material, String... rows) {
        JsonObject key = new JsonObject();
        key.add("#", material.toJson());
        // Sticks are keyed 'S' and the material '#' for every shape; Minecraft's fence and fence
        // gate builders key the material 'W' and the stick '#', which gives the same recipe with
        // other key letters.
        if (String.join("", rows).contains("S")) key.addProperty("S", "minecraft:stick");
        JsonArray pattern = new JsonArray();
        for (String row : rows) pattern.add(row);
        return new RecipeBuilder("crafting_shaped", category, result, count).set("key", key).set("pattern", pattern);
    }

    public RecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) {
        return new RecipeBuilder("crafting_shapeless", category, result, count);
    }

    public void planksFromLogs(ItemLike planks, TagKey<Item> logs, int count) {
        String tag = "#" + logs.location();
        shapeless(RecipeCategory.BUILDING_BLOCKS, planks, count).requires(new JsonPrimitive(tag)).unlockedBy("has_logs", inventoryChanged(tag)).save(output);
    }

    public void woodFromLogs(ItemLike wood, ItemLike log) {
        // No group is set here; Minecraft files this recipe under the bark group.
        shaped(RecipeCategory.BUILDING_BLOCKS, wood, 3, Ingredient.of(log), "##", "##").unlockedBy("has_log", has(log)).save(output);
    }

    public RecipeBuilder stairBuilder(ItemLike stairs, Ingredient material) {
        return shaped(RecipeCategory.BUILDING_BLOCKS, stairs, 4, material, "#  ", "## ", "###");
    }

    public void slab(RecipeCategory category, ItemLike slab, ItemLike material) {
        shaped(category, slab, 6, Ingredient.of(material), "###").unlockedBy(getHasName(material), has(material)).save(output);
    }

    public void wall(RecipeCategory category, ItemLike wall, ItemLike material) {
        shaped(category, wall, 6, Ingredient.of(material), "###", "###").unlockedBy(getHasName(material), has(material)).save(output);
    }

    public RecipeBuilder fenceBuilder(ItemLike fence, Ingredient material) {
        return shaped(RecipeCategory.DECORATIONS, fence, 3, material, "#S#", "#S#");
    }

    public RecipeBuilder fenceGateBuilder(ItemLike fenceGate, Ingredient material) {
        return shaped(RecipeCategory.REDSTONE, fenceGate, 1, material, "S#S", "S#S");
    }

    public void pressurePlate(ItemLike pressurePlate, ItemLike material) {
        shaped(RecipeCategory.REDSTONE, pressurePlate, 1, Ingredient.of(material), "##").unlockedBy(getHasName(material), has(material)).save(output);
    }

    public RecipeBuilder buttonBuilder(ItemLike button, Ingredient material) {
        return shapeless(RecipeCategory.REDSTONE, button, 1).requires(material.toJson());
    }

    public RecipeBuilder doorBuilder(ItemLike door, Ingredient material) {
        return shaped(RecipeCategory.REDSTONE, door, 3, material, "##", "##", "##");
    }

    public RecipeBuilder trapdoorBuilder(ItemLike trapdoor, Ingredient material) {
        return shaped(RecipeCategory.REDSTONE, trapdoor, 2, material, "###", "###");
    }

    /** Nine of unpacked make one packed, and one packed gives nine back. */
    public void nineBlockStorageRecipes(RecipeCategory unpackedCategory, ItemLike unpacked, RecipeCategory packedCategory, ItemLike packed) {
        shapeless(unpackedCategory, unpacked, 9).requires(packed).unlockedBy(getHasName(packed), has(packed)).save(output);
        shaped(packedCategory, packed, 1, Ingredient.of(unpacked), "###", "###", "###").unlockedBy(getHasName(unpacked), has(unpacked)).save(output);
    }

    public void smeltingResultFromBase(ItemLike result, ItemLike base) {
        new RecipeBuilder("smelting", RecipeCategory.BUILDING_BLOCKS, result, 1).set("ingredient", idJson(base))
                .set("experience", new JsonPrimitive(0.1)).set("cookingtime", new JsonPrimitive(200))
                .unlockedBy(getHasName(base), has(base)).save(output, id(result).getPath() + "_from_smelting");
    }
}
