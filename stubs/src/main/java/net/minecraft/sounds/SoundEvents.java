// Stand-in for Minecraft: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    /**
     * Built without registering, unlike the game, which adds each sound to the sound event
     * registry.
     */
    public static final SoundEvent ALLAY_ITEM_GIVEN = create("entity.allay.item_given");
    public static final SoundEvent ALLAY_ITEM_TAKEN = create("entity.allay.item_taken");
    public static final SoundEvent LARGE_AMETHYST_BUD_BREAK = create("block.large_amethyst_bud.break");
    public static final SoundEvent GENERIC_EXPLODE = create("entity.generic.explode");
    public static final SoundEvent GENERIC_DRINK = create("entity.generic.drink");

    private SoundEvents() {}

    private static SoundEvent create(String path) { return new SoundEvent(Identifier.withDefaultNamespace(path)); }
}
