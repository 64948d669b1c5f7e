/*
 * Holds one per-player flag for chat casting, with a Codec that stores it under the "chat_casting"
 * field and a StreamCodec that sends it as a single boolean for network sync.
 */
package lgbt.greenhouse.glim.attachment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record ChatCastingAttachment(boolean chatCasting) {
    public static final Codec<ChatCastingAttachment> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        Codec.BOOL.fieldOf("chat_casting").forGetter(ChatCastingAttachment::chatCasting)
    ).apply(instance, ChatCastingAttachment::new));
    /**
     * Encodes only the boolean, so decoding reads exactly that one value back into a new record.
     */
    public static final StreamCodec<ByteBuf, ChatCastingAttachment> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.BOOL, ChatCastingAttachment::chatCasting,
        ChatCastingAttachment::new
    );

    // Equal when the flags are equal.
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ChatCastingAttachment other && other.chatCasting == this.chatCasting;
    }
}
