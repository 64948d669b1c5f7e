// Stand-in for Minecraft: a named set of door, button and plate behaviour.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
    public static final BlockSetType CHERRY = new BlockSetType("cherry");
}
