/*
 * Drives the client through chat to cover chat casting. Pressing the casting key with chat open
 * turns casting on for both the server and client copies of the player, plays a sound and tints
 * the chat box. A line sent while casting is on is broadcast with the cast shadow colour and runs
 * on the caster's VM, and the HUD draws the resulting stack. When casting is off, a line stays
 * plain chat and no VM is created.
 */
package lgbt.greenhouse.glim.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import lgbt.greenhouse.glim.Glim;
import lgbt.greenhouse.glim.attachment.ModAttachments;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;

import org.junit.jupiter.api.Test;

class ChatCastingTest {
    private static List<String> stackLines(Minecraft client) {
        // Stack lines are the right-aligned text entries in the frame's draw log.
        return client.extractFrame().log.stream().filter(entry -> entry.startsWith("text RIGHT")).toList();
    }

    private static void chat(Minecraft client, String line) {
        client.setScreen(new ChatScreen(""));
        client.typeText(line);
        client.pressKey(InputConstants.KEY_ENTER);
    }

    @Test
    void castingKeyTogglesCastingAndCastLinesReachEveryoneAndTheHud() {
        IntegratedServer server = IntegratedServer.start();
        Minecraft client = server.client();
        ServerPlayer caster = server.joinLocal("Caster");
        ServerPlayer other = server.join("Other");
        client.setScreen(new ChatScreen(""));
        // Key code 346 is the casting key; it is pressed while the chat screen is open.
        client.pressKey(346);
        assertTrue(caster.getAttached(ModAttachments.CHAT_CASTING).chatCasting());
        assertTrue(client.player.getAttached(ModAttachments.CHAT_CASTING).chatCasting());
        assertEquals(SoundEvents.ALLAY_ITEM_GIVEN, client.getSoundManager().played.get(client.getSoundManager().played.size() - 1).getSound());
        // The key toggles casting without typing anything into the chat input.
        assertEquals("", ((ChatScreen) client.screen).getInput());
        // This fill is the tint drawn behind the chat input while casting is on.
        assertTrue(client.extractFrame().log.contains("fill 2,256 to 478,268 color #3F38C8DD"));

        chat(client, "creative successive double");
        Component received = other.receivedMessages.get(0);
        assertEquals("<Caster> creative successive double", received.getString());
        assertEquals(Glim.CAST_COLOR, received.getStyle().getShadowColor());
        // The caster receives exactly one message, so the cast line is not sent to them twice.
        assertEquals(1, caster.receivedMessages.size());
        List<String> lines = stackLines(client);
        assertTrue(lines.get(0).endsWith(": Stack:"));
        // The first line is the "Stack:" header, and the one number quark follows it right-aligned
        // at x 478 in NUMBER's colour, #FFAA00.
        assertTrue(lines.get(1).startsWith("text RIGHT 478,104") && lines.get(1).endsWith("color #FFAA00: 2"), lines.get(1));

        client.getConnection().disconnect();
        assertFalse(server.getPlayerList().getPlayers().contains(caster));
        // Disconnecting removes the player from the server and empties the client's list of
        // quarks.
        assertEquals(List.of(), GlimClient.quarks.stream().toList());
    }

    @Test
    void withCastingOffALineIsPlainChat() {
        IntegratedServer server = IntegratedServer.start();
        ServerPlayer speaker = server.joinLocal("Speaker");
        chat(server.client(), "creative successive");
        assertEquals(List.of("<Speaker> creative successive"), speaker.receivedMessages.stream().map(Component::getString).toList());
        assertEquals(null, speaker.receivedMessages.get(0).getStyle().getShadowColor());
        // No VM attachment is created when casting is off, so the line never reaches the VM.
        assertFalse(speaker.hasAttached(ModAttachments.PLAYER_VM));
        assertTrue(stackLines(server.client()).isEmpty());
    }
}
