// Stand-in for Fabric API: the HUD layers in drawing order; the game's own layers draw nothing here but the chat.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

    static {
        ELEMENTS.put(VanillaHudElements.MISC_OVERLAYS, (graphics, deltaTracker) -> { });
        ELEMENTS.put(VanillaHudElements.SCOREBOARD, (graphics, deltaTracker) -> { });
        ELEMENTS.put(VanillaHudElements.CHAT, (graphics, deltaTracker) -> {
            List<Component> chat = Minecraft.getInstance().chat;
            // Each chat line is drawn as plain white text 10 pixels below the last, starting at
            // the top, with no background or fading, unlike the game's chat.
            for (int line = 0; line < chat.size(); line++) graphics.drawString(chat.get(line).getString(), 2, 10 * line, 0xFFFFFFFF);
        });
    }

    private HudElementRegistry() {}

    public static void attachElementBefore(Identifier before, Identifier id, HudElement element) {
        List<Map.Entry<Identifier, HudElement>> entries = new ArrayList<>(ELEMENTS.entrySet());
        ELEMENTS.clear();
        for (Map.Entry<Identifier, HudElement> entry : entries) {
            if (entry.getKey().equals(before)) ELEMENTS.put(id, element);
            ELEMENTS.put(entry.getKey(), entry.getValue());
        }
        if (!ELEMENTS.containsKey(id)) throw new IllegalArgumentException("No HUD element " + before);
    }

    public static void extractAll(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        ELEMENTS.values().forEach(element -> element.extractRenderState(graphics, deltaTracker));
    }
}
