// Stand-in for Minecraft: a parent model that generated models fill with textures.
package net.minecraft.client.data.models.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.function.BiConsumer;
import net.minecraft.resources.Identifier;

public record ModelTemplate(String parent) {
    /** Writes assets/<ns>/models/<path>.json with the given (slot, texture) pairs and returns the model id. */
    public String create(Identifier model, BiConsumer<String, JsonElement> output, String... slotsAndTextures) {
        JsonObject textures = new JsonObject();
        for (int i = 0; i < slotsAndTextures.length; i += 2) textures.addProperty(slotsAndTextures[i], slotsAndTextures[i + 1]);
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent);
        json.add("textures", textures);
        output.accept("assets/" + model.getNamespace() + "/models/" + model.getPath() + ".json", json);
        return model.toString();
    }
}
