// Stand-in for Minecraft: a player with abilities, an inventory and a game mode.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import org.jspecify.annotations.Nullable;

public class Player extends LivingEntity {
    private final String name;
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    protected @Nullable GameType gameMode;
    private boolean shiftKeyDown;

    public Player(Level level, String name) {
        super(level, 0.6F, 1.8F);
        this.name = name;
    }

    public String getScoreboardName() { return name; }

    @Override
    public Component getName() { return Component.literal(name); }

    public Abilities getAbilities() { return abilities; }

    /** Tells the player's client about changed abilities; a client-side player has nobody to tell. */
    public void onUpdateAbilities() { }

    public Inventory getInventory() { return inventory; }

    public @Nullable GameType gameMode() { return gameMode; }

    public boolean isShiftKeyDown() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    @Override
    public SoundSource getSoundSource() { return SoundSource.PLAYERS; }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.setItem(inventory.getSelectedSlot(), stack);
        else super.setItemSlot(slot, stack);
    }

    /** The inventory slot with that index, or null when there is none. */
    public @Nullable SlotAccess getSlot(int slot) {
        // Only the 36 inventory indices resolve, where the game's Player also maps ender chest and
        // equipment slot numbers.
        if (slot < 0 || slot >= inventory.getContainerSize()) return null;
        return new SlotAccess() {
            public ItemStack get() { return inventory.getItem(slot); }

            public boolean set(ItemStack stack) {
                inventory.setItem(slot, stack);
                return true;
            }
        };
    }
}
