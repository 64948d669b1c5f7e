/*
 * Client-to-server payload that carries one chat-casting flag. type() returns the shared TYPE id,
 * which is built under the mod's namespace.
 */
package lgbt.greenhouse.glim.network.serverbound;

import lgbt.greenhouse.glim.Glim;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record ServerboundSetChatCastingPayload(boolean chatCasting) implements CustomPacketPayload {

    public static final Type<ServerboundSetChatCastingPayload> TYPE = new Type<>(Glim.modId("set_chat_casting"));
    /**
     * The flag is written and read as a single boolean, and decoding rebuilds the record through
     * its constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ServerboundSetChatCastingPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, ServerboundSetChatCastingPayload::chatCasting,
            ServerboundSetChatCastingPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
