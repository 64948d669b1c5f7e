// Stand-in for Fabric API: registers a wood type copied from another.
package net.fabricmc.fabric.api.object.builder.v1.block.type;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;

public final class WoodTypeBuilder {
    private WoodTypeBuilder() {}

    public static WoodTypeBuilder copyOf(WoodType type) { return new WoodTypeBuilder(); }

    public WoodType register(Identifier id, BlockSetType setType) { return new WoodType(id.toString(), setType); }
}
