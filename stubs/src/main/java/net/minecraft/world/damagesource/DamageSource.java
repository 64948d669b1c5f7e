// Stand-in for Minecraft: one instance of damage, of a registered type.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;

public record DamageSource(Holder<DamageType> typeHolder) {
    public DamageType type() { return typeHolder.value(); }
}
