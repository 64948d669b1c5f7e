// Stand-in for Minecraft: a count of an item with its changed components, saved as JSON and sent as bytes.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    /**
     * Writes the item and each component type as an id string, where Minecraft sends registry
     * numbers and a patch that can also mark components removed.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = new StreamCodec<>() {
        public ItemStack decode(RegistryFriendlyByteBuf input) {
            int count = FriendlyByteBuf.readVarInt(input);
            if (count == 0) return EMPTY;
            ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(FriendlyByteBuf.readUtf(input))), count);
            for (int i = FriendlyByteBuf.readVarInt(input); i > 0; i--) {
                DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.parse(FriendlyByteBuf.readUtf(input)));
                stack.patch.put(type, type.streamCodec().decode(input));
            }
            return stack;
        }

        public void encode(RegistryFriendlyByteBuf output, ItemStack stack) {
            FriendlyByteBuf.writeVarInt(output, stack.isEmpty() ? 0 : stack.count);
            if (stack.isEmpty()) return;
            FriendlyByteBuf.writeUtf(output, BuiltInRegistries.ITEM.getKey(stack.item).toString());
            Map<DataComponentType<?>, Object> synced = new HashMap<>(stack.patch);
            synced.keySet().removeIf(type -> type.streamCodec() == null);
            FriendlyByteBuf.writeVarInt(output, synced.size());
            synced.forEach((type, value) -> {
                FriendlyByteBuf.writeUtf(output, BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString());
                encodeComponent(output, type, value);
            });
        }
    };
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> patch = new HashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    /**
     * Gives whatever item the stack was made with, null for EMPTY, even at count zero; Minecraft
     * gives air for any empty stack.
     */
    public Item getItem() { return item; }

    public int getCount() { return count; }

    public void shrink(int amount) { count -= amount; }

    public boolean isEmpty() { return item == null || count <= 0; }

    /**
     * An empty stack matches no item here, while in Minecraft it counts as air.
     */
    public boolean is(Item other) { return !isEmpty() && item == other; }

    public boolean is(TagKey<Item> tag) { return !isEmpty() && BuiltInRegistries.ITEM.isInTag(tag, item); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        if (isEmpty()) return null;
        return (T) (patch.containsKey(type) ? patch.get(type) : item.components().get(type));
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) {
        T old = get(type);
        patch.put(type, value);
        return old;
    }

    public DataComponentMap getComponents() { return this::get; }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.patch.putAll(patch);
        return copy;
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return item.use(level, player, hand); }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return item.finishUsingItem(this, level, entity); }

    /** Saves the item id, count and each changed component that has a codec. */
    public JsonObject save() {
        JsonObject json = new JsonObject();
        json.addProperty("id", BuiltInRegistries.ITEM.getKey(item).toString());
        json.addProperty("count", count);
        JsonObject components = new JsonObject();
        patch.forEach((type, value) -> {
            if (type.codec() != null) components.add(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), encodeComponent(type, value));
        });
        json.add("components", components);
        return json;
    }

    /** Loads a saved stack; old ids reach their items and components through the registries' aliases. */
    public static ItemStack parse(JsonObject json) {
        // Needs both count and components in the JSON; Minecraft's codec reads a missing count as
        // 1 and missing components as none.
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(json.get("id").getAsString())), json.get("count").getAsInt());
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("components").entrySet()) {
            DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.parse(entry.getKey()));
            stack.patch.put(type, type.codec().parse(JsonOps.INSTANCE, entry.getValue()).getOrThrow());
        }
        return stack;
    }

    @SuppressWarnings("unchecked")
    private static <T> JsonElement encodeComponent(DataComponentType<T> type, Object value) {
        return type.codec().encodeStart(JsonOps.INSTANCE, (T) value).getOrThrow();
    }

    @SuppressWarnings("unchecked")
    private static <T> void encodeComponent(RegistryFriendlyByteBuf output, DataComponentType<T> type, Object value) {
        type.streamCodec().encode(output, (T) value);
    }

    @Override
    public String toString() { return isEmpty() ? "empty" : count + " " + item; }
}
