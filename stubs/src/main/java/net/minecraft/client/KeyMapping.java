// Stand-in for Minecraft: a named key binding.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.input.KeyEvent;

public class KeyMapping {
    private final String name;
    private final InputConstants.Type type;
    private final int keyCode;
    private final Category category;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
        this.name = name;
        this.type = type;
        this.keyCode = keyCode;
        this.category = category;
    }

    public String getName() { return name; }

    public boolean matches(KeyEvent event) {
        // The key code is fixed at construction, unlike Minecraft, where a binding can be changed
        // in the options and matches against its current key.
        return type == InputConstants.Type.KEYSYM ? event.key() == keyCode : event.scancode() == keyCode;
    }

    public record Category(String id) {
        public static final Category GAMEPLAY = new Category("gameplay");
    }
}
