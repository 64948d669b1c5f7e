// Stand-in for Minecraft: a chat message on its way to a player.
package net.minecraft.network.chat;

public interface OutgoingChatMessage {
    Component content();

    record Player(PlayerChatMessage message) implements OutgoingChatMessage {
        @Override
        public Component content() { return message.decoratedContent(); }
    }
}
