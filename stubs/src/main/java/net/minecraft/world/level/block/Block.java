// Stand-in for Minecraft: a block, its default state and its item.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public Block(Properties properties) { super(properties); }

    public BlockState defaultBlockState() { return new BlockState(this, defaultValues()); }

    protected Map<String, Object> defaultValues() { return Map.of(); }

    /**
     * A block with no item gives null here, where Minecraft gives air.
     */
    @Override
    public Item asItem() { return BY_BLOCK.get(this); }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.BLOCK.getKey(this)); }
}
