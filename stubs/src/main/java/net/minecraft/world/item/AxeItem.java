// Stand-in for Minecraft: an axe, which strips the blocks listed in STRIPPABLES and keeps their axis.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;

public class AxeItem extends Item {
    public static final Map<Block, Block> STRIPPABLES = new HashMap<>();

    public AxeItem(Properties properties) { super(properties); }

    public InteractionResult useOn(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        Block stripped = STRIPPABLES.get(state.getBlock());
        if (stripped == null) return InteractionResult.PASS;
        // Only the block swaps, where the game's axe also plays a sound and damages the tool.
        level.setBlock(pos, stripped.defaultBlockState().setValue(RotatedPillarBlock.AXIS, state.getValue(RotatedPillarBlock.AXIS)));
        return InteractionResult.SUCCESS;
    }
}
