/*
 * Wires the client side of chat casting and its HUD: a key binding that works only inside the chat
 * screen, tick and connection listeners, and two HUD layers. Static fields carry state between
 * these callbacks: chatCasting is written only by the player's chat-casting attachment listener
 * and read by the key handler and HUD, while chatCastingAlpha is advanced by the stack HUD layer
 * and read by the chat screen strip. The key press only asks the server to flip the mode, and the
 * local flag follows once the attachment changes. Disconnecting clears all of this state.
 */
package lgbt.greenhouse.glim.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.Collection;
import java.util.List;

import lgbt.greenhouse.glim.Glim;
import lgbt.greenhouse.glim.attachment.ModAttachments;
import lgbt.greenhouse.glim.client.gui.PerceptionBarUtil;
import lgbt.greenhouse.glim.client.network.ModClientNetworking;
import lgbt.greenhouse.glim.item.ModItems;
import lgbt.greenhouse.glim.network.serverbound.ServerboundSetChatCastingPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.ActiveTextCollector;
import net.minecraft.client.gui.TextAlignment;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.ARGB;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

import org.jspecify.annotations.Nullable;

/**
 * Represents the entrypoint for the client side.
 *
 */
public class GlimClient implements ClientModInitializer {
	/**
	 * Whether the player is chat casting.
	 */
	private static boolean chatCasting = false;
	/**
	 * The alpha value of the chat casting HUD element.
	 */
	private static float chatCastingAlpha = 0F;
	/**
	 * Peak opacity of the chat-screen strip: 63/255 is about 0.247, scaled by chatCastingAlpha in
	 * 0..1, so a full fade-in gives roughly a quarter-opaque strip.
	 */
	private static final float CHAT_CASTING_ALPHA_TARGET = 63F / 255F;
	/**
	 * A collection of quarks associated with the player.
	 */
	public static Collection<Component> quarks = List.of();
	/**
	 * Last player object seen by the tick listener, compared by reference so the attachment
	 * listener is registered once per new player instance.
	 */
	private static @Nullable Player oldPlayer = null;

