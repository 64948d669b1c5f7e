// Stand-in for Minecraft: a sound to play on the client.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public interface SoundInstance {
    SoundEvent getSound();

    SoundSource getSource();
}
