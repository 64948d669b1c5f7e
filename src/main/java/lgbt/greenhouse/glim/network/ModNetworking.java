/*
 * Registers the mod's payload types with Fabric's play-phase registry: two clientbound and two
 * serverbound. Each payload record's static TYPE and STREAM_CODEC fields are read by reflection
 * and registered together.
 */
package lgbt.greenhouse.glim.network;

import lgbt.greenhouse.glim.network.clientbound.ClientboundOpenSpellTabletPayload;
import lgbt.greenhouse.glim.network.clientbound.ClientboundStackUpdatePayload;
import lgbt.greenhouse.glim.network.serverbound.ServerboundSetChatCastingPayload;
import lgbt.greenhouse.glim.network.serverbound.ServerboundUpdateSpellTabletPayload;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ModNetworking {
	
	private ModNetworking() {}
	
	public static void initialize() {
		clientbound(ClientboundOpenSpellTabletPayload.class);
		clientbound(ClientboundStackUpdatePayload.class);
		
		serverbound(ServerboundUpdateSpellTabletPayload.class);
		serverbound(ServerboundSetChatCastingPayload.class);
	}
	
	/**
	 * getDeclaredField only finds fields declared on the given class itself. get(null) reads them
	 * as statics. The raw casts are needed because the field types are not known at compile time.
	 */
	private static <T extends CustomPacketPayload> void serverbound(Class<T> clazz) {
		try {
			PayloadTypeRegistry.serverboundPlay().register(
					(CustomPacketPayload.Type) clazz.getDeclaredField("TYPE").get(null),
					(StreamCodec) clazz.getDeclaredField("STREAM_CODEC").get(null));
		} catch (IllegalAccessException | NoSuchFieldException e) {
			throw new RuntimeException(e);
		}
	}
	
	private static <T extends CustomPacketPayload> void clientbound(Class<T> clazz) {
		try {
			PayloadTypeRegistry.clientboundPlay().register(
					(CustomPacketPayload.Type) clazz.getDeclaredField("TYPE").get(null),
					(StreamCodec) clazz.getDeclaredField("STREAM_CODEC").get(null));
		} catch (IllegalAccessException | NoSuchFieldException e) {
			throw new RuntimeException(e);
		}
	}
}
