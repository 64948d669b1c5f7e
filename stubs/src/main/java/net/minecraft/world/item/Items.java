// Stand-in for Minecraft: the vanilla items the mod and the host actions name.
package net.minecraft.world.item;

import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Only three of Minecraft's items are registered here.
 */
public final class Items {
    public static final Item POTION = register("potion", Item::new);
    public static final Item GLASS_BOTTLE = register("glass_bottle", Item::new);
    public static final Item WOODEN_AXE = register("wooden_axe", AxeItem::new);

    private Items() {}

    private static Item register(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
    }
}
