// Stand-in for Minecraft: the client, its player, screen, sounds and chat, and the host's client actions.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import org.jspecify.annotations.Nullable;

public class Minecraft {
    public static final int GUI_WIDTH = 480;
    public static final int GUI_HEIGHT = 270;
    private static Minecraft instance;
    public @Nullable LocalPlayer player;
    public @Nullable ClientLevel level;
    public @Nullable Screen screen;
    private final ClientPacketListener connection = new ClientPacketListener(this);
    private final SoundManager soundManager = new SoundManager();
    /** The chat and system lines shown to the player. */
    public final List<Component> chat = new ArrayList<>();
    private int ticksSinceFrame;

    public Minecraft() { instance = this; }

    public static Minecraft getInstance() { return instance; }

    public ClientPacketListener getConnection() { return connection; }

    public SoundManager getSoundManager() { return soundManager; }

    public void setScreen(@Nullable Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }

    public void tick() {
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        ticksSinceFrame++;
    }

    /** Host action: a key is pressed; the open screen gets it unless a mod's listener consumes it. */
    public void pressKey(int key) {
        tick();
        KeyEvent event = new KeyEvent(key, 0, 0);
        if (screen != null && screen.allowKeyPressEvent().invoker().allowKeyPress(screen, event)) screen.keyPressed(event);
    }

    /** Host action: text is typed into the open screen. */
    public void typeText(String text) {
        text.codePoints().forEach(codepoint -> {
            if (screen != null) screen.charTyped(new CharacterEvent(codepoint, 0));
        });
    }

    /** Host action: one frame is drawn, the HUD and then the open screen. */
    public GuiGraphicsExtractor extractFrame() {
        tick();
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(GUI_WIDTH, GUI_HEIGHT);
        float ticks = ticksSinceFrame;
        DeltaTracker deltaTracker = () -> ticks;
        HudElementRegistry.extractAll(graphics, deltaTracker);
        if (screen != null) {
            Screen shown = screen;
            shown.extractRenderState(graphics, 0, 0, ticks);
            shown.afterExtractEvent().invoker().afterExtract(shown, graphics, 0, 0, ticks);
        }
        ticksSinceFrame = 0;
        return graphics;
    }
}
