// Stand-in for SpruceUI: a widget border.
package dev.lambdaurora.spruceui.border;

import dev.lambdaurora.spruceui.render.SpruceGuiGraphics;
import dev.lambdaurora.spruceui.widget.SpruceWidget;

public interface Border {
	void extractRenderState(SpruceGuiGraphics graphics, SpruceWidget widget, int x, int y, float delta);

	int getThickness();
}
