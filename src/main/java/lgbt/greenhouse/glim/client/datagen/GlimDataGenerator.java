package lgbt.greenhouse.glim.client.datagen;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * Fabric runs this entrypoint only during data generation; both providers write into one shared
 * pack.
 */
public class GlimDataGenerator implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        pack.addProvider(GlimModelProvider::new);
        pack.addProvider(GlimRecipeProvider::new);
    }
}
