// Stand-in for Minecraft: text colour and shadow colour.
package net.minecraft.network.chat;

public record Style(Integer color, Integer shadowColor) {
    public static final Style EMPTY = new Style(null, null);

    public Style withColor(int color) { return new Style(color, shadowColor); }

    public Style withShadowColor(int shadowColor) { return new Style(color, shadowColor); }

    public Integer getColor() { return color; }

    public Integer getShadowColor() { return shadowColor; }

    /** The other style's set fields win over this one's. */
    public Style withOverrides(Style other) {
        return new Style(other.color != null ? other.color : color, other.shadowColor != null ? other.shadowColor : shadowColor);
    }
}
