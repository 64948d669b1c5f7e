// Stand-in for Fabric API: the datagen run; starts the mods, then runs each `fabric-datagen` entrypoint's providers.
package net.fabricmc.fabric.impl.datagen;

import java.nio.file.Path;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.impl.FabricLoaderImpl;

public final class FabricDataGenHelper {
    private FabricDataGenHelper() {}

    /** args[0]: the output folder. */
    public static void main(String[] args) {
        run(Path.of(args[0]));
    }

    public static void run(Path output) {
        FabricLoaderImpl.start(false);
        FabricLoaderImpl.checkMixinErrors();
        FabricDataGenerator generator = new FabricDataGenerator(output);
        for (DataGeneratorEntrypoint entrypoint : FabricLoaderImpl.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            entrypoint.onInitializeDataGenerator(generator);
        }
        generator.run();
        FabricLoaderImpl.checkMixinErrors();
    }
}
