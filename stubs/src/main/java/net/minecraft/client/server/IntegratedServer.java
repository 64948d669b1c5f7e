// Stand-in for Minecraft: the single-player server with its client in one JVM; starting it starts the mods through the loader.
package net.minecraft.client.server;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class IntegratedServer extends MinecraftServer {
    private final Minecraft client = new Minecraft();

    /** Host action: starts a world, a server and its client. */
    public static synchronized IntegratedServer start() {
        FabricLoaderImpl.start(true);
        IntegratedServer server = new IntegratedServer();
        FabricLoaderImpl.checkMixinErrors();
        return server;
    }

    public Minecraft client() { return client; }

    /** Host action: the client's own player joins, and the client ticks once. */
    public ServerPlayer joinLocal(String name) {
        ServerPlayer player = getPlayerList().placeNewPlayer(name, client.getConnection());
        client.tick();
        FabricLoaderImpl.checkMixinErrors();
        return player;
    }

    /** Host action: another player joins, with no client here. */
    public ServerPlayer join(String name) { return getPlayerList().placeNewPlayer(name, null); }
}
