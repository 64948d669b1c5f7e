// Stand-in for Minecraft: writes a component (text or key, arguments, style) to bytes and back.
package net.minecraft.network.chat;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class ComponentSerialization {
    public static final StreamCodec<RegistryFriendlyByteBuf, Component> STREAM_CODEC = new StreamCodec<>() {
        public Component decode(RegistryFriendlyByteBuf input) { return read(input); }

        public void encode(RegistryFriendlyByteBuf output, Component value) { write(output, value); }
    };

    private ComponentSerialization() {}

    private static void write(ByteBuf out, Component component) {
        // Minecraft encodes every kind of component and all style fields; this stub keeps only the
        // text or key, the arguments, colour and shadow colour, and flattens other components to
        // plain text.
        MutableComponent mutable = component instanceof MutableComponent m ? m : Component.literal(component.getString());
        boolean translatable = mutable.translationKey() != null;
        out.writeBoolean(translatable);
        FriendlyByteBuf.writeUtf(out, translatable ? mutable.translationKey() : mutable.literalText());
        FriendlyByteBuf.writeVarInt(out, mutable.args().length);
        for (Object arg : mutable.args()) write(out, arg instanceof Component c ? c : Component.literal(String.valueOf(arg)));
        writeOptionalInt(out, mutable.getStyle().color());
        writeOptionalInt(out, mutable.getStyle().shadowColor());
    }

    private static MutableComponent read(ByteBuf in) {
        boolean translatable = in.readBoolean();
        String text = FriendlyByteBuf.readUtf(in);
        Object[] args = new Object[FriendlyByteBuf.readVarInt(in)];
        for (int i = 0; i < args.length; i++) args[i] = read(in);
        Integer color = readOptionalInt(in);
        Integer shadow = readOptionalInt(in);
        MutableComponent component = translatable ? Component.translatable(text, args) : Component.literal(text);
        return component.withStyle(new Style(color, shadow));
    }

    private static void writeOptionalInt(ByteBuf out, Integer value) {
        out.writeBoolean(value != null);
        if (value != null) out.writeInt(value);
    }

    private static Integer readOptionalInt(ByteBuf in) { return in.readBoolean() ? in.readInt() : null; }
}
