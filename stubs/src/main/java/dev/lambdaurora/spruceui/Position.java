// Stand-in for SpruceUI: a mutable on-screen position.
package dev.lambdaurora.spruceui;

public final class Position {
	private int x;
	private int y;

	private Position(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public static Position origin() { return new Position(0, 0); }

	public static Position of(int x, int y) { return new Position(x, y); }

	public Position copy() { return new Position(x, y); }

	/** Moves this position to (x, y). */
	public Position move(int x, int y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public int getX() { return x; }

	public int getY() { return y; }
}
