// Stand-in for Minecraft: damage sources of the level's registered types.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class DamageSources {
    private final RegistryAccess registryAccess;

    public DamageSources(RegistryAccess registryAccess) { this.registryAccess = registryAccess; }

    public DamageSource magic() {
        // Looked up afresh on each call, where the game builds this source once.
        return new DamageSource(registryAccess.lookupOrThrow(Registries.DAMAGE_TYPE)
                .getOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace("magic"))));
    }
}
