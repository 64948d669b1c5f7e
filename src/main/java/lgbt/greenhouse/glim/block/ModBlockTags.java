/*
 * Holds block tag keys for this mod, each built by create from a path run through Glim.modId; a
 * key only names a tag and holds no blocks itself.
 */
package lgbt.greenhouse.glim.block;

import lgbt.greenhouse.glim.Glim;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class ModBlockTags {
	public static final TagKey<Block> BLIGHTED_LOGS_AND_WOODS = create("blighted_logs_and_woods");
	public static final TagKey<Block> NATURAL_LOGS_OTHERWORLD = create("natural_logs_otherworld");

	private ModBlockTags() {
	}

	/**
	 * Gives a key in the block registry; two calls with one name give equal keys, since TagKey
	 * compares by registry and id.
	 */
	public static TagKey<Block> create(String name) {
		return TagKey.create(Registries.BLOCK, Glim.modId(name));
	}
}
