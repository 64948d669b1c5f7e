// Stand-in for Minecraft: a particle an explosion shows, with its scaling and speed.
package net.minecraft.core.particles;

public record ExplosionParticleInfo(ParticleOptions particle, float scaling, float speed) {
}
