// Stand-in for Fabric API: screen events, global and per screen.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

public final class ScreenEvents {
    public static final Event<BeforeInit> BEFORE_INIT = new Event<>(listeners -> (client, screen, width, height) ->
            listeners.forEach(listener -> listener.beforeInit(client, screen, width, height)));

    private ScreenEvents() {}

    public static Event<AfterExtract> afterExtract(Screen screen) { return screen.afterExtractEvent(); }

    public static Event<AfterExtract> newAfterExtract() {
        return new Event<>(listeners -> (screen, graphics, mouseX, mouseY, tickDelta) ->
                listeners.forEach(listener -> listener.afterExtract(screen, graphics, mouseX, mouseY, tickDelta)));
    }

    @FunctionalInterface
    public interface BeforeInit {
        void beforeInit(Minecraft client, Screen screen, int scaledWidth, int scaledHeight);
    }

    @FunctionalInterface
    public interface AfterExtract {
        void afterExtract(Screen screen, GuiGraphicsExtractor graphics, int mouseX, int mouseY, float tickDelta);
    }
}
