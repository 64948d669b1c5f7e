// Stand-in for Minecraft: long codecs that fail on values below their minimum.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public final class ExtraCodecs {
    public static final Codec<Long> NON_NEGATIVE_LONG = longAtLeast(0);
    public static final Codec<Long> POSITIVE_LONG = longAtLeast(1);

    private ExtraCodecs() {
    }

    private static Codec<Long> longAtLeast(long minimum) {
        return Codec.LONG.validate(value -> value >= minimum
            ? DataResult.success(value) : DataResult.error(() -> "Value must be at least " + minimum + ": " + value));
    }
}
