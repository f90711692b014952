// Stand-in for the game's GUI draw context. It draws nothing: each call becomes a line of the frame, its
// positions and sizes taken through the current Matrix3x2fStack.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    public final List<String> lines = new ArrayList<>();

    public Matrix3x2fStack method_51448() { return matrices; }

    /**
     * The shadow flag is not recorded; the game draws a shadow when it is true.
     */
    public void method_51433(class_310.TextRenderer font, String text, int x, int y, int color, boolean shadow) {
        text(text, "at", x, y, color);
    }

    public void method_25300(class_310.TextRenderer font, String text, int centerX, int y, int color) {
        text(text, "centered at", centerX, y, color);
    }

    private void text(String text, String where, int x, int y, int color) {
        // As in the game, text whose colour has alpha 0 is not drawn.
        if (color >>> 24 == 0) return;
        lines.add("text \"" + text + "\" " + where + " " + point(x, y) + " scale " + number(matrices.m00)
                + String.format(" color %08X", color));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add("fill " + point(x1, y1) + " to " + point(x2, y2) + String.format(" color %08X", color));
    }

    /**
     * u, v and the texture's own size are ignored here; the game uses them to pick the part of the
     * texture it draws.
     */
    public void method_25290(Object pipeline, class_2960 texture, int x, int y, float u, float v,
                             int width, int height, int textureWidth, int textureHeight) {
        String path = "assets/" + texture.namespace + "/" + texture.path;
        boolean found = class_332.class.getClassLoader().getResource(path) != null;
        lines.add("texture " + texture + " at " + point(x, y) + " size " + number(width * matrices.m00) + "x"
                + number(height * matrices.m11) + (found ? "" : " missing"));
    }

    private String point(int x, int y) {
        Vector2f p = matrices.transformPosition(x, y, new Vector2f());
        return number(p.x) + "," + number(p.y);
    }

    private static String number(float value) {
        return String.format(Locale.ROOT, "%.2f", value).replaceAll("\\.?0+$", "");
    }
}
