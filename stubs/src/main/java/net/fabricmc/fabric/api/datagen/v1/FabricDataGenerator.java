// Stand-in for Fabric API: holds the packs that entrypoints create and runs their providers.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.data.DataProvider;

public final class FabricDataGenerator {
    private final Path outputFolder;
    /**
     * A new RegistryAccess completed at once, rather than the registries Fabric API loads for data
     * generation.
     */
    private final CompletableFuture<HolderLookup.Provider> registriesFuture = CompletableFuture.completedFuture(new RegistryAccess());
    private final List<DataProvider> providers = new ArrayList<>();

    public FabricDataGenerator(Path outputFolder) { this.outputFolder = outputFolder; }

    public Pack createPack() { return new Pack(); }

    /** Runs every provider added to any pack, in the order they were added. */
    public void run() {
        for (DataProvider provider : providers) {
            System.out.println("Running " + provider.getName());
            provider.run().join();
        }
    }

    public final class Pack {
        private final FabricPackOutput output = new FabricPackOutput(outputFolder);

        public <T extends DataProvider> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        public <T extends DataProvider> T addProvider(RegistryDependentFactory<T> factory) {
            return addProvider(output -> factory.create(output, registriesFuture));
        }

        @FunctionalInterface
        public interface Factory<T extends DataProvider> {
            T create(FabricPackOutput output);
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends DataProvider> {
            T create(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture);
        }
    }
}
