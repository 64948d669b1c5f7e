// Stand-in for Minecraft: stream codecs for plain values and collections.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.util.Collection;
import java.util.function.IntFunction;
import net.minecraft.network.FriendlyByteBuf;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Boolean> BOOL = new StreamCodec<>() {
        public Boolean decode(ByteBuf input) { return input.readBoolean(); }

        public void encode(ByteBuf output, Boolean value) { output.writeBoolean(value); }
    };
    public static final StreamCodec<ByteBuf, Integer> INT = new StreamCodec<>() {
        public Integer decode(ByteBuf input) { return input.readInt(); }

        public void encode(ByteBuf output, Integer value) { output.writeInt(value); }
    };
    public static final StreamCodec<ByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        public Integer decode(ByteBuf input) { return FriendlyByteBuf.readVarInt(input); }

        public void encode(ByteBuf output, Integer value) { FriendlyByteBuf.writeVarInt(output, value); }
    };
    /**
     * Minecraft's STRING_UTF8 rejects strings longer than 32767 characters; this stub has no
     * length limit.
     */
    public static final StreamCodec<ByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
        public String decode(ByteBuf input) { return FriendlyByteBuf.readUtf(input); }

        public void encode(ByteBuf output, String value) { FriendlyByteBuf.writeUtf(output, value); }
    };

    private ByteBufCodecs() {}

    public static <B extends ByteBuf, V, C extends Collection<V>> StreamCodec<B, C> collection(IntFunction<C> factory, StreamCodec<? super B, V> elementCodec) {
        return new StreamCodec<>() {
            public C decode(B input) {
                int size = FriendlyByteBuf.readVarInt(input);
                C collection = factory.apply(size);
                for (int i = 0; i < size; i++) collection.add(elementCodec.decode(input));
                return collection;
            }

            public void encode(B output, C value) {
                FriendlyByteBuf.writeVarInt(output, value.size());
                for (V element : value) elementCodec.encode(output, element);
            }
        };
    }
}
