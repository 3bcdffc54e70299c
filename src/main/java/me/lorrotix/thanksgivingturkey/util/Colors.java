/*
 * Static helpers for configured text: '&' color codes, literal "\n" line breaks, and hex strings
 * turned into Bukkit colors.
 */
package me.lorrotix.thanksgivingturkey.util;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Color;

public final class Colors {

    private Colors() {
        throw new UnsupportedOperationException("This class cannot be instantiated");
    }

    public static String parse(String input) {
        return lineBreak(ChatColor.translateAlternateColorCodes('&', input));
    }

    public static List<String> parse(List<String> input) {
        return input.stream().map(Colors::parse).collect(Collectors.toList());
    }

    public static String lineBreak(String input) {
        // Replaces the two-character sequence backslash-n with a real newline, after color codes
        // have been translated.
        return input.replace("\\n", "\n");
    }

    /**
     * Reads hex pairs at character positions 1–2, 3–4 and 5–6 and skips the first character; for
     * example, "#FF8000" gives 255, 128, 0.
     */
    public static Color hexToBukkit(String hex) {
        return Color.fromRGB(
            Integer.valueOf(hex.substring(1, 3), 16),
            Integer.valueOf(hex.substring(3, 5), 16),
            Integer.valueOf(hex.substring(5, 7), 16));
    }

}
