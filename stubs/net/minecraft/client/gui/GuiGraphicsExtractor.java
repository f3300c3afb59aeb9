// Stand-in for the game's drawing context: prints each fill and text in screen coordinates after the pose.
package net.minecraft.client.gui;

import java.util.Locale;

import net.minecraft.client.Font;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public record GuiGraphicsExtractor(int guiWidth, int guiHeight, Matrix3x2fStack pose) {
    public void fill(int x1, int y1, int x2, int y2, int argb) {
        System.out.printf(Locale.ROOT, "fill %s %s #%08X%n", at(x1, y1), at(x2, y2), argb);
    }

    public void text(Font font, String text, int x, int y, int argb, boolean shadow) {
        System.out.printf(Locale.ROOT, "text %s #%08X %s%n", at(x, y), argb, text);
    }

    private String at(float x, float y) {
        Vector2f point = pose.transformPosition(x, y, new Vector2f());
        return String.format(Locale.ROOT, "%.1f %.1f", point.x, point.y);
    }
}
