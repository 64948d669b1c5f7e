// Stand-in for Minecraft: how far the game has moved on since the last frame.
package net.minecraft.client;

@FunctionalInterface
public interface DeltaTracker {
    float getGameTimeDeltaTicks();
}
