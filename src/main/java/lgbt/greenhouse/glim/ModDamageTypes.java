/*
 * Holds one damage type resource key, glim:blink; creating the key registers nothing.
 */
package lgbt.greenhouse.glim;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

/**
 * Damage type keys for Glim.
 */
public final class ModDamageTypes {
    public static final ResourceKey<DamageType> BLINK = ResourceKey.create(Registries.DAMAGE_TYPE, Glim.modId("blink"));

    /**
     * Static holder, never instantiated.
     */
    private ModDamageTypes() {
    }
}
