/*
 * Wraps PotionBrewing's hasMix, mix and isIngredient so CustomBrewing recipes are checked first.
 * When no custom recipe matches, each call falls through unchanged to the game's own brewing
 * logic.
 */
package lgbt.greenhouse.glim.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import lgbt.greenhouse.glim.item.CustomBrewing;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionBrewing;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(PotionBrewing.class)
public class Mixin_PotionBrewing {
	
	@WrapMethod(method = "hasMix(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/ItemStack;)Z")
	public boolean hasMixInject(ItemStack source, ItemStack ingredient, Operation<Boolean> original) {
		// Empty stacks skip the custom lookup and go straight to the game's check.
		if (!source.isEmpty() && !ingredient.isEmpty() && CustomBrewing.hasMix(source, ingredient)) {
			return true;
		}
		return original.call(source, ingredient);
	}
	
	/**
	 * The wrapped method takes the ingredient first and the source second. CustomBrewing.mix is
	 * called with the two swapped into source, ingredient order.
	 */
	@WrapMethod(method = "mix(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/ItemStack;)Lnet/minecraft/world/item/ItemStack;")
	public ItemStack mixInject(ItemStack ingredient, ItemStack source, Operation<ItemStack> original) {
		if (!source.isEmpty() && !ingredient.isEmpty() && CustomBrewing.hasMix(source, ingredient)) {
			return CustomBrewing.mix(source, ingredient);
		}
		// The arguments are passed back in the wrapped method's own order.
		return original.call(ingredient, source);
	}
	
	@WrapMethod(method = "isIngredient(Lnet/minecraft/world/item/ItemStack;)Z")
	public boolean isIngredientInject(ItemStack ingredient, Operation<Boolean> original) {
		// Unlike the other two wrappers, this one does not check for an empty stack before the
		// custom lookup.
		if (CustomBrewing.isIngredient(ingredient)) {
			return true;
		}
		return original.call(ingredient);
	}
}
