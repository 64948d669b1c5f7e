// Stand-in for Fabric API: registers a block set type copied from another.
package net.fabricmc.fabric.api.object.builder.v1.block.type;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public final class BlockSetTypeBuilder {
    private BlockSetTypeBuilder() {}

    public static BlockSetTypeBuilder copyOf(BlockSetType type) { return new BlockSetTypeBuilder(); }

    public BlockSetType register(Identifier id) { return new BlockSetType(id.toString()); }
}
