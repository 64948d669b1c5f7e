/*
 * Declares the item tag key for blighted logs and woods under the mod namespace. The tag's
 * contents come from data, not from this class.
 */
package lgbt.greenhouse.glim.item;

import lgbt.greenhouse.glim.Glim;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModItemTags {
	public static final TagKey<Item> BLIGHTED_LOGS_AND_WOODS = create("blighted_logs_and_woods");

	private ModItemTags() {
	}

	/**
	 * Builds a tag key in the item registry under the mod namespace.
	 */
	public static TagKey<Item> create(String name) {
		return TagKey.create(Registries.ITEM, Glim.modId(name));
	}
}
