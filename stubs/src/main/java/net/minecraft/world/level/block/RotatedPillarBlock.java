// Stand-in for Minecraft: a block with an axis, such as a log.
package net.minecraft.world.level.block;

import java.util.Map;

public class RotatedPillarBlock extends Block {
    public static final String AXIS = "axis";

    public RotatedPillarBlock(Properties properties) { super(properties); }

    @Override
    protected Map<String, Object> defaultValues() { return Map.of(AXIS, "y"); }
}
