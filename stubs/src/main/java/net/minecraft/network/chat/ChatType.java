// Stand-in for Minecraft: how a chat line is shown, bound to its sender's name.
package net.minecraft.network.chat;

public record ChatType(String format) {
    public static final ChatType CHAT = new ChatType("<%s> %s");

    public static Bound bind(ChatType type, String senderName) { return new Bound(type, senderName); }

    public record Bound(ChatType chatType, String name) {
        /** The line as players see it; the content's style (colour, shadow) is kept. */
        public Component decorate(Component content) {
            return Component.literal(String.format(chatType.format(), name, content.getString())).withStyle(content.getStyle());
        }
    }
}
