// Stand-in for Minecraft: the items a recipe slot accepts.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

public final class Ingredient {
    private final ItemLike[] items;

    private Ingredient(ItemLike[] items) { this.items = items; }

    public static Ingredient of(ItemLike... items) { return new Ingredient(items); }

    /** One item as its id, several as a list of ids. */
    public JsonElement toJson() {
        JsonArray ids = new JsonArray();
        for (ItemLike item : items) ids.add(BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
        return ids.size() == 1 ? ids.get(0) : ids;
    }
}
