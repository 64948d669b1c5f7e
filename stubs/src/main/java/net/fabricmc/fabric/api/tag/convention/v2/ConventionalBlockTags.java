// Stand-in for Fabric API: the conventional (c:) block tag keys the mod's data generator fills.
package net.fabricmc.fabric.api.tag.convention.v2;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public final class ConventionalBlockTags {
    public static final TagKey<Block> NATURAL_LOGS = create("natural_logs");
    public static final TagKey<Block> NATURAL_WOODS = create("natural_woods");
    public static final TagKey<Block> STRIPPED_LOGS = create("stripped_logs");
    public static final TagKey<Block> STRIPPED_WOODS = create("stripped_woods");
    public static final TagKey<Block> STONES = create("stones");
    public static final TagKey<Block> COBBLESTONES = create("cobblestones");

    private ConventionalBlockTags() {}

    private static TagKey<Block> create(String path) {
        return TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("c", path));
    }
}
