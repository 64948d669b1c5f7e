/*
 * Draws a vertical perception gauge on the HUD that slides in from the left edge while show is
 * true and back out while it is false. The slide moves one pixel per call, so its speed follows
 * the frame rate. The fill height comes from the player's perception attachment fraction, drawn
 * bottom-up over an empty bar.
 */
package lgbt.greenhouse.glim.client.gui;

import lgbt.greenhouse.glim.Glim;
import lgbt.greenhouse.glim.attachment.ModAttachments;
import lgbt.greenhouse.glim.attachment.PerceptionAttachment;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

/**
 * Renders the player's Perception Bar.
 *
 */
public final class PerceptionBarUtil {
	private static final Identifier PERCEPTION_BAR = Glim.modId("perception_bar");
	private static final int SPRITE_SIZE = 128;
	private static final int BAR_WIDTH = 16;
	private static final int BAR_HEIGHT = 128;
	/**
	 * Slide runs from -16, fully off-screen, to 8, giving 24 one-pixel steps in each direction.
	 */
	private static final int START_SLIDE = -BAR_WIDTH;
	private static final int END_SLIDE = BAR_WIDTH / 2;
	private static final int SLIDE_DELTA = 1;
	/**
	 * Whether to show the perception bar.
	 */
	public static boolean show = false;
	private static int slide = START_SLIDE;

	private PerceptionBarUtil() {}

	/**
	 * @param graphics     the graphics object to draw on
	 * @param deltaTracker the delta tracker state
	 */
	public static void extract(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
		if (show && slide < END_SLIDE)
			slide += SLIDE_DELTA;
		else if (!show && slide > START_SLIDE)
			slide -= SLIDE_DELTA;

		// Once fully slid out the bar is skipped entirely; while sliding out it still draws.
		if (!show && slide == START_SLIDE) {
			return;
		}

		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.player == null || !minecraft.player.hasAttached(ModAttachments.PERCEPTION)) {
			return;
		}
		PerceptionAttachment perception = minecraft.player.getAttached(ModAttachments.PERCEPTION);

		int x = slide;
		int y = 8;

		float fraction = perception.getFraction();
		// The cast truncates, so a fraction of 0.5 gives 64 pixels and 0.999 gives 127.
		int fillHeight = (int) (BAR_HEIGHT * fraction);

		// The empty bar comes from the sprite's left 16-pixel column; the fill comes from the next
		// column, offset by 128 minus fillHeight in both source and screen y so it grows upward
		// from the bottom.
		graphics.blitSprite(RenderPipelines.GUI_TEXTURED, PERCEPTION_BAR, SPRITE_SIZE, SPRITE_SIZE, 0, 0, x, y, BAR_WIDTH,
				BAR_HEIGHT);
		graphics.blitSprite(RenderPipelines.GUI_TEXTURED, PERCEPTION_BAR, SPRITE_SIZE, SPRITE_SIZE, BAR_WIDTH,
				BAR_HEIGHT - fillHeight, x, y + (BAR_HEIGHT - fillHeight), BAR_WIDTH, fillHeight);
	}
}
