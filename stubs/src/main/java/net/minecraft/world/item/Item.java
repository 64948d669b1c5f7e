// Stand-in for Minecraft: an item, with its default components and properties.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.UseRemainder;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    private final Map<DataComponentType<?>, Object> components;
    private final int maxStackSize;
    private final Item craftingRemainder;
    private final String descriptionId;

    public Item(Properties properties) {
        this.components = Map.copyOf(properties.components);
        // The stack size stays in a field and never becomes a component, while Minecraft's
        // stacksTo sets the max stack size component.
        this.maxStackSize = properties.maxStackSize;
        this.craftingRemainder = properties.craftingRemainder;
        this.descriptionId = (properties.blockDescription ? "block." : "item.")
                + properties.id.identifier().getNamespace() + "." + properties.id.identifier().getPath();
    }

    /** A drinkable item starts being used; other items do nothing. */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Only reports CONSUME; Minecraft's consumable also makes the player start using the item,
        // which never happens here.
        return player.getItemInHand(hand).get(DataComponents.CONSUMABLE) != null ? InteractionResult.CONSUME : InteractionResult.PASS;
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        return consumable != null ? consumable.onConsume(level, entity, stack) : stack;
    }

    public Map<DataComponentType<?>, Object> components() { return components; }

    public int getDefaultMaxStackSize() { return maxStackSize; }

    public Item getCraftingRemainder() { return craftingRemainder; }

    public String getDescriptionId() { return descriptionId; }

    @Override
    public Item asItem() { return this; }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();
        private ResourceKey<Item> id;
        private int maxStackSize = 64;
        private Item craftingRemainder;
        private boolean blockDescription;

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties craftRemainder(Item item) {
            this.craftingRemainder = item;
            return this;
        }

        public Properties usingConvertsTo(Item item) { return component(DataComponents.USE_REMAINDER, new UseRemainder(new ItemStack(item))); }

        public Properties useBlockDescriptionPrefix() {
            this.blockDescription = true;
            return this;
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }
    }
}
