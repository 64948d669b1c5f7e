// Stand-in for Minecraft: a player's 36 slots and the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int SIZE = 36;
    private final ItemStack[] items = new ItemStack[SIZE];
    private int selected;

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }

    public ItemStack getItem(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    /**
     * Always 36, where the game's Inventory also counts armour and offhand slots.
     */
    public int getContainerSize() { return SIZE; }

    public int getSelectedSlot() { return selected; }

    public void setSelectedSlot(int slot) { selected = slot; }

    public ItemStack getSelectedItem() { return items[selected]; }
}
