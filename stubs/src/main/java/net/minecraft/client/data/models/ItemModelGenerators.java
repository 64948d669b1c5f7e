// Stand-in for Minecraft: writes item models and item definitions.
package net.minecraft.client.data.models;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.function.BiConsumer;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemModelGenerators {
    private final BiConsumer<String, JsonElement> output;

    /** output receives each file's path under the output folder and its JSON. */
    public ItemModelGenerators(BiConsumer<String, JsonElement> output) { this.output = output; }

    /** The model item/<id> draws the texture item/<id> as its one layer. */
    public void generateFlatItem(Item item, ModelTemplate template) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        Identifier model = id.withPrefix("item/");
        writeItem(output, id, template.create(model, output, "layer0", model.toString()));
    }

    /** assets/<ns>/items/<path>.json: the model the item is drawn with. */
    static void writeItem(BiConsumer<String, JsonElement> output, Identifier item, String model) {
        JsonObject reference = new JsonObject();
        reference.addProperty("type", "minecraft:model");
        reference.addProperty("model", model);
        JsonObject definition = new JsonObject();
        definition.add("model", reference);
        output.accept("assets/" + item.getNamespace() + "/items/" + item.getPath() + ".json", definition);
    }
}
