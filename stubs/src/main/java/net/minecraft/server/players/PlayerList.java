// Stand-in for Minecraft: the players on the server, their joining, leaving, respawning and chat.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.OutgoingChatMessage;
import net.minecraft.network.chat.PlayerChatMessage;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import org.jspecify.annotations.Nullable;

/**
 * Only ALLOW_CHAT_MESSAGE fires here; with Fabric in the game, CHAT_MESSAGE also fires once a chat
 * message has been sent.
 */
public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> getPlayers() { return players; }

    /** Host action: a player joins, with the given client or none; saved data is loaded, then JOIN fires. */
    public ServerPlayer placeNewPlayer(String name, @Nullable ClientPacketListener client) {
        ServerPlayer player = new ServerPlayer(server, name);
        player.connection = new ServerGamePacketListenerImpl(server, player, client);
        if (server.getPlayerData().containsKey(name)) player.load(server.getPlayerData().get(name));
        add(player, client);
        ServerPlayerEvents.JOIN.invoker().onJoin(player);
        return player;
    }

    private void add(ServerPlayer player, @Nullable ClientPacketListener client) {
        players.add(player);
        server.overworld().addFreshEntity(player);
        if (client != null) client.handleLogin(player.getId(), player.getScoreboardName(), player.connection);
        player.attachments().keySet().forEach(player::syncAttachment);
        player.onUpdateAbilities();
        player.syncInventory();
    }

    /** The player leaves: its data is saved and it leaves the level. */
    public void remove(ServerPlayer player) {
        server.getPlayerData().put(player.getScoreboardName(), player.save());
        players.remove(player);
        player.remove();
    }

    /** Host action: a dead player comes back as a new entity; attachments marked copyOnDeath come along. */
    public ServerPlayer respawn(ServerPlayer old) {
        players.remove(old);
        old.remove();
        ServerPlayer player = new ServerPlayer(server, old.getScoreboardName());
        player.connection = new ServerGamePacketListenerImpl(server, player, old.connection.client());
        for (Map.Entry<AttachmentType<?>, Object> entry : old.attachments().entrySet()) {
            if (entry.getKey().copyOnDeath()) player.attachments().put(entry.getKey(), entry.getValue());
        }
        // Only the game mode and the copyOnDeath attachments carry over here, while the game's
        // respawn restores much more of the old player through ServerPlayer.restoreFrom.
        player.setGameMode(old.gameMode());
        add(player, old.connection.client());
        return player;
    }

    public void broadcastChatMessage(PlayerChatMessage message, ServerPlayer sender, ChatType.Bound chatType) {
        if (!ServerMessageEvents.ALLOW_CHAT_MESSAGE.invoker().allowChatMessage(message, sender, chatType)) return;
        for (ServerPlayer player : List.copyOf(players)) player.sendChatMessage(new OutgoingChatMessage.Player(message), false, chatType);
    }
}
