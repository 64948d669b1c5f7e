package lgbt.greenhouse.glim.client.datagen;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * Fabric runs this entrypoint only during data generation; generateData in GlimDatagen.kt adds the
 * model, recipe and tag providers (the older GlimModelProvider and GlimRecipeProvider are not added).
 */
public class GlimDataGenerator implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        GlimDatagenKt.generateData(fabricDataGenerator);
    }
}
