// Stand-in for Minecraft: the client's side of the connection; payloads and attachments arrive as bytes and are decoded here.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.item.ItemStack;

/**
 * Each handler acts at once on the caller's thread, and sends call the server object directly;
 * Minecraft's listener reads packets from a connection and moves handling onto the client thread.
 */
public class ClientPacketListener {
    private final Minecraft minecraft;
    private ServerGamePacketListenerImpl server;

    public ClientPacketListener(Minecraft minecraft) { this.minecraft = minecraft; }

    public void handleLogin(int entityId, String name, ServerGamePacketListenerImpl server) {
        this.server = server;
        // An existing level is kept and only the old player is swapped out; Minecraft builds a new
        // ClientLevel on every login.
        if (minecraft.level == null) minecraft.level = new ClientLevel(new RegistryAccess());
        if (minecraft.player != null) minecraft.level.removeEntity(minecraft.player);
        LocalPlayer player = new LocalPlayer(minecraft.level, name);
        player.setId(entityId);
        minecraft.level.addFreshEntity(player);
        minecraft.player = player;
    }

    public void handleCustomPayload(Identifier type, byte[] bytes) {
        ClientPlayNetworking.receive(minecraft, PayloadTypeRegistry.clientboundPlay().decode(type, bytes));
    }

    public <A> void handleAttachment(int entityId, Identifier typeId, byte[] bytes) {
        Entity entity = minecraft.level == null ? null : minecraft.level.getEntity(entityId);
        if (entity == null) return;
        @SuppressWarnings("unchecked")
        AttachmentType<A> type = (AttachmentType<A>) AttachmentRegistry.get(typeId);
        RegistryFriendlyByteBuf buf = PayloadTypeRegistry.fromBytes(bytes);
        entity.setAttached(type, buf.readBoolean() ? type.syncCodec().decode(buf) : null);
    }

    public void handleSystemChat(Component message) { minecraft.chat.add(message); }

    public void handlePlayerAbilities(Abilities.Packed packed) {
        minecraft.player.getAbilities().apply(packed);
    }

    public void handleInventory(byte[] bytes, int selected) {
        List<ItemStack> items = ByteBufCodecs.collection(ArrayList<ItemStack>::new, ItemStack.STREAM_CODEC).decode(PayloadTypeRegistry.fromBytes(bytes));
        for (int slot = 0; slot < items.size(); slot++) minecraft.player.getInventory().setItem(slot, items.get(slot));
        minecraft.player.getInventory().setSelectedSlot(selected);
    }

    public void handleSetEntityMotion(ClientboundSetEntityMotionPacket packet) {
        Entity entity = minecraft.level.getEntity(packet.id());
        if (entity != null) entity.setDeltaMovement(packet.movement());
    }

    public void sendChat(String text) { server.handleChat(text); }

    public void send(CustomPacketPayload payload) {
        server.handleCustomPayload(payload.type().id(), PayloadTypeRegistry.serverboundPlay().encode(payload));
    }

    /** Host action: the player quits. */
    public void disconnect() { server.disconnect(Component.literal("Disconnected")); }

    public void onDisconnect(Component reason) {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(this, minecraft);
        // The reason goes to chat and no screen opens, where Minecraft shows a disconnect screen.
        minecraft.chat.add(reason);
        minecraft.setScreen(null);
        minecraft.player = null;
        minecraft.level = null;
    }
}
