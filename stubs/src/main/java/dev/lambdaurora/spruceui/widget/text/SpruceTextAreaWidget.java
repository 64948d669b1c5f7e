// Stand-in for SpruceUI: a multi-line text area; the cursor is a row and column in the wrapped lines.
package dev.lambdaurora.spruceui.widget.text;

import dev.lambdaurora.spruceui.Position;
import dev.lambdaurora.spruceui.render.SpruceGuiGraphics;
import dev.lambdaurora.spruceui.util.MultilineText;
import net.minecraft.network.chat.Component;

public class SpruceTextAreaWidget extends AbstractSpruceTextInputWidget<SpruceTextAreaWidget.Cursor> {
	private static final int CHARACTER_WIDTH = 6;
	private static final int LINE_HEIGHT = 9;
	private final Cursor cursor = new Cursor();
	private final MultilineText lines;

	public SpruceTextAreaWidget(Position position, int width, int height, Component title) {
		super(position, width, height, title);
		// Rows wrap at a fixed count of width / 6 characters (20 for a 120-wide area), where
		// SpruceUI's text area wraps by the font's measured width.
		lines = new MultilineText(width / CHARACTER_WIDTH);
	}

	@Override
	public void setText(String text) {
		super.setText(text);
		lines.setText(text);
		cursor.row = 0;
		cursor.column = 0;
	}

	@Override
	protected void insertCharacter(String character) {
		int index = cursor.index();
		text = text.substring(0, index) + character + text.substring(index);
		lines.setText(text);
		cursor.moveRight();
	}

	@Override
	protected void eraseCharacter() {
		int index = cursor.index();
		if (index == 0) return;
		text = text.substring(0, index - 1) + text.substring(index);
		lines.setText(text);
		cursor.moveLeft();
	}

	@Override
	protected void extractWidget(SpruceGuiGraphics graphics, int mouseX, int mouseY, float delta) {
		int thickness = border == null ? 0 : border.getThickness();
		int x = position.getX() + thickness;
		int y = position.getY() + thickness;
		for (int row = 0; row < lines.size(); row++) {
			graphics.vanilla().drawString(lines.get(row).replace("\n", ""), x, y + row * LINE_HEIGHT, 0xFFFFFFFF);
		}
		int cursorX = x + cursor.column * CHARACTER_WIDTH;
		int cursorY = y + cursor.row * LINE_HEIGHT;
		graphics.vanilla().fill(cursorX, cursorY - 1, cursorX + 1, cursorY + LINE_HEIGHT, 0xFFD0D0D0);
	}

	public class Cursor {
		private int row;
		private int column;

		/** The cursor's index in the text. */
		private int index() {
			int index = column;
			for (int previous = 0; previous < row; previous++) index += lines.get(previous).length();
			return index;
		}

		/** Characters in the cursor's row, not counting a closing newline. */
		private int rowLength() {
			String line = lines.get(row);
			return line.endsWith("\n") ? line.length() - 1 : line.length();
		}

		public void moveLeft() {
			if (column > 0) {
				column--;
			} else if (row > 0) {
				row--;
				toRowEnd();
			}
		}

		public void moveRight() {
			if (column < rowLength()) {
				column++;
			} else if (row < lines.size() - 1) {
				row++;
				column = 0;
			}
		}

		public void moveUp() {
			if (row > 0) {
				row--;
				column = Math.min(column, rowLength());
			}
		}

		public void toRowEnd() { column = rowLength(); }
	}
}
