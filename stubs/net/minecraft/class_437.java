// Stand-in for the game's screen: class_310.method_1507 gives it its size and text renderer, its base render
// draws its buttons, and a left click presses the button under the cursor.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public int field_22789, field_22790;
    public class_310.TextRenderer field_22793;
    private final List<class_4185> buttons = new ArrayList<>();

    /**
     * The title is dropped here; the game's screen keeps it as its title.
     */
    protected class_437(class_2561 title) {}

    void init(class_310.TextRenderer font, int width, int height) {
        field_22793 = font;
        field_22789 = width;
        field_22790 = height;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected void method_37063(class_4185 button) { buttons.add(button); }

    public void method_25393() {}

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 button : buttons) button.render(context, field_22793);
    }

    public void method_25419() { class_310.method_1551().method_1507(null); }

    public boolean method_25421() { return true; }

    void click(double x, double y) {
        for (class_4185 button : buttons) {
            if (x >= button.x && x < button.x + button.width && y >= button.y && y < button.y + button.height) {
                button.onPress.onPress(button);
                return;
            }
        }
    }
}
