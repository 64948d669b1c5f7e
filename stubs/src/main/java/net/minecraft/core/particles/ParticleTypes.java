// Stand-in for Minecraft: the particles the mod names.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * Plain objects here; Minecraft registers each in its particle type registry.
     */
    public static final SimpleParticleType POOF = new SimpleParticleType("poof");
    public static final SimpleParticleType SMOKE = new SimpleParticleType("smoke");
    public static final SimpleParticleType TRIAL_SPAWNER_DETECTED_PLAYER_OMINOUS = new SimpleParticleType("trial_spawner_detected_player_ominous");
    public static final SimpleParticleType EXPLOSION = new SimpleParticleType("explosion");
    public static final SimpleParticleType EXPLOSION_EMITTER = new SimpleParticleType("explosion_emitter");
    public static final ParticleType<ColorParticleOption> TINTED_LEAVES = new ParticleType<>("tinted_leaves");

    private ParticleTypes() {}
}
