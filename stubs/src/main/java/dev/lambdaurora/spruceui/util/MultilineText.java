// Stand-in for SpruceUI: text split into rows; a row ends after a "\n" (kept in the row) or after `width` characters.
package dev.lambdaurora.spruceui.util;

import java.util.ArrayList;
import java.util.List;

public final class MultilineText {
	private final List<String> lines = new ArrayList<>();
	private final int width;

	public MultilineText(int width) {
		this.width = width;
		setText("");
	}

	public void setText(String text) {
		lines.clear();
		int start = 0;
		for (int index = 0; index < text.length(); index++) {
			if (text.charAt(index) == '\n') {
				lines.add(text.substring(start, index + 1));
				start = index + 1;
			} else if (index - start == width) {
				lines.add(text.substring(start, index));
				start = index;
			}
		}
		lines.add(text.substring(start));
	}

	public String get(int row) { return lines.get(row); }

	public int size() { return lines.size(); }
}
