// Stand-in for Minecraft: writes block states, block models and block item definitions for the blocks it is given.
package net.minecraft.client.data.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

/**
 * A block state maps the state values that choose each model; facing rotations are left out, only
 * pillar axes and multipart sides are turned.
 */
public class BlockModelGenerators {
    private final BiConsumer<String, JsonElement> output;

    /** output receives each file's path under the output folder and its JSON. */
    public BlockModelGenerators(BiConsumer<String, JsonElement> output) { this.output = output; }

    private static Identifier id(Block block) { return BuiltInRegistries.BLOCK.getKey(block); }

    private static String texture(Block block, String suffix) { return id(block).withPrefix("block/") + suffix; }

    /** Writes the model block/<id><suffix> on the parent minecraft:block/<parent>. */
    private String model(Block block, String suffix, String parent, String... slotsAndTextures) {
        Identifier model = Identifier.fromNamespaceAndPath(id(block).getNamespace(), "block/" + id(block).getPath() + suffix);
        return new ModelTemplate("minecraft:block/" + parent).create(model, output, slotsAndTextures);
    }

    private void blockState(Block block, String kind, JsonElement content) {
        JsonObject state = new JsonObject();
        state.add(kind, content);
        output.accept("assets/" + id(block).getNamespace() + "/blockstates/" + id(block).getPath() + ".json", state);
    }

    private void item(Block block, String model) { ItemModelGenerators.writeItem(output, id(block), model); }

    private static JsonObject variant(String model) {
        JsonObject variant = new JsonObject();
        variant.addProperty("model", model);
        return variant;
    }

    private void variants(Block block, String... keysAndModels) {
        JsonObject variants = new JsonObject();
        for (int i = 0; i < keysAndModels.length; i += 2) variants.add(keysAndModels[i], variant(keysAndModels[i + 1]));
        blockState(block, "variants", variants);
    }

    /** The post (always, or when postProperty is true), then per direction the side model of each value, turned toward it. */
    private void multipart(Block block, String postProperty, String post, String... valuesAndSides) {
        JsonArray parts = new JsonArray();
        parts.add(part(postProperty, "true", variant(post)));
        String[] directions = {"north", "east", "south", "west"};
        for (int i = 0; i < directions.length; i++) {
            for (int j = 0; j < valuesAndSides.length; j += 2) {
                JsonObject side = variant(valuesAndSides[j + 1]);
                side.addProperty("y", 90 * i);
                side.addProperty("uvlock", true);
                parts.add(part(directions[i], valuesAndSides[j], side));
            }
        }
        blockState(block, "multipart", parts);
    }

    private static JsonObject part(String property, String value, JsonObject apply) {
        JsonObject part = new JsonObject();
        if (property != null) {
            JsonObject when = new JsonObject();
            when.addProperty(property, value);
            part.add("when", when);
        }
        part.add("apply", apply);
        return part;
    }

    /** A pillar turned to its axis; horizontal axes use the horizontal model if there is one. */
    private void pillar(Block block, String vertical, String horizontal, boolean uvLock) {
        JsonObject variants = new JsonObject();
        variants.add("axis=x", variant(horizontal != null ? horizontal : vertical));
        variants.add("axis=y", variant(vertical));
        variants.add("axis=z", variant(horizontal != null ? horizontal : vertical));
        variants.getAsJsonObject("axis=x").addProperty("x", 90);
        variants.getAsJsonObject("axis=x").addProperty("y", 90);
        variants.getAsJsonObject("axis=z").addProperty("x", 90);
        if (uvLock) variants.keySet().forEach(axis -> variants.getAsJsonObject(axis).addProperty("uvlock", true));
        blockState(block, "variants", variants);
        item(block, vertical);
    }

    public void createTrivialCube(Block block) {
        String model = model(block, "", "cube_all", "all", texture(block, ""));
        variants(block, "", model);
        item(block, model);
    }

    /** Eight models by half, hinge and open; the item is drawn flat from item/<id>. */
    public void createDoor(Block door) {
        List<String> keysAndModels = new ArrayList<>();
        for (String half : new String[] {"lower", "upper"}) {
            for (String hinge : new String[] {"left", "right"}) {
                for (String open : new String[] {"false", "true"}) {
                    String suffix = (half.equals("lower") ? "_bottom_" : "_top_") + hinge + (open.equals("true") ? "_open" : "");
                    keysAndModels.add("half=" + half + ",hinge=" + hinge + ",open=" + open);
                    keysAndModels.add(model(door, suffix, "door" + suffix, "bottom", texture(door, "_bottom"), "top", texture(door, "_top")));
                }
            }
        }
        variants(door, keysAndModels.toArray(String[]::new));
        new ItemModelGenerators(output).generateFlatItem(door.asItem(), ModelTemplates.FLAT_ITEM);
    }

