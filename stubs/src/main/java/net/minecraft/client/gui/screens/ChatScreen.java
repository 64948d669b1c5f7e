// Stand-in for Minecraft: the chat input; Enter sends the line to the server and closes the screen.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public class ChatScreen extends Screen {
    private final StringBuilder input;

    public ChatScreen(String initial) {
        super(Component.literal("Chat"));
        this.input = new StringBuilder(initial);
    }

    public String getInput() { return input.toString(); }

    @Override
    public boolean isPauseScreen() { return false; }

    @Override
    public boolean keyPressed(KeyEvent event) {
        if (event.key() == InputConstants.KEY_ENTER) {
            // Enter sends any non-empty line as plain chat with no trimming, length limit or
            // filtering; Minecraft's chat input sends a line starting with a slash as a command.
            if (!input.isEmpty()) minecraft.getConnection().sendChat(input.toString());
            minecraft.setScreen(null);
            return true;
        }
        if (event.key() == InputConstants.KEY_BACKSPACE && !input.isEmpty()) {
            input.deleteCharAt(input.length() - 1);
            return true;
        }
        return super.keyPressed(event);
    }

    @Override
    public boolean charTyped(CharacterEvent event) {
        input.appendCodePoint(event.codepoint());
        return true;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        graphics.fill(2, height - 14, width - 2, height - 2, 0x80000000);
        graphics.drawString(input.toString(), 4, height - 12, 0xFFFFFFFF);
    }
}
