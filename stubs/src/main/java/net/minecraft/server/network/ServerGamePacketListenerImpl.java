// Stand-in for Minecraft: a player's connection on the server; packets reach the player's client, if it has one, as bytes where the mod's codecs are involved.
package net.minecraft.server.network;

import java.util.List;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.PlayerChatMessage;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import org.jspecify.annotations.Nullable;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    private final MinecraftServer server;
    private final @Nullable ClientPacketListener client;
    private @Nullable Component disconnectReason;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player, @Nullable ClientPacketListener client) {
        this.server = server;
        this.player = player;
        this.client = client;
    }

    public void send(Packet<ClientPacketListener> packet) {
        // Minecraft queues packets on a network connection for the client to handle later; this
        // stub calls the client listener at once, and drops the packet without a client or after
        // disconnect.
        if (client != null && disconnectReason == null) packet.handle(client);
    }

    public void send(CustomPacketPayload payload) {
        byte[] bytes = PayloadTypeRegistry.clientboundPlay().encode(payload);
        send(listener -> listener.handleCustomPayload(payload.type().id(), bytes));
    }

    public <A> void sendAttachment(Entity entity, AttachmentType<A> type, @Nullable A value) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        buf.writeBoolean(value != null);
        if (value != null) type.syncCodec().encode(buf, value);
        byte[] bytes = PayloadTypeRegistry.toBytes(buf);
        send(listener -> listener.handleAttachment(entity.getId(), type.identifier(), bytes));
    }

    public void sendInventory(List<ItemStack> items, int selected) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        ByteBufCodecs.<RegistryFriendlyByteBuf, ItemStack, List<ItemStack>>collection(java.util.ArrayList::new, ItemStack.STREAM_CODEC).encode(buf, items);
        byte[] bytes = PayloadTypeRegistry.toBytes(buf);
        send(listener -> listener.handleInventory(bytes, selected));
    }

    /** A chat line from this player's client. */
    public void handleChat(String text) {
        // Minecraft checks signing, message order and spam before broadcasting; this stub
        // broadcasts the text at once, unsigned.
        server.getPlayerList().broadcastChatMessage(PlayerChatMessage.unsigned(text), player, ChatType.bind(ChatType.CHAT, player.getScoreboardName()));
    }

    /** A payload from this player's client, still as bytes. */
    public void handleCustomPayload(net.minecraft.resources.Identifier type, byte[] bytes) {
        ServerPlayNetworking.receive(player, PayloadTypeRegistry.serverboundPlay().decode(type, bytes));
    }

    public void disconnect(Component reason) {
        if (disconnectReason != null) return;
        server.getPlayerList().remove(player);
        if (client != null) client.onDisconnect(reason);
        disconnectReason = reason;
    }

    public @Nullable ClientPacketListener client() { return client; }

    public @Nullable Component getDisconnectReason() { return disconnectReason; }

    public boolean isConnected() { return disconnectReason == null; }
}
