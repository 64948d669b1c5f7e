/*
 * Adds a per-instance wings flag to Abilities, readable and writable through the Ext_Abilities
 * interface.
 */
package lgbt.greenhouse.glim.mixin;

import lgbt.greenhouse.glim.Ext_Abilities;

import net.minecraft.world.entity.player.Abilities;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(Abilities.class)
public abstract class Mixin_Abilities implements Ext_Abilities {
	
	/**
	 * Starts as false until glim$setHasWings is called on this instance.
	 */
	@Unique
	private boolean hasWings;
	
	@Override
	public boolean glim$hasWings() {
		return hasWings;
	}
	
	@Override
	public void glim$setHasWings(boolean hasWings) {
		this.hasWings = hasWings;
	}
}
