// Stand-in for Minecraft: a player on the server, its messages, saved data and the host's item actions.
package net.minecraft.server.level;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.OutgoingChatMessage;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerPlayer extends Player {
    private static final Logger LOGGER = LoggerFactory.getLogger("ServerPlayer");
    public ServerGamePacketListenerImpl connection;
    private final MinecraftServer server;
    /** Every chat and system line this player was sent, as the player sees it. */
    public final List<Component> receivedMessages = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, String name) {
        super(server.overworld(), name);
        this.server = server;
        this.gameMode = GameType.SURVIVAL;
    }

    @Override
    public ServerLevel level() { return (ServerLevel) level; }

    public MinecraftServer getServer() { return server; }

    public void sendSystemMessage(Component message) {
        receivedMessages.add(message);
        connection.send(client -> client.handleSystemChat(message));
    }

    public void sendChatMessage(OutgoingChatMessage message, boolean filtered, ChatType.Bound chatType) {
        // The filtered flag is ignored, and the line is decorated here and delivered as a system
        // line, while Minecraft sends a player chat packet that the client decorates.
        Component line = chatType.decorate(message.content());
        receivedMessages.add(line);
        connection.send(client -> client.handleSystemChat(line));
    }

    @Override
    public void onUpdateAbilities() {
        Abilities.Packed abilities = getAbilities().pack();
        connection.send(client -> client.handlePlayerAbilities(abilities));
    }

    /** Host action: switches the game mode, which resets the abilities that mode decides. */
    public void setGameMode(GameType gameMode) {
        // Minecraft's setGameMode returns whether the mode changed and also tells the client of
        // the new mode; this stub only resets the abilities and sends them.
        this.gameMode = gameMode;
        gameMode.updatePlayerAbilities(getAbilities());
        onUpdateAbilities();
    }

    /** Host action: the player uses the item in that hand. */
    public InteractionResult useItem(InteractionHand hand) {
        InteractionResult result = getItemInHand(hand).use(level, this, hand);
        syncInventory();
        return result;
    }

    /** Host action: the player finishes using (eating, drinking) the item in that hand. */
    public void finishUsingItem(InteractionHand hand) {
        setItemInHand(hand, getItemInHand(hand).finishUsingItem(level, this));
        syncInventory();
    }

    /** Sends the inventory and the selected slot to the player's client. */
    public void syncInventory() {
        List<ItemStack> items = new ArrayList<>();
        for (int slot = 0; slot < getInventory().getContainerSize(); slot++) items.add(getInventory().getItem(slot));
        int selected = getInventory().getSelectedSlot();
        connection.sendInventory(items, selected);
    }

    /** Saves the game mode, the abilities, the inventory and every persistent attachment. */
    public JsonObject save() {
        JsonObject json = new JsonObject();
        json.addProperty("game_mode", gameMode.name());
        Abilities.Packed abilities = getAbilities().pack();
        JsonObject abilitiesJson = new JsonObject();
        abilitiesJson.addProperty("invulnerable", abilities.invulnerable());
        abilitiesJson.addProperty("flying", abilities.flying());
        abilitiesJson.addProperty("mayfly", abilities.mayfly());
        abilitiesJson.addProperty("instabuild", abilities.instabuild());
        json.add("abilities", abilitiesJson);
        JsonArray inventory = new JsonArray();
        for (int slot = 0; slot < getInventory().getContainerSize(); slot++) {
            ItemStack stack = getInventory().getItem(slot);
            if (stack.isEmpty()) continue;
            JsonObject item = stack.save();
            item.addProperty("slot", slot);
            inventory.add(item);
        }
        json.add("inventory", inventory);
        JsonObject attachments = new JsonObject();
        for (Map.Entry<AttachmentType<?>, Object> entry : attachments().entrySet()) {
            if (entry.getKey().persistenceCodec() != null) attachments.add(entry.getKey().identifier().toString(), encode(entry.getKey(), entry.getValue()));
        }
        json.add("attachments", attachments);
        return json;
    }

    /** Loads saved data; an attachment its codec refuses is logged and left out. */
    public void load(JsonObject json) {
        gameMode = GameType.valueOf(json.get("game_mode").getAsString());
        JsonObject abilities = json.getAsJsonObject("abilities");
        getAbilities().apply(new Abilities.Packed(abilities.get("invulnerable").getAsBoolean(), abilities.get("flying").getAsBoolean(),
                abilities.get("mayfly").getAsBoolean(), abilities.get("instabuild").getAsBoolean()));
        for (JsonElement element : json.getAsJsonArray("inventory")) {
            getInventory().setItem(element.getAsJsonObject().get("slot").getAsInt(), ItemStack.parse(element.getAsJsonObject()));
        }
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("attachments").entrySet()) {
            AttachmentType<?> type = AttachmentRegistry.get(Identifier.parse(entry.getKey()));
            if (type != null) load(type, entry.getValue());
        }
    }

    private <A> void load(AttachmentType<A> type, JsonElement json) {
        DataResult<A> result = type.persistenceCodec().parse(JsonOps.INSTANCE, json);
        if (result.isError()) {
            LOGGER.error("Refused saved attachment {} of {}: {}", type.identifier(), getScoreboardName(), result.error().get().message());
        } else {
            attachments().put(type, result.getOrThrow());
        }
    }

    @SuppressWarnings("unchecked")
    private static <A> JsonElement encode(AttachmentType<A> type, Object value) {
        return type.persistenceCodec().encodeStart(JsonOps.INSTANCE, (A) value).getOrThrow();
    }
}
