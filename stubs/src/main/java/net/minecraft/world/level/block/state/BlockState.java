// Stand-in for Minecraft: a block with its property values, such as a log's axis.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;

public record BlockState(Block block, Map<String, Object> values) {
    public Block getBlock() { return block; }

    public boolean is(Block other) { return block == other; }

    public Object getValue(String property) { return values.get(property); }

    public BlockState setValue(String property, Object value) {
        Map<String, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, Map.copyOf(changed));
    }
}
