// Stand-in for Minecraft: chat text, literal or translated through assets/<ns>/lang/en_us.json.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0], Style.EMPTY);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args, Style.EMPTY);
    }

    /** The plain text, with translations resolved and arguments filled in. */
    String getString();

    Style getStyle();

    MutableComponent copy();
}
