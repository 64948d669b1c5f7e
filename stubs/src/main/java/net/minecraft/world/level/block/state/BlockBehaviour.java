// Stand-in for Minecraft: a block's behaviour settings.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }

    @FunctionalInterface
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    public static class Properties {
        private ResourceKey<Block> id;
        private MapColor mapColor = MapColor.NONE;
        private SoundType soundType = SoundType.STONE;
        private ToIntFunction<BlockState> lightEmission = state -> 0;
        private StatePredicate emissiveRendering = (state, level, pos) -> false;

        public static Properties of() { return new Properties(); }

        /**
         * Copies only map colour, sound, light level and emissive rendering; Minecraft's full copy
         * also carries the other settings, such as strength and friction.
         */
        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties copy = new Properties();
            copy.mapColor = block.properties.mapColor;
            copy.soundType = block.properties.soundType;
            copy.lightEmission = block.properties.lightEmission;
            copy.emissiveRendering = block.properties.emissiveRendering;
            return copy;
        }

        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }

        public Properties mapColor(MapColor mapColor) {
            this.mapColor = mapColor;
            return this;
        }

        public Properties sound(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties emissiveRendering(StatePredicate emissiveRendering) {
            this.emissiveRendering = emissiveRendering;
            return this;
        }

        public ResourceKey<Block> id() { return id; }

        public MapColor mapColor() { return mapColor; }

        public SoundType soundType() { return soundType; }

        public int lightEmission(BlockState state) { return lightEmission.applyAsInt(state); }

        public boolean emissive(BlockState state, BlockGetter level, BlockPos pos) { return emissiveRendering.test(state, level, pos); }
    }
}
