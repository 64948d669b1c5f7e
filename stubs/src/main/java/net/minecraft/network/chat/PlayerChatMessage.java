// Stand-in for Minecraft: a player's chat line, with content that may be replaced unsigned.
package net.minecraft.network.chat;

import org.jspecify.annotations.Nullable;

public record PlayerChatMessage(String signedContent, @Nullable Component unsignedContent) {
    public static PlayerChatMessage unsigned(String content) { return new PlayerChatMessage(content, null); }

    public PlayerChatMessage withUnsignedContent(Component content) { return new PlayerChatMessage(signedContent, content); }

    public Component decoratedContent() { return unsignedContent != null ? unsignedContent : Component.literal(signedContent); }
}
