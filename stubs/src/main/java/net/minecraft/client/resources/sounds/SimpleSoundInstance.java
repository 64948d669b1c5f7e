// Stand-in for Minecraft: a sound played once at a position.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/**
 * Keeps the block position itself; Minecraft's sound stores the block's centre coordinates.
 */
public record SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, RandomSource random, BlockPos pos)
        implements SoundInstance {
    @Override
    public SoundEvent getSound() { return sound; }

    @Override
    public SoundSource getSource() { return source; }
}
