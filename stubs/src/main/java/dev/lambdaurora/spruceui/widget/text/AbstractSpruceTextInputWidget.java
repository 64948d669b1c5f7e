// Stand-in for SpruceUI: a text input widget; typed characters are inserted, Enter inserts a newline, Backspace erases.
package dev.lambdaurora.spruceui.widget.text;

import com.mojang.blaze3d.platform.InputConstants;
import dev.lambdaurora.spruceui.Position;
import dev.lambdaurora.spruceui.widget.SpruceWidget;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

/** {@code C} is the widget's cursor type. */
public abstract class AbstractSpruceTextInputWidget<C> extends SpruceWidget {
	protected final Component title;
	protected String text = "";

	protected AbstractSpruceTextInputWidget(Position position, int width, int height, Component title) {
		super(position, width, height);
		this.title = title;
	}

	public String getText() { return text; }

	public void setText(String text) { this.text = text; }

	protected abstract void insertCharacter(String character);

	protected abstract void eraseCharacter();

	@Override
	public boolean charTyped(CharacterEvent event) {
		insertCharacter(Character.toString(event.codepoint()));
		return true;
	}

	@Override
	public boolean keyPressed(KeyEvent event) {
		// Only Enter and Backspace are handled here, and every other key returns false. SpruceUI's
		// text widgets also move the cursor with the arrow keys.
		if (event.key() == InputConstants.KEY_ENTER) insertCharacter("\n");
		else if (event.key() == InputConstants.KEY_BACKSPACE) eraseCharacter();
		else return false;
		return true;
	}
}
