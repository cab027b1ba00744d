// Stand-in for Minecraft's net.minecraft.client.gui.FontRenderer: draws nothing, keeps the strings asked of it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** Width of every character in the stand-in font, in pixels (glyph plus one pixel of spacing). */
    public static final int CHAR_WIDTH = 6;

    public String lastDrawn;
    public float lastX;
    public float lastY;
    public int lastColor;
    /** Every string drawn, oldest first. */
    public final List<String> drawn = new ArrayList<>();

    /** Returns the x just after the drawn text. */
    public int func_211126_b(String text, float x, float y, int color) {
        this.lastDrawn = text;
        this.lastX = x;
        this.lastY = y;
        this.lastColor = color;
        this.drawn.add(text);
        return (int) x + this.func_78256_a(text);
    }

    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * CHAR_WIDTH;
    }
}
