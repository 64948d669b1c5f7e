// Stand-in for Minecraft: the brewing stand's mixes of an input item and an ingredient.
package net.minecraft.world.item.alchemy;

import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class PotionBrewing {
    private final List<Mix> mixes;

    public PotionBrewing(List<Mix> mixes) { this.mixes = mixes; }

    public boolean isIngredient(ItemStack ingredient) {
        return mixes.stream().anyMatch(mix -> ingredient.is(mix.ingredient()));
    }

    public boolean hasMix(ItemStack source, ItemStack ingredient) {
        return mixes.stream().anyMatch(mix -> source.is(mix.input()) && ingredient.is(mix.ingredient()));
    }

    public ItemStack mix(ItemStack ingredient, ItemStack source) {
        return mixes.stream().filter(mix -> source.is(mix.input()) && ingredient.is(mix.ingredient()))
                .findFirst().map(mix -> new ItemStack(mix.output())).orElse(source);
    }

    /** What a brewing stand does with one bottle: the mixed result, or the bottle unchanged. */
    public ItemStack brew(ItemStack ingredient, ItemStack source) {
        return isIngredient(ingredient) && hasMix(source, ingredient) ? mix(ingredient, source) : source;
    }

    public record Mix(Item input, Item ingredient, Item output) {
    }
}
