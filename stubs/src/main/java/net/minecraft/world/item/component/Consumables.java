// Stand-in for Minecraft: ready-made consumable builders.
package net.minecraft.world.item.component;

import net.minecraft.sounds.SoundEvents;

public final class Consumables {
    private Consumables() {}

    public static Consumable.Builder defaultDrink() { return Consumable.builder().sound(SoundEvents.GENERIC_DRINK); }
}
