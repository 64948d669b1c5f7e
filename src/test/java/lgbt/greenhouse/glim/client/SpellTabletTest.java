/*
 * Covers the spell tablet. A sneak-use opens the editor on the client; closing it with Escape
 * stores the typed story on the tablet in the server inventory, and a later use without sneaking
 * casts that story. The server acts on the update packet only when the slot holds a tablet, and it
 * disconnects a sender that names a slot that does not exist.
 */
package lgbt.greenhouse.glim.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import lgbt.greenhouse.glim.client.gui.SpellTabletScreen;
import lgbt.greenhouse.glim.component.ModComponents;
import lgbt.greenhouse.glim.item.ModItems;
import lgbt.greenhouse.glim.network.serverbound.ServerboundUpdateSpellTabletPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class SpellTabletTest {
    @Test
    void sneakUseOpensTheEditorAndTheNextUseCastsTheEditedStory() {
        IntegratedServer server = IntegratedServer.start();
        Minecraft client = server.client();
        ServerPlayer player = server.joinLocal("Scribe");
        // The tablet goes in the selected slot and the inventory is synced, because the client
        // opens the editor only when its own selected slot holds a tablet.
        player.getInventory().setSelectedSlot(2);
        player.getInventory().setItem(2, new ItemStack(ModItems.SPELL_TABLET));
        player.syncInventory();

        player.setShiftKeyDown(true);
        player.useItem(InteractionHand.MAIN_HAND);
        assertInstanceOf(SpellTabletScreen.class, client.screen);
        // The editor draws the dark tablet background as a 384x216 sprite at 48,27.
        assertTrue(client.extractFrame().log.contains("sprite glim:spell_tablet_dark at 48,27 size 384x216"));
        client.typeText("creative successivee");
        // The extra "e" is typed and then deleted, so the stored story also shows that backspace
        // edits reach the saved text.
        client.pressKey(InputConstants.KEY_BACKSPACE);
        client.pressKey(InputConstants.KEY_ESCAPE);
        assertNull(client.screen);
        // Escape both closes the screen and sends the story to the server, which stores it in slot
        // 2's story component.
        assertEquals("creative successive", player.getInventory().getItem(2).get(ModComponents.SPELL_TABLET_STORY));

        player.setShiftKeyDown(false);
        player.useItem(InteractionHand.MAIN_HAND);
        // "creative successive" leaves 1 on the stack, the client receives that stack, and the
        // cast plays the allay sound.
        assertEquals(List.of("1"), GlimClient.quarks.stream().map(Component::getString).toList());
        assertEquals(SoundEvents.ALLAY_ITEM_GIVEN, player.level().sounds.get(player.level().sounds.size() - 1).sound());
    }

    @Test
    void sneakUseWithoutATabletSelectedOnTheClientOpensNothing() {
        IntegratedServer server = IntegratedServer.start();
        ServerPlayer player = server.joinLocal("Juggler");
        player.getInventory().setItem(0, new ItemStack(ModItems.SPELL_TABLET));
        player.setShiftKeyDown(true);
        // The client was not told about the tablet yet, so its selected slot is empty.
        player.getItemInHand(InteractionHand.MAIN_HAND).use(player.level(), player, InteractionHand.MAIN_HAND);
        assertNull(server.client().screen);
    }

    @Test
    void aSlotWithoutATabletIsLeftAndOneThatDoesNotExistDisconnectsTheSender() {
        IntegratedServer server = IntegratedServer.start();
        ServerPlayer player = server.joinLocal("Cheater");
        player.getInventory().setItem(0, new ItemStack(ModItems.CERULIUM_DUST));
        // Slot 0 holds dust, so the story is not stored on it and the sender stays connected.
        ClientPlayNetworking.send(new ServerboundUpdateSpellTabletPayload("creative", 0));
        assertNull(player.getInventory().getItem(0).get(ModComponents.SPELL_TABLET_STORY));
        // Slot 99 is out of range, which disconnects the sender with the reason "No.".
        ClientPlayNetworking.send(new ServerboundUpdateSpellTabletPayload("creative", 99));
        assertEquals("No.", player.connection.getDisconnectReason().getString());
        assertFalse(server.getPlayerList().getPlayers().contains(player));
    }
}
