// Stand-in for SpruceUI: a widget at a position with a size, drawing its background, its border, then itself.
package dev.lambdaurora.spruceui.widget;

import dev.lambdaurora.spruceui.Position;
import dev.lambdaurora.spruceui.background.Background;
import dev.lambdaurora.spruceui.border.Border;
import dev.lambdaurora.spruceui.render.SpruceGuiGraphics;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class SpruceWidget implements Renderable, GuiEventListener {
	protected final Position position;
	protected final int width;
	protected final int height;
	protected Border border;
	protected Background background;

	protected SpruceWidget(Position position, int width, int height) {
		this.position = position;
		this.width = width;
		this.height = height;
	}

	public void setBorder(Border border) { this.border = border; }

	public void setBackground(Background background) { this.background = background; }

	@Override
	public void extractRenderState(GuiGraphicsExtractor vanilla, int mouseX, int mouseY, float delta) {
		// This stub draws on every call. SpruceUI's widgets skip drawing while hidden, and this
		// stub keeps no visibility state.
		SpruceGuiGraphics graphics = new SpruceGuiGraphics(vanilla);
		if (background != null) background.extractRenderState(graphics, this, 0, mouseX, mouseY, delta);
		if (border != null) border.extractRenderState(graphics, this, position.getX(), position.getY(), delta);
		extractWidget(graphics, mouseX, mouseY, delta);
	}

	protected abstract void extractWidget(SpruceGuiGraphics graphics, int mouseX, int mouseY, float delta);
}
