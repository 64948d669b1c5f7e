// Stand-in for Minecraft: packs colour channels into an ARGB int.
package net.minecraft.util;

public final class ARGB {
    private ARGB() {}

    public static int color(int red, int green, int blue) { return color(255, red, green, blue); }

    public static int color(int alpha, int red, int green, int blue) {
        return (alpha & 255) << 24 | (red & 255) << 16 | (green & 255) << 8 | blue & 255;
    }

    /** The rgb channels of the colour with an alpha from 0 to 1. */
    public static int color(float alpha, int rgb) { return Math.round(alpha * 255) << 24 | rgb & 0xFFFFFF; }

    public static int alpha(int color) { return color >>> 24; }
}
