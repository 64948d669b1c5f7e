/*
 * Installs server handlers for the two serverbound payloads. One writes the sent tablet text into
 * the item in the named slot of the sender. The other stores the sender's chat-casting choice as
 * an attachment on the player.
 */
package lgbt.greenhouse.glim.network;

import lgbt.greenhouse.glim.attachment.ChatCastingAttachment;
import lgbt.greenhouse.glim.attachment.ModAttachments;
import lgbt.greenhouse.glim.component.ModComponents;
import lgbt.greenhouse.glim.item.ModItems;
import lgbt.greenhouse.glim.network.serverbound.ServerboundSetChatCastingPayload;
import lgbt.greenhouse.glim.network.serverbound.ServerboundUpdateSpellTabletPayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.item.ItemStack;

public final class ModServerNetworking {
	
	private ModServerNetworking() {}
	
	public static void initialize() {
		ServerPlayNetworking.registerGlobalReceiver(ServerboundUpdateSpellTabletPayload.TYPE, (payload, context) -> {
			ServerPlayer player = context.player();
			SlotAccess slot = player.getSlot(payload.slot());
			// A slot index the player does not have yields null, and the client is disconnected.
			if (slot == null) {
				player.connection.disconnect(Component.literal("No."));
				return;
			}
			ItemStack stack = slot.get();
			// A valid slot holding anything other than a spell tablet is ignored without
			// disconnecting.
			if (!stack.is(ModItems.SPELL_TABLET)) return;
			stack.set(ModComponents.SPELL_TABLET_STORY, payload.content());
		});
		ServerPlayNetworking.registerGlobalReceiver(ServerboundSetChatCastingPayload.TYPE, (payload, context) -> {
			// Each packet replaces any earlier attachment with a fresh one holding the sent value.
			context.player().setAttached(ModAttachments.CHAT_CASTING, new ChatCastingAttachment(payload.chatCasting()));
		});
	}
}
