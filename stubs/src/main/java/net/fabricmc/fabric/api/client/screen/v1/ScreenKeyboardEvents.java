// Stand-in for Fabric API: per-screen key events; a listener returning false consumes the key.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;

public final class ScreenKeyboardEvents {
    private ScreenKeyboardEvents() {}

    public static Event<AllowKeyPress> allowKeyPress(Screen screen) { return screen.allowKeyPressEvent(); }

    public static Event<AllowKeyPress> newAllowKeyPress() {
        return new Event<>(listeners -> (screen, event) -> listeners.stream().allMatch(listener -> listener.allowKeyPress(screen, event)));
    }

    @FunctionalInterface
    public interface AllowKeyPress {
        boolean allowKeyPress(Screen screen, KeyEvent event);
    }
}
