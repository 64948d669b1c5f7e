/*
 * Client-to-server payload that carries edited spell-tablet text together with a slot number.
 * type() reports the TYPE id, which is registered under the mod's namespace.
 */
package lgbt.greenhouse.glim.network.serverbound;

import lgbt.greenhouse.glim.Glim;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record ServerboundUpdateSpellTabletPayload(String content,
                                                  int slot) implements CustomPacketPayload {

    public static final Type<ServerboundUpdateSpellTabletPayload> TYPE = new Type<>(Glim.modId("update_spell_tablet"));
    /**
     * Fields are written in declaration order, first the content as a UTF-8 string and then the
     * slot as a variable-length int. They are decoded in that same order into the constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ServerboundUpdateSpellTabletPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8,
            ServerboundUpdateSpellTabletPayload::content,
            ByteBufCodecs.VAR_INT,
            ServerboundUpdateSpellTabletPayload::slot,
            ServerboundUpdateSpellTabletPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
