/*
 * Registers the client-side handlers for the two server payloads. One opens the tablet editor for
 * the held item. The other stores the server's stack display in GlimClient.quarks.
 */
package lgbt.greenhouse.glim.client.network;

import lgbt.greenhouse.glim.client.GlimClient;
import lgbt.greenhouse.glim.client.gui.SpellTabletScreen;
import lgbt.greenhouse.glim.item.ModItems;
import lgbt.greenhouse.glim.network.clientbound.ClientboundOpenSpellTabletPayload;
import lgbt.greenhouse.glim.network.clientbound.ClientboundStackUpdatePayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.world.entity.player.Inventory;

public final class ModClientNetworking {
	private ModClientNetworking() {}

	public static void initialize() {
		ClientPlayNetworking.registerGlobalReceiver(ClientboundOpenSpellTabletPayload.TYPE, (payload, context) -> {
			Inventory inventory = context.player().getInventory();
			// The open request carries no item, so it is ignored unless the selected item is still
			// a spell tablet; the screen is built from that stack and its slot.
			if (!inventory.getSelectedItem().is(ModItems.SPELL_TABLET))
				return;

			context.client().setScreen(new SpellTabletScreen(inventory.getSelectedItem(), inventory.getSelectedSlot()));
		});

		ClientPlayNetworking.registerGlobalReceiver(ClientboundStackUpdatePayload.TYPE, (payload, context) -> {
			// Replaces the whole stored list with the received lines rather than merging them.
			GlimClient.quarks = payload.quarks();
		});
	}
}
