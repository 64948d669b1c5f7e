/*
 * Keeps a static list of brewing mixes, each pairing a source predicate and an ingredient
 * predicate with a result item. initialize adds one mix, any potion with cerulium dust giving a
 * perception bottle, and must run before the queries. Each further call appends another copy. The
 * query methods scan the list in insertion order.
 */
package lgbt.greenhouse.glim.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class CustomBrewing {
	private static final List<CustomMix> recipes = new ArrayList<>();

	public static void initialize() {
		addMix(source -> source.is(Items.POTION),
				ingredient -> ingredient.is(ModItems.CERULIUM_DUST),
				ModItems.PERCEPTION_BOTTLE);
	}

	/**
	 * Checks only the ingredient predicates, so an item counts as an ingredient whatever source it
	 * would be paired with.
	 */
	public static boolean isIngredient(ItemStack ingredient) {
		return recipes.stream().anyMatch(mix -> mix.ingredientPredicate.test(ingredient));
	}

	public static boolean hasMix(ItemStack source, ItemStack ingredient) {
		return recipes.stream().anyMatch(mix -> mix.test(source, ingredient));
	}

	/**
	 * Takes the first mix whose two predicates match: a potion with cerulium dust yields a new
	 * one-item perception bottle stack. With no match, the source stack itself is returned.
	 */
	public static ItemStack mix(ItemStack source, ItemStack ingredient) {
		Optional<CustomMix> optional = recipes.stream().filter(mix -> mix.test(source, ingredient)).findFirst();
		return optional.map(customMix -> new ItemStack(customMix.result)).orElse(source);
	}

	private static void addMix(Predicate<ItemStack> source, Predicate<ItemStack> ingredient, Item result) {
		recipes.add(new CustomMix(source, ingredient, result));
	}

	private record CustomMix(
			Predicate<ItemStack> sourcePredicate,
			Predicate<ItemStack> ingredientPredicate,
			Item result) {

		public boolean test(ItemStack source, ItemStack ingredient) {
			return this.sourcePredicate.test(source) && this.ingredientPredicate.test(ingredient);
		}
	}
}
