/*
 * Runs data generation into a scratch folder and reads back four of the JSON files it writes: the
 * blighted stairs recipe, the spell tablet item model, and the vanilla logs and planks tags. Each
 * check names the exact path and JSON field the game loads, so renaming an id or moving a provider
 * breaks it here first.
 */
package lgbt.greenhouse.glim;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.fabric.impl.datagen.FabricDataGenHelper;
import org.junit.jupiter.api.Test;

class DatagenTest {
    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void datagenWritesRecipeItemModelAndLogsTag() throws IOException {
        Path output = Path.of("target/datagen-test");
        // The generated files land under this folder, so every read below resolves its path from
        // it.
        FabricDataGenHelper.run(output);

        JsonObject stairs = read(output.resolve("data/glim/recipe/blighted_stairs.json"));
        assertEquals("glim:blighted_stairs", stairs.getAsJsonObject("result").get("id").getAsString());
        // The recipe's "#" key points at the planks item.
        assertEquals("glim:blighted_planks", stairs.getAsJsonObject("key").get("#").getAsString());

        JsonObject tablet = read(output.resolve("assets/glim/models/item/spell_tablet.json"));
        assertEquals("glim:item/spell_tablet", tablet.getAsJsonObject("textures").get("layer0").getAsString());

        JsonObject logs = read(output.resolve("data/minecraft/tags/block/logs.json"));
        // The logs tag lists the mod's block tag by reference, with a leading "#", rather than
        // naming each block.
        assertEquals("#glim:blighted_logs_and_woods", logs.getAsJsonArray("values").get(0).getAsString());
        // The item tag too, so vanilla plank recipes take the planks.
        JsonObject planks = read(output.resolve("data/minecraft/tags/item/planks.json"));
        assertEquals("glim:blighted_planks", planks.getAsJsonArray("values").get(0).getAsString());
    }
}
