/*
 * Runs the initializer on a new DataGeneratorBuilder, then builds the result into the given pack.
 */
package lgbt.greenhouse.glim.client.datagen

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator

inline fun datagen(pack: FabricDataGenerator.Pack, initializer: DataGeneratorBuilder.() -> Unit) {
    val builder = DataGeneratorBuilder()
    builder.initializer()
    builder.build(pack)
}
