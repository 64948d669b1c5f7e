// Stand-in for Minecraft: the sounds of a block.
package net.minecraft.world.level.block;

public record SoundType(String name) {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType SOUL_SAND = new SoundType("soul_sand");
}
