// Stand-in for Minecraft: the registries that code fills at start.
package net.minecraft.core.registries;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    /**
     * Unknown ids give null here and registration is never frozen; Minecraft's item and block
     * registries default to air and lock after start.
     */
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM, "item", null);
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK, "block", null);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB, "creative_mode_tab", null);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>(Registries.DATA_COMPONENT_TYPE, "data_component_type", null);
    public static final Registry<ConsumeEffect.Type<?>> CONSUME_EFFECT_TYPE = new Registry<>(Registries.CONSUME_EFFECT_TYPE, "consume_effect_type", null);

    private BuiltInRegistries() {}

    public static Registry<?> byKey(Identifier registryId) {
        for (Registry<?> registry : List.of(ITEM, BLOCK, CREATIVE_MODE_TAB, DATA_COMPONENT_TYPE, CONSUME_EFFECT_TYPE)) {
            if (registry.key().identifier().equals(registryId)) return registry;
        }
        return null;
    }
}
