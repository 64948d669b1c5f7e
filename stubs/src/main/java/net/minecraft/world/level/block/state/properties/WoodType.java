// Stand-in for Minecraft: a named wood with its block set.
package net.minecraft.world.level.block.state.properties;

public record WoodType(String name, BlockSetType setType) {
    public static final WoodType CHERRY = new WoodType("cherry", BlockSetType.CHERRY);
}
