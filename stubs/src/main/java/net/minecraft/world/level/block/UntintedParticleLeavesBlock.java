// Stand-in for Minecraft: leaves that drop a given particle.
package net.minecraft.world.level.block;

import net.minecraft.core.particles.ParticleOptions;

/**
 * Keeps the leaf particle and its chance but never spawns particles, unlike Minecraft's leaves.
 */
public class UntintedParticleLeavesBlock extends LeavesBlock {
    private final float leafParticleChance;
    private final ParticleOptions leafParticle;

    public UntintedParticleLeavesBlock(float leafParticleChance, ParticleOptions leafParticle, Properties properties) {
        super(properties);
        this.leafParticleChance = leafParticleChance;
        this.leafParticle = leafParticle;
    }
}
