// Stand-in for Minecraft: records what a frame draws (text, sprites looked up on the class path, fills) as lines of a log.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import org.joml.Matrix3x2f;

public class GuiGraphicsExtractor {
    private final int width;
    private final int height;
    public final List<String> log = new ArrayList<>();
    private final ActiveTextCollector textRenderer = new ActiveTextCollector() {
        // The pose is always identity with full opacity and no scissor, whereas Minecraft builds
        // these from the current pose and scissor stack.
        public Parameters defaultParameters() { return new Parameters(new Matrix3x2f(), 1F, null); }

        public void accept(TextAlignment alignment, int x, int y, Parameters parameters, Component text) {
            Integer color = text.getStyle().getColor();
            log.add(String.format("text %s %d,%d opacity %.2f color %s: %s", alignment, x, y, parameters.opacity(),
                    color == null ? "default" : String.format("#%06X", color), text.getString()));
        }
    };

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() { return width; }

    public int guiHeight() { return height; }

    public ActiveTextCollector textRenderer() { return textRenderer; }

    public void drawString(String text, int x, int y, int color) {
        log.add(String.format("text LEFT %d,%d color #%08X: %s", x, y, color, text));
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        log.add(String.format("fill %d,%d to %d,%d color #%08X", x1, y1, x2, y2, color));
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
        sprite(sprite, String.format("at %d,%d size %dx%d", x, y, width, height));
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int textureWidth, int textureHeight, int u, int v, int x, int y, int width, int height) {
        sprite(sprite, String.format("part %d,%d of %dx%d at %d,%d size %dx%d", u, v, textureWidth, textureHeight, x, y, width, height));
    }

    private void sprite(Identifier sprite, String where) {
        String path = "assets/" + sprite.getNamespace() + "/textures/gui/sprites/" + sprite.getPath() + ".png";
        // A sprite is only checked for a PNG on the context class loader and nothing is drawn,
        // unlike Minecraft, which draws it from the GUI sprite atlas.
        boolean found = Thread.currentThread().getContextClassLoader().getResource(path) != null;
        log.add((found ? "sprite " : "missing sprite ") + sprite + " " + where);
    }
}
