// Stand-in for Minecraft: a screen with widgets; keys and typed characters go to its widgets, Escape closes it.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable, GuiEventListener {
    protected final Component title;
    protected Minecraft minecraft;
    public int width;
    public int height;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    private Event<ScreenEvents.AfterExtract> afterExtract;
    private Event<ScreenKeyboardEvents.AllowKeyPress> allowKeyPress;

    protected Screen(Component title) { this.title = title; }

    public Component getTitle() { return title; }

    /** Called by the game when the screen is shown or resized; per-screen events start empty. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        children.clear();
        renderables.clear();
        afterExtract = ScreenEvents.newAfterExtract();
        allowKeyPress = ScreenKeyboardEvents.newAllowKeyPress();
        ScreenEvents.BEFORE_INIT.invoker().beforeInit(minecraft, this, width, height);
        init();
    }

    protected void init() { }

    public Event<ScreenEvents.AfterExtract> afterExtractEvent() { return afterExtract; }

    public Event<ScreenKeyboardEvents.AllowKeyPress> allowKeyPressEvent() { return allowKeyPress; }

    protected <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget) {
        children.add(widget);
        renderables.add(widget);
        return widget;
    }

    public void onClose() { minecraft.setScreen(null); }

    public boolean isPauseScreen() { return true; }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        graphics.fill(0, 0, width, height, 0x80101010);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        extractBackground(graphics, mouseX, mouseY, delta);
        for (Renderable renderable : renderables) renderable.extractRenderState(graphics, mouseX, mouseY, delta);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Escape always closes this screen; Minecraft's screen closes on Escape only when
        // shouldCloseOnEsc allows it, and it also handles Tab and arrow navigation.
        if (event.key() == InputConstants.KEY_ESCAPE) {
            onClose();
            return true;
        }
        // Each child is offered the key in turn until one accepts it; Minecraft sends keys and
        // typed characters only to the focused child.
        for (GuiEventListener child : children) {
            if (child.keyPressed(event)) return true;
        }
        return false;
    }

    @Override
    public boolean charTyped(CharacterEvent event) {
        for (GuiEventListener child : children) {
            if (child.charTyped(event)) return true;
        }
        return false;
    }
}
