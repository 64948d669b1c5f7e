// Stand-in for Fabric API: adds a block and its stripped form to the axe's list.
package net.fabricmc.fabric.api.registry;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.level.block.Block;

public final class StrippableBlockRegistry {
    private StrippableBlockRegistry() {}

    public static void register(Block input, Block stripped) { AxeItem.STRIPPABLES.put(input, stripped); }
}