    public void createTrapdoor(Block trapdoor) {
        String texture = texture(trapdoor, "");
        String bottom = model(trapdoor, "_bottom", "template_orientable_trapdoor_bottom", "texture", texture);
        String top = model(trapdoor, "_top", "template_orientable_trapdoor_top", "texture", texture);
        String open = model(trapdoor, "_open", "template_orientable_trapdoor_open", "texture", texture);
        variants(trapdoor, "half=bottom,open=false", bottom, "half=top,open=false", top, "half=bottom,open=true", open, "half=top,open=true", open);
        item(trapdoor, bottom);
    }

    /** The base block as a cube, and the blocks made of it, all drawn with its texture. */
    public BlockFamilyProvider family(Block base) {
        createTrivialCube(base);
        return new BlockFamilyProvider(base);
    }

    /** A log's side and end (<id>_top) textures, shared by its wood. */
    public WoodProvider woodProvider(Block log) { return new WoodProvider(log); }

    public class BlockFamilyProvider {
        private final Block base;
        private final String texture;

        BlockFamilyProvider(Block base) {
            this.base = base;
            this.texture = texture(base, "");
        }

        public void stairs(Block stairs) {
            String[] faces = {"bottom", texture, "top", texture, "side", texture};
            String straight = model(stairs, "", "stairs", faces);
            String inner = model(stairs, "_inner", "inner_stairs", faces);
            String outer = model(stairs, "_outer", "outer_stairs", faces);
            // Only shape keys are written: Minecraft's stairs block state also splits by facing
            // and half, turning top-half stairs over with x=180, while here both halves share
            // these models.
            variants(stairs, "shape=straight", straight, "shape=inner_left", inner, "shape=inner_right", inner, "shape=outer_left", outer, "shape=outer_right", outer);
            item(stairs, straight);
        }

        public void slab(Block slab) {
            String[] faces = {"bottom", texture, "top", texture, "side", texture};
            String bottom = model(slab, "", "slab", faces);
            variants(slab, "type=bottom", bottom, "type=top", model(slab, "_top", "slab_top", faces), "type=double", id(base).withPrefix("block/").toString());
            item(slab, bottom);
        }

        public void wall(Block wall) {
            String post = model(wall, "_post", "template_wall_post", "wall", texture);
            multipart(wall, "up", post, "low", model(wall, "_side", "template_wall_side", "wall", texture), "tall", model(wall, "_side_tall", "template_wall_side_tall", "wall", texture));
            item(wall, model(wall, "_inventory", "wall_inventory", "wall", texture));
        }

        public void fence(Block fence) {
            multipart(fence, null, model(fence, "_post", "fence_post", "texture", texture), "true", model(fence, "_side", "fence_side", "texture", texture));
            item(fence, model(fence, "_inventory", "fence_inventory", "texture", texture));
        }

        public void fenceGate(Block fenceGate) {
            String closed = model(fenceGate, "", "template_fence_gate", "texture", texture);
            variants(fenceGate, "in_wall=false,open=false", closed, "in_wall=false,open=true", model(fenceGate, "_open", "template_fence_gate_open", "texture", texture),
                    "in_wall=true,open=false", model(fenceGate, "_wall", "template_fence_gate_wall", "texture", texture),
                    "in_wall=true,open=true", model(fenceGate, "_wall_open", "template_fence_gate_wall_open", "texture", texture));
            item(fenceGate, closed);
        }

        public void pressurePlate(Block pressurePlate) {
            String up = model(pressurePlate, "", "pressure_plate_up", "texture", texture);
            variants(pressurePlate, "powered=false", up, "powered=true", model(pressurePlate, "_down", "pressure_plate_down", "texture", texture));
            item(pressurePlate, up);
        }

        public void button(Block button) {
            // Minecraft's button block state also keys on face (floor, wall, ceiling) and facing
            // and turns the model for each; here only powered chooses the model.
            variants(button, "powered=false", model(button, "", "button", "texture", texture), "powered=true", model(button, "_pressed", "button_pressed", "texture", texture));
            item(button, model(button, "_inventory", "button_inventory", "texture", texture));
        }
    }

    public class WoodProvider {
        private final String side;
        private final String end;

        WoodProvider(Block log) {
            this.side = texture(log, "");
            this.end = texture(log, "_top");
        }

        public void log(Block log) { pillar(log, column(log), null, false); }

        public void logWithHorizontal(Block log) {
            pillar(log, column(log), model(log, "_horizontal", "cube_column_horizontal", "end", end, "side", side), false);
        }

        public void logUVLocked(Block log) { pillar(log, column(log), null, true); }

        private String column(Block log) { return model(log, "", "cube_column", "end", end, "side", side); }

        /** Wood shows the log's side on all six faces. */
        public void wood(Block wood) { pillar(wood, model(wood, "", "cube_column", "end", side, "side", side), null, false); }
    }
}
