// Stand-in for Fabric API: tag providers; each tag's values are written to data/<ns>/tags/<registry>/<path>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.tags.TagAppender;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class FabricTagsProvider<T> implements DataProvider {
    private final FabricPackOutput output;
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;
    private final Map<TagKey<T>, JsonArray> tagValues = new LinkedHashMap<>();

    protected FabricTagsProvider(FabricPackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.output = output;
        this.registryKey = registryKey;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void addTags(HolderLookup.Provider registries);

    /** The values of the tag, one list however often the tag is asked for. */
    protected JsonArray values(TagKey<T> tag) { return tagValues.computeIfAbsent(tag, key -> new JsonArray()); }

    @Override
    public CompletableFuture<?> run() {
        return registriesFuture.thenAccept(registries -> {
            addTags(registries);
            // Values are written as given, with no check that the referenced entries exist; the
            // game's tags provider fails on a missing reference.
            tagValues.forEach((tag, values) -> {
                JsonObject json = new JsonObject();
                json.add("values", values);
                Identifier id = tag.location();
                output.writeJson("data/" + id.getNamespace() + "/tags/" + registryKey.identifier().getPath() + "/" + id.getPath() + ".json", json);
            });
        });
    }

    @Override
    public String getName() { return "Tags for " + registryKey.identifier(); }

    /** Tags of a registry whose values know their own id. */
    public abstract static class FabricIntrinsicHolderTagsProvider<T> extends FabricTagsProvider<T> {
        private final Function<T, Identifier> idOf;

        protected FabricIntrinsicHolderTagsProvider(FabricPackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> registriesFuture, Function<T, Identifier> idOf) {
            super(output, registryKey, registriesFuture);
            this.idOf = idOf;
        }

        protected TagAppender<T, T> valueLookupBuilder(TagKey<T> tag) { return new TagAppender<>(idOf, values(tag)); }
    }

    public abstract static class BlockTagsProvider extends FabricIntrinsicHolderTagsProvider<Block> {
        public BlockTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
            super(output, Registries.BLOCK, registriesFuture, BuiltInRegistries.BLOCK::getKey);
        }
    }

    public abstract static class ItemTagsProvider extends FabricIntrinsicHolderTagsProvider<Item> {
        public ItemTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
            super(output, Registries.ITEM, registriesFuture, BuiltInRegistries.ITEM::getKey);
        }
    }
}
