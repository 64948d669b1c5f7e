/*
 * Registers a blighted block set type copied from cherry's, so blighted doors, trapdoors, buttons
 * and pressure plates reuse cherry sounds and behavior.
 */
package lgbt.greenhouse.glim.block;

import lgbt.greenhouse.glim.Glim;

import net.fabricmc.fabric.api.object.builder.v1.block.type.BlockSetTypeBuilder;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public final class ModBlockSetTypes {
    public static final BlockSetType BLIGHTED = BlockSetTypeBuilder.copyOf(BlockSetType.CHERRY)
        .register(Glim.modId("blighted"));

    private ModBlockSetTypes() { }

    public static void initialize() { }
}
