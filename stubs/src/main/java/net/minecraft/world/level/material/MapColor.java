// Stand-in for Minecraft: a block's colour on maps.
package net.minecraft.world.level.material;

/**
 * Holds only the id, without the RGB colour value that Minecraft's map colours carry.
 */
public record MapColor(int id) {
    public static final MapColor NONE = new MapColor(0);
    public static final MapColor COLOR_BROWN = new MapColor(26);
    public static final MapColor COLOR_CYAN = new MapColor(23);
    public static final MapColor COLOR_PURPLE = new MapColor(24);
    public static final MapColor WARPED_STEM = new MapColor(56);
}
