/*
 * Handles use of the spell tablet, on the server only. Sneaking sends a payload that makes the
 * client open the editor for the held tablet. Otherwise the player's virtual machine runs the
 * tablet's story text. Each quark left on the machine's stack is turned into a line of text
 * coloured by its type, and the lines are sent to the client for display.
 */
package lgbt.greenhouse.glim.item;

import java.util.ArrayList;
import java.util.List;

import lgbt.greenhouse.glim.attachment.ModAttachments;
import lgbt.greenhouse.glim.component.ModComponents;
import lgbt.greenhouse.glim.network.clientbound.ClientboundOpenSpellTabletPayload;
import lgbt.greenhouse.glim.network.clientbound.ClientboundStackUpdatePayload;
import lgbt.greenhouse.glim.vm.EthosVM;
import lgbt.greenhouse.glim.vm.quark.Quark;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class SpellTabletItem extends Item {
	public SpellTabletItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		super.use(level, player, hand);

		if (!level.isClientSide()) {
			// Sneaking opens the editor instead of running the story.
			if (!player.isShiftKeyDown()) {
				level.playPlayerSound(SoundEvents.ALLAY_ITEM_GIVEN, SoundSource.PLAYERS, 1F, 1F);

				// The machine is a per-player attachment, created on first use and reused after
				// that.
				EthosVM vm = player.getAttachedOrCreate(ModAttachments.PLAYER_VM);
				// A tablet without the story component runs as empty text.
				vm.execute((ServerLevel) level, (ServerPlayer) player, player.getItemInHand(hand).getOrDefault(ModComponents.SPELL_TABLET_STORY, ""));

				List<Component> quarks = new ArrayList<>();
				// One coloured line per stack entry, in the order the machine's stack yields them.
				for (Quark<?> quark : vm.getStack()) {
					quarks.add(Component.literal(quark.toString()).withColor(quark.type().getColor()));
				}

				ServerPlayNetworking.send(((ServerPlayer) player), new ClientboundStackUpdatePayload(quarks));
			} else {
				ServerPlayNetworking.send(((ServerPlayer) player), new ClientboundOpenSpellTabletPayload());
			}
		}

		// Reported on both client and server, whichever branch ran.
		return InteractionResult.SUCCESS_SERVER;
	}
}
