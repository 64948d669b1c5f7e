/*
 * Registers a blighted wood type copied from cherry and bound to the blighted block set type,
 * which the blighted fence gate uses.
 */
package lgbt.greenhouse.glim.block;

import lgbt.greenhouse.glim.Glim;

import net.fabricmc.fabric.api.object.builder.v1.block.type.WoodTypeBuilder;
import net.minecraft.world.level.block.state.properties.WoodType;

public final class ModWoodTypes {
    public static final WoodType BLIGHTED = WoodTypeBuilder.copyOf(WoodType.CHERRY)
        .register(Glim.modId("blighted"), ModBlockSetTypes.BLIGHTED);

    private ModWoodTypes() { }

    public static void initialize() { }
}
