package lgbt.greenhouse.glim.example;

import com.mojang.blaze3d.platform.InputConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.server.IntegratedServer;

/**
 * The start: a world with one player who opens the chat and presses the casting key; then each
 * line of standard input is that player's chat. Prints what the player sees.
 */
public final class ChatCastingExample {
    private static final int CASTING_KEY = 346;

    public static void main(String[] args) throws IOException {
        IntegratedServer server = IntegratedServer.start();
        Minecraft client = server.client();
        server.joinLocal("Player");
        client.setScreen(new ChatScreen(""));
        client.pressKey(CASTING_KEY);
        show(client);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            client.setScreen(new ChatScreen(""));
            client.typeText(line);
            client.pressKey(InputConstants.KEY_ENTER);
            show(client);
        }
    }

    /** Prints the chat lines not yet shown and the stack lines the HUD draws. */
    private static void show(Minecraft client) {
        client.chat.forEach(line -> System.out.println("[chat] " + line.getString()));
        client.chat.clear();
        client.extractFrame().log.stream().filter(entry -> entry.startsWith("text RIGHT")).map(entry -> "[hud] " + entry.substring(entry.indexOf(": ") + 2)).forEach(System.out::println);
    }
}
