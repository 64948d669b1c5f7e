// Stand-in for Fabric API: a provider that writes the block and item models its subclass generates.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.data.DataProvider;

public abstract class FabricModelProvider implements DataProvider {
    private final FabricPackOutput output;

    public FabricModelProvider(FabricPackOutput output) { this.output = output; }

    public abstract void generateBlockStateModels(BlockModelGenerators blockModelGenerators);

    public abstract void generateItemModels(ItemModelGenerators itemModelGenerators);

    @Override
    public CompletableFuture<?> run() {
        generateBlockStateModels(new BlockModelGenerators(output::writeJson));
        generateItemModels(new ItemModelGenerators(output::writeJson));
        // Writes every model synchronously and returns an already completed future; Fabric API
        // writes through the CachedOutput passed to run.
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() { return "Model Definitions"; }
}
