/*
 * Tracks an entity's current and maximum perception. change is the only mutator here: it reads the
 * attachment, clamps the sum into 0..max, stores a new record and returns the part of the delta
 * that did not fit.
 */
package lgbt.greenhouse.glim.attachment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.entity.LivingEntity;

public record PerceptionAttachment(long perception, long maxPerception) {
    public static final Codec<PerceptionAttachment> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        ExtraCodecs.NON_NEGATIVE_LONG.fieldOf("perception").forGetter(PerceptionAttachment::perception),
        ExtraCodecs.POSITIVE_LONG.fieldOf("max_perception").forGetter(PerceptionAttachment::maxPerception)
    ).apply(instance, PerceptionAttachment::new));
    /**
     * Writes perception and then maxPerception as two raw longs, and decode must read them back in
     * that same order.
     */
    public static StreamCodec<ByteBuf, PerceptionAttachment> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public PerceptionAttachment decode(ByteBuf input) {
            return new PerceptionAttachment(input.readLong(), input.readLong());
        }

        @Override
        public void encode(ByteBuf output, PerceptionAttachment value) {
            output.writeLong(value.perception);
            output.writeLong(value.maxPerception);
        }
    };

    /**
     * Fill ratio, for example 64 of 256 gives 0.25.
     */
    public float getFraction() {
        return (float)this.perception / this.maxPerception;
    }

    /**
     * Creates the default attachment if it is missing, then adds delta and returns the excess
     * beyond the range. With max 256, 200 + 100 stores 256 and returns 44, and 200 - 250 stores 0
     * and returns -50. Any result inside the range is stored as is and returns 0.
     */
    public static long change(LivingEntity entity, long delta) {
        PerceptionAttachment attachment = entity.getAttachedOrCreate(ModAttachments.PERCEPTION);
        long perception = attachment.perception();
        long maxPerception = attachment.maxPerception();
        long newPerception = perception + delta;
        if(newPerception > maxPerception) {
            entity.setAttached(ModAttachments.PERCEPTION, new PerceptionAttachment(maxPerception, maxPerception));
            return newPerception - maxPerception;
        } else if(newPerception < 0) {
            entity.setAttached(ModAttachments.PERCEPTION, new PerceptionAttachment(0, maxPerception));
            return newPerception;
        } else {
            entity.setAttached(ModAttachments.PERCEPTION, new PerceptionAttachment(newPerception, maxPerception));
            return 0L;
        }
    }
}
