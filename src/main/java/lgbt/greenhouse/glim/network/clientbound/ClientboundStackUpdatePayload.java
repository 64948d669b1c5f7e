/*
 * Clientbound payload that carries a collection of chat components to the client.
 */
package lgbt.greenhouse.glim.network.clientbound;

import java.util.ArrayList;
import java.util.Collection;

import lgbt.greenhouse.glim.Glim;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record ClientboundStackUpdatePayload(Collection<Component> quarks) implements CustomPacketPayload {
	
	public static final Type<ClientboundStackUpdatePayload> TYPE = new CustomPacketPayload.Type<>(Glim.modId("stack_update"));
	/**
	 * The collection is written as a count followed by each component. It always decodes into an
	 * ArrayList, whatever collection type was sent.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ClientboundStackUpdatePayload> STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.collection(ArrayList::new, ComponentSerialization.STREAM_CODEC),
			ClientboundStackUpdatePayload::quarks,
			ClientboundStackUpdatePayload::new);
	
	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
	
}
