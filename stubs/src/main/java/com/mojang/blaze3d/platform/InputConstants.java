// Stand-in for Minecraft's Blaze3D: kinds of input keys.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_ENTER = 257;
    public static final int KEY_ESCAPE = 256;
    public static final int KEY_BACKSPACE = 259;

    private InputConstants() {}

    public enum Type {
        KEYSYM, SCANCODE, MOUSE
    }
}
