// Stand-in for SpruceUI: a widget background.
package dev.lambdaurora.spruceui.background;

import dev.lambdaurora.spruceui.render.SpruceGuiGraphics;
import dev.lambdaurora.spruceui.widget.SpruceWidget;

@FunctionalInterface
public interface Background {
	void extractRenderState(SpruceGuiGraphics graphics, SpruceWidget widget, int vOffset, int mouseX, int mouseY, float delta);
}
