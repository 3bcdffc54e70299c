package org.bukkit;

// Stand-in for Bukkit's Color: an RGB value
public final class Color {

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    public static Color fromRGB(int red, int green, int blue) {
        // No range check here; Bukkit throws for a component outside 0–255.
        return new Color(red << 16 | green << 8 | blue);
    }

    public int asRGB() {
        return this.rgb;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).rgb == this.rgb;
    }

    @Override
    public int hashCode() {
        return this.rgb;
    }

    @Override
    public String toString() {
        return String.format("#%06X", this.rgb);
    }

}
