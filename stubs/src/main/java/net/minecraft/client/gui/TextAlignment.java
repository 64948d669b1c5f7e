// Stand-in for Minecraft: how text lines up with its x position.
package net.minecraft.client.gui;

public enum TextAlignment {
    LEFT, CENTER, RIGHT
}
