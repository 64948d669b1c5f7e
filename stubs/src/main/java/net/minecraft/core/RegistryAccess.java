// Stand-in for Minecraft: the built-in registries plus the data-driven ones read from data/<ns>/<registry>/*.json.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess implements HolderLookup.Provider {
    private final Map<Identifier, Registry<?>> dataRegistries = new HashMap<>();

    public RegistryAccess() {
        // Only damage types are data-driven in this stub, where Minecraft has many data-driven
        // registries.
        dataRegistries.put(Registries.DAMAGE_TYPE.identifier(), new Registry<>(Registries.DAMAGE_TYPE, "damage_type", DamageType::fromJson));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
        Registry<?> registry = dataRegistries.get(registryKey.identifier());
        if (registry == null) registry = BuiltInRegistries.byKey(registryKey.identifier());
        if (registry == null) throw new IllegalStateException("Missing registry: " + registryKey.identifier());
        return (Registry<T>) registry;
    }

}
