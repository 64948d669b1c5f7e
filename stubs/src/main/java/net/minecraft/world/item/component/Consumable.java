// Stand-in for Minecraft: an item that is eaten or drunk, with its sound and effects.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.level.Level;

public record Consumable(SoundEvent sound, List<ConsumeEffect> onConsumeEffects) {
    public static Builder builder() { return new Builder(); }

    /** Plays the sound, applies the effects and uses up one item; an emptied stack turns into its use remainder. */
    public ItemStack onConsume(Level level, LivingEntity entity, ItemStack stack) {
        level.playSound(null, entity.blockPosition(), sound, entity.getSoundSource(), 1, 1);
        for (ConsumeEffect effect : onConsumeEffects) effect.apply(level, stack, entity);
        UseRemainder remainder = stack.get(DataComponents.USE_REMAINDER);
        stack.shrink(1);
        return stack.isEmpty() && remainder != null ? remainder.convertInto().copy() : stack;
    }

    public static final class Builder {
        private SoundEvent sound;
        private final List<ConsumeEffect> effects = new ArrayList<>();

        public Builder sound(SoundEvent sound) {
            this.sound = sound;
            return this;
        }

        public Builder onConsume(ConsumeEffect effect) {
            effects.add(effect);
            return this;
        }

        public Consumable build() { return new Consumable(sound, List.copyOf(effects)); }
    }
}
