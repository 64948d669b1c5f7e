package lgbt.greenhouse.glim.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.platform.InputConstants;
import dev.lambdaurora.spruceui.Position;
import dev.lambdaurora.spruceui.widget.text.SpruceTextAreaWidget;
import java.lang.reflect.Field;
import lgbt.greenhouse.glim.client.mixin.Mixin_SpruceTextAreaWidget.Accessor_Cursor;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpellTabletCursorTest {
    @BeforeAll
    static void start() {
        // Starts the mod once per JVM and fails on mixin errors.
        FabricLoaderImpl.start(true);
    }

    @Test
    void cursorCrossesWrappedRowBoundary() throws ReflectiveOperationException {
        // 18 pixels at 6 per character: rows wrap after 3 characters.
        SpruceTextAreaWidget area = new SpruceTextAreaWidget(Position.origin(), 18, 27, Component.literal("tablet"));
        Field cursorField = SpruceTextAreaWidget.class.getDeclaredField("cursor");
        cursorField.setAccessible(true);
        Accessor_Cursor cursor = (Accessor_Cursor) cursorField.get(area);

        "abcd".chars().forEach(character -> area.charTyped(new CharacterEvent(character, 0)));
        // "d" wrapped to row 1; the cursor is after it, not before it.
        assertEquals("abcd", area.getText());
        assertEquals(1, cursor.glim$getRow());
        assertEquals(1, cursor.glim$getColumn());

        KeyEvent backspace = new KeyEvent(InputConstants.KEY_BACKSPACE, 0, 0);
        area.keyPressed(backspace);
        // Row 1 is gone; the cursor is at the end of row 0.
        assertEquals("abc", area.getText());
        assertEquals(0, cursor.glim$getRow());
        assertEquals(3, cursor.glim$getColumn());
        area.keyPressed(backspace);
        assertEquals("ab", area.getText());
        assertEquals(0, cursor.glim$getRow());
        assertEquals(2, cursor.glim$getColumn());
    }
}
