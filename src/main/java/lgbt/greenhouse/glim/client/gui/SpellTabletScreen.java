/*
 * Edits the story text stored on a spell tablet item. The public constructor copies the story
 * component from the stack and records its inventory slot; init builds a text area inset inside a
 * centred window sized to 80% of the screen and preloads the story. Closing sends the text and
 * slot to the server. The text area draws no border or background of its own, so only the tablet
 * sprite frames it.
 */
package lgbt.greenhouse.glim.client.gui;

import dev.lambdaurora.spruceui.border.Border;
import dev.lambdaurora.spruceui.render.SpruceGuiGraphics;
import dev.lambdaurora.spruceui.widget.SpruceWidget;
import dev.lambdaurora.spruceui.widget.text.SpruceTextAreaWidget;

import java.util.Objects;

import lgbt.greenhouse.glim.Glim;
import lgbt.greenhouse.glim.component.ModComponents;
import lgbt.greenhouse.glim.network.serverbound.ServerboundUpdateSpellTabletPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * Allows editing Spell Tablets.
 *
 */
public class SpellTabletScreen extends GlimScreen {
	private static final Identifier BG_SPRITE_DARK = Glim.modId("spell_tablet_dark");
	/**
	 * Inset on every side, shrinking the text area by 32 pixels in each dimension so text stays
	 * inside the sprite's border.
	 */
	private static final int NINE_SLICE_OFFSET = 16;
	private @Nullable SpruceTextAreaWidget textArea;
	private @Nullable String contents;
	private int slot;

	private SpellTabletScreen() {
		super(Component.translatable("glim.gui.spell_tablet.title"));
	}

	private SpellTabletScreen(String contents) {
		this();
		this.contents = contents;
	}

	public SpellTabletScreen(ItemStack tabletItem, int slot) {
		// Throws NullPointerException when the stack has no story component, so the screen cannot
		// open on such an item.
		this(Objects.requireNonNull(tabletItem.getComponents().get(ModComponents.SPELL_TABLET_STORY)));
		this.slot = slot;
	}

	@Override
	protected void init() {
		// Dividing by 1.25 gives 80% of the screen, e.g. a width of 400 gives a 320-pixel window;
		// centerOfScreen needs these sizes set first.
		windowWidth = (int) (width / 1.25F);
		windowHeight = (int) (height / 1.25F);
		windowPosition = centerOfScreen();
		textArea = new SpruceTextAreaWidget(windowPosition.copy()
				.move(windowPosition.getX() + NINE_SLICE_OFFSET, windowPosition.getY() + NINE_SLICE_OFFSET),
				windowWidth - 2 * NINE_SLICE_OFFSET, windowHeight - 2 * NINE_SLICE_OFFSET, this.title);
		if (contents != null) textArea.setText(contents);
		// A zero-thickness border that draws nothing, together with the empty background below,
		// leaves the tablet sprite as the only visible frame.
		textArea.setBorder(new Border() {
			@Override
			public int getThickness() {
				return 0;
			}

			@Override
			public void extractRenderState(SpruceGuiGraphics graphics, SpruceWidget widget, int x, int y, float delta) {
			}
		});
		textArea.setBackground((graphics, widget, vOffset, mouseX, mouseY, delta) -> {
		});
		this.addRenderableWidget(textArea);
	}

	@Override
	public void onClose() {
		super.onClose();
		// The text area is null only if init never ran; then no update is sent.
		if (textArea != null) {
			var payload = new ServerboundUpdateSpellTabletPayload(textArea.getText(), slot);
			ClientPlayNetworking.send(payload);
		}
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
		super.extractBackground(graphics, mouseX, mouseY, delta);
		// Drawn after the default background, filling exactly the window rectangle computed in
		// init.
		graphics.blitSprite(RenderPipelines.GUI_TEXTURED, BG_SPRITE_DARK, windowPosition.getX(), windowPosition.getY(), windowWidth, windowHeight);
	}
}
