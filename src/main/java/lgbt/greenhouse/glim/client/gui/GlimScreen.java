package lgbt.greenhouse.glim.client.gui;

import dev.lambdaurora.spruceui.Position;
import dev.lambdaurora.spruceui.screen.SpruceScreen;

import net.minecraft.network.chat.Component;

/**
 * Represents a screen providing utilities for drawing within window-like regions.
 *
 */
public abstract class GlimScreen extends SpruceScreen {
	protected int windowWidth;
	protected int windowHeight;
	protected Position windowPosition = Position.origin();

	protected GlimScreen(Component title) {
		super(title);
	}

	/**
	 * @return the position that centers the window on the screen
	 */
	protected Position centerOfScreen() {
		// Integer division can shift an odd-sized window one pixel up or left.
		return Position.of(width / 2 - windowWidth / 2, height / 2 - windowHeight / 2);
	}

	@Override
	public boolean isPauseScreen() {
		// The game keeps running while the screen is open.
		return false;
	}
}
