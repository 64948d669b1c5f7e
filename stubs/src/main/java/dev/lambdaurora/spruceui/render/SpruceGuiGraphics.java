// Stand-in for SpruceUI: the graphics that widgets, borders and backgrounds draw with.
package dev.lambdaurora.spruceui.render;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public record SpruceGuiGraphics(GuiGraphicsExtractor vanilla) {
}
