/*
 * Mod entry point that registers attachments, spells, components, network payloads, creative tabs,
 * items and blocks, then hooks two server events. Chat from a player with chat casting on is sent
 * to everyone with a cast-colored shadow. It is then run as source text through that player's VM,
 * and the resulting stack goes back to the sender as colored components, while normal chat
 * handling is cancelled. On join, a player with the wings attachment is given flight outside
 * creative mode, and the wings flag is set on their abilities.
 */
package lgbt.greenhouse.glim;

import java.util.ArrayList;
import java.util.List;

import lgbt.greenhouse.glim.attachment.ModAttachments;
import lgbt.greenhouse.glim.block.ModBlockSetTypes;
import lgbt.greenhouse.glim.block.ModBlocks;
import lgbt.greenhouse.glim.block.ModWoodTypes;
import lgbt.greenhouse.glim.component.ModComponents;
import lgbt.greenhouse.glim.item.ModItems;
import lgbt.greenhouse.glim.network.ModNetworking;
import lgbt.greenhouse.glim.network.ModServerNetworking;
import lgbt.greenhouse.glim.network.clientbound.ClientboundStackUpdatePayload;
import lgbt.greenhouse.glim.vm.EthosVM;
import lgbt.greenhouse.glim.vm.insn.spell.ModSpells;
import lgbt.greenhouse.glim.vm.quark.Quark;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.OutgoingChatMessage;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ARGB;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Glim implements ModInitializer {
    public static final String MOD_ID = "glim";
    public static final String NAME = "Glim";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * ARGB color with red 56, green 200 and blue 221, used as the text shadow on cast chat.
     */
    public static final int CAST_COLOR = ARGB.color(56, 200, 221);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
        // registries
        ModAttachments.initialize();
        ModSpells.initialize();
        ModComponents.initialize();
        // networking payloads
        ModNetworking.initialize();
        ModServerNetworking.initialize();
        ModCreativeTabs.initialize();
        // items
        ModItems.initialize();
        // blocks
        ModBlockSetTypes.initialize();
        ModWoodTypes.initialize();
        ModBlocks.initialize();

        ServerMessageEvents.ALLOW_CHAT_MESSAGE.register((message, sender, chatType) -> {
            // getAttachedOrCreate gives a player without the attachment its default value before
            // the flag is read.
            if (sender.getAttachedOrCreate(ModAttachments.CHAT_CASTING).chatCasting()) {
                Style shadow = Style.EMPTY.withShadowColor(CAST_COLOR);
                // The decorated content is copied before styling, so the shadow goes only on the
                // rebuilt unsigned message.
                var custom = new OutgoingChatMessage.Player(
                        message.withUnsignedContent(message.decoratedContent()
                                .copy().withStyle(shadow))
                );
                // Broadcasts by hand, because returning false below stops the normal chat
                // broadcast.
                for (ServerPlayer player : sender.level().getServer().getPlayerList().getPlayers()) {
                    player.sendChatMessage(custom, true, chatType);
                }
                EthosVM vm = sender.getAttachedOrCreate(ModAttachments.PLAYER_VM);
                // The plain text of the message is the program run by the sender's own VM in the
                // sender's level.
                vm.execute(sender.level(), sender, message.decoratedContent().getString());
                List<Component> quarks = new ArrayList<>();
                // Each stack entry becomes a literal of its toString, colored by its type's color,
                // in stack iteration order.
                for (Quark<?> quark : vm.getStack()) {
                    quarks.add(Component.literal(quark.toString()).withColor(quark.type().getColor()));
                }
                // Only the sender receives this stack snapshot.
                ServerPlayNetworking.send(sender, new ClientboundStackUpdatePayload(quarks));
                return false;
            }
            // Chat from players who are not casting passes through unchanged.
            return true;
        });

        ServerPlayerEvents.JOIN.register(player -> {
            if (player.getAttachedOrCreate(ModAttachments.WINGS)) {
                // Creative mode already allows flight, so abilities change only outside it, while
                // the wings flag is set in both cases.
                if (!player.gameMode().isCreative()) {
                    player.getAbilities().mayfly = true;
                    player.getAbilities().flying = true;
                    // Sends the changed flight abilities to the client.
                    player.onUpdateAbilities();
                }
                ((Ext_Abilities) player.getAbilities()).glim$setHasWings(true);
            }
        });
    }

    /**
     * Builds an identifier in the glim namespace, for example modId("blink") gives glim:blink.
     */
    public static Identifier modId(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
