// Stand-in for Minecraft: a world with entities, blocks, game rules, and logs of the sounds and explosions asked for.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ExplosionParticleInfo;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;

public abstract class Level implements BlockGetter {
    private final boolean clientSide;
    private final RegistryAccess registryAccess;
    private final DamageSources damageSources;
    private final GameRules gameRules = new GameRules();
    private final RandomSource random = RandomSource.create();
    /**
     * Has no mixes, so brewing always returns the bottle unchanged; Minecraft's level carries the
     * vanilla brewing recipes.
     */
    private final PotionBrewing potionBrewing = new PotionBrewing(List.of());
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    protected Level(boolean clientSide, RegistryAccess registryAccess) {
        this.clientSide = clientSide;
        this.registryAccess = registryAccess;
        this.damageSources = new DamageSources(registryAccess);
    }

    public boolean isClientSide() { return clientSide; }

    public RegistryAccess registryAccess() { return registryAccess; }

    public DamageSources damageSources() { return damageSources; }

    public GameRules getGameRules() { return gameRules; }

    public RandomSource getRandom() { return random; }

    public PotionBrewing potionBrewing() { return potionBrewing; }

    public List<Entity> getEntities() { return List.copyOf(entities); }

    public @Nullable Entity getEntity(int id) {
        return entities.stream().filter(entity -> entity.getId() == id).findFirst().orElse(null);
    }

    public void addFreshEntity(Entity entity) { entities.add(entity); }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    @Override
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    /**
     * Only logs the sound; the excepted player, volume and pitch are dropped and nobody hears
     * anything, unlike Minecraft.
     */
    public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, pos, source));
    }

    public void playPlayerSound(SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, null, source));
    }

    public void explode(@Nullable Entity source, DamageSource damageSource, ExplosionDamageCalculator calculator, double x, double y, double z,
            float radius, boolean fire, ExplosionInteraction interaction, ParticleOptions smallParticle, ParticleOptions largeParticle,
            WeightedList<ExplosionParticleInfo> blockParticles, SoundEvent sound) {
        // Only logs the explosion and its sound at volume 4; nothing is damaged, pushed or broken
        // as in Minecraft.
        explosions.add(new Explosion(source, damageSource, x, y, z, radius, fire, interaction));
        playSound(null, BlockPos.containing(new Vec3(x, y, z)), sound, SoundSource.HOSTILE, 4, 1);
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT, TRIGGER
    }

    public record PlayedSound(SoundEvent sound, @Nullable BlockPos pos, SoundSource source) {
    }

    public record Explosion(@Nullable Entity source, DamageSource damageSource, double x, double y, double z, float radius,
            boolean fire, ExplosionInteraction interaction) {
    }
}
