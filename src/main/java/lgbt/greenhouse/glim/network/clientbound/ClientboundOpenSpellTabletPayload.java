/*
 * Carries no data; receiving it tells the client to open the spell tablet.
 */
package lgbt.greenhouse.glim.network.clientbound;

import lgbt.greenhouse.glim.Glim;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record ClientboundOpenSpellTabletPayload() implements CustomPacketPayload {
	
	public static final Type<ClientboundOpenSpellTabletPayload> TYPE = new CustomPacketPayload.Type<>(Glim.modId("open_spell_tablet"));
	/**
	 * A unit codec writes no bytes and decodes to this one shared instance.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ClientboundOpenSpellTabletPayload> STREAM_CODEC = StreamCodec.unit(new ClientboundOpenSpellTabletPayload());
	
	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
	
}
