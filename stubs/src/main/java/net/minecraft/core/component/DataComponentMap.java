// Stand-in for Minecraft: read access to an item stack's components.
package net.minecraft.core.component;

import org.jspecify.annotations.Nullable;

public interface DataComponentMap {
    <T> @Nullable T get(DataComponentType<? extends T> type);
}
