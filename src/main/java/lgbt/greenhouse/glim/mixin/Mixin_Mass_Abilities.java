/*
 * Lets players with wings fly even when the game mode would deny it, by hooking each assignment to
 * Abilities.mayfly in GameType.updatePlayerAbilities and Abilities.apply. Each assignment is
 * hooked twice. A shared local carries the target object from the first hook to the second.
 */
package lgbt.greenhouse.glim.mixin;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import lgbt.greenhouse.glim.Ext_Abilities;

import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.level.GameType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = {GameType.class, Abilities.class})
public abstract class Mixin_Mass_Abilities {
	
	@ModifyExpressionValue(method = {"updatePlayerAbilities", "apply"}, at = @At(value = "MIXINEXTRAS:EXPRESSION"))
	@Definition(id = "mayfly", field = "Lnet/minecraft/world/entity/player/Abilities;mayfly:Z")
	@Expression("@(?).mayfly = ?")
	private Abilities setAbilities(Abilities instance, @Share(value = "abilities") LocalRef<Abilities> abilities) {
		// The assignment's target is evaluated before its value, so storing it here lets setValue
		// read the same Abilities object.
		abilities.set(instance);
		return instance;
	}
	
	@ModifyExpressionValue(method = {"updatePlayerAbilities", "apply"}, at = @At(value = "MIXINEXTRAS:EXPRESSION"))
	@Definition(id = "mayfly", field = "Lnet/minecraft/world/entity/player/Abilities;mayfly:Z")
	@Expression("?.mayfly = @(?)")
	private boolean setValue(boolean original, @Share(value = "abilities") LocalRef<Abilities> abilities) {
		// Example: survival mode assigns false but the wings flag is set, so true is written; a
		// true original stays true.
		return original || ((Ext_Abilities) abilities.get()).glim$hasWings();
	}
}
