// Stand-in for Minecraft: a game rule with its default value.
package net.minecraft.world.level.gamerules;

public record GameRule<T>(String name, T defaultValue) {
}
