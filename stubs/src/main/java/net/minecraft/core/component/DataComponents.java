// Stand-in for Minecraft: the item components the mod uses.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.UseRemainder;

public final class DataComponents {
    public static final DataComponentType<Consumable> CONSUMABLE = register("consumable");
    public static final DataComponentType<UseRemainder> USE_REMAINDER = register("use_remainder");

    private DataComponents() {}

    private static <T> DataComponentType<T> register(String name) {
        // Registered with no codecs; Minecraft's consumable and use_remainder have save and
        // network codecs.
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.withDefaultNamespace(name), DataComponentType.<T>builder().build());
    }
}