	@Override
	public void onInitializeClient() {
		// Only consulted by the chat screen key handler below, so pressing it elsewhere has no
		// effect here.
		var toggleChatCastingKey = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.glim.panasi",
				InputConstants.Type.KEYSYM, 346, KeyMapping.Category.GAMEPLAY));

		ModClientNetworking.initialize();

		// Resets so the next connection starts with casting off, the strip fully faded and an
		// empty stack.
		ClientPlayConnectionEvents.DISCONNECT.register(((listener, minecraft) -> {
			chatCasting = false;
			chatCastingAlpha = 0;
			quarks = List.of();
		}));
		ClientTickEvents.START_CLIENT_TICK.register(minecraft -> {
			// A different or newly null player object means the previous listener belongs to a
			// stale instance, so a fresh one is attached.
			if (oldPlayer != minecraft.player) {
				oldPlayer = minecraft.player;
				if (minecraft.player == null)
					return;
				minecraft.player.onAttachedSet(ModAttachments.CHAT_CASTING).register((oldValue, newValue) -> {
					// A null new value means the attachment was removed; chatCasting then keeps
					// its last value.
					if (newValue == null)
						return;

					chatCasting = newValue.chatCasting();
				});
			}
			// Refreshed every tick from the main hand; PerceptionBarUtil slides the bar in or out
			// from this flag.
			if (minecraft.player != null)
				PerceptionBarUtil.show = minecraft.player.getItemBySlot(EquipmentSlot.MAINHAND).is(ModItems.PERCEPTION_BAR);
		});
		ScreenEvents.BEFORE_INIT.register((minecraft, initScreen, scaledWidth, scaledHeight) -> {
			if (!(initScreen instanceof ChatScreen))
				return;

			ScreenKeyboardEvents.allowKeyPress(initScreen).register((screen, keyEvent) -> {
				// The sound is picked from the current local flag and the payload requests its
				// opposite; returning false consumes the key so it is not typed into the chat box.
				if (toggleChatCastingKey.matches(keyEvent) && minecraft.player != null) {
					// Just toggled chat casting mode
					if (!chatCasting) {
						// Play the "quark got enhanced!" sound effect
						minecraft.getSoundManager().play(new SimpleSoundInstance(SoundEvents.ALLAY_ITEM_GIVEN, SoundSource.UI, 1F, 1F, minecraft.player.getRandom(), minecraft.player.blockPosition()));
					} else {
						// Play the "quark got destroyed :(" sound effect
						minecraft.getSoundManager().play(new SimpleSoundInstance(SoundEvents.ALLAY_ITEM_TAKEN, SoundSource.UI, 1F, 1F, minecraft.player.getRandom(), minecraft.player.blockPosition()));
					}

					ClientPlayNetworking.send(new ServerboundSetChatCastingPayload(!chatCasting));
					return false;
				}

				return true;
			});

			// Draws a 12-pixel-high strip inset 2 pixels from the sides and bottom; at alpha 1 its
			// opacity is CHAT_CASTING_ALPHA_TARGET, at 0 it is invisible.
			ScreenEvents.afterExtract(initScreen).register((screen, graphics, mouseX, mouseY, tickDelta) -> {
				graphics.fill(2, screen.height - 14, screen.width - 2, screen.height - 2,
						ARGB.color(chatCastingAlpha * CHAT_CASTING_ALPHA_TARGET, Glim.CAST_COLOR));
			});
		});

		HudElementRegistry.attachElementBefore(VanillaHudElements.MISC_OVERLAYS, Glim.modId("perception"), PerceptionBarUtil::extract);
		HudElementRegistry.attachElementBefore(VanillaHudElements.SCOREBOARD, Glim.modId("stack"), (graphics, deltaTracker) -> {
			float tickProgress = deltaTracker.getGameTimeDeltaTicks();
			// Anonymous holder so the GUI size is read once per frame and referenced as
			// screen.width and screen.height.
			var screen = new Object() {
				final int height = graphics.guiHeight();
				final int width = graphics.guiWidth();
			};

			// Fades by tickProgress/2.5 per draw, clamped to 0..1; with tickProgress 0.5 each
			// frame adds 0.2, reaching full after 5 frames. The fade advances only while this
			// layer is drawn.
			if (chatCasting)
				chatCastingAlpha = Math.min(chatCastingAlpha + (tickProgress / 2.5F), 1F);
			else
				chatCastingAlpha = Math.max(chatCastingAlpha - (tickProgress / 2.5F), 0F);

			if (chatCastingAlpha > 0) {
				ActiveTextCollector.Parameters parameters = graphics.textRenderer().defaultParameters();
				ActiveTextCollector.Parameters fadedParameters = new ActiveTextCollector.Parameters(parameters.pose(),
						chatCastingAlpha, parameters.scissor());
				// Header sits right-aligned 2 pixels from the right edge at one third of the GUI
				// height.
				graphics.textRenderer().accept(TextAlignment.RIGHT, screen.width - 2, screen.height / 3, fadedParameters,
						Component.translatable("glim.vm.stack"));
				int lineIndex = 0;
				for (Component quark : quarks) {
					// Each quark is split on newlines and every line keeps the quark's style;
					// lineIndex runs across all quarks, so a two-line quark followed by a one-line
					// quark lands at offsets 14, 28 and 42 below the header.
					String[] strings = quark.getString().split("\\n");
					for (String string : strings) {
						graphics.textRenderer().accept(TextAlignment.RIGHT, screen.width - 2, screen.height / 3 + 14
								* (lineIndex + 1), fadedParameters, Component.literal(string).withStyle(quark.getStyle()));
						lineIndex++;
					}
				}
			}
		});
	}
}
