// Stand-in for the game's button: a labelled box that runs its action when the screen stand-in is clicked on it.
package net.minecraft;

public class class_4185 {
    private class_2561 message;
    final Press onPress;
    int x, y, width, height;

    private class_4185(class_2561 message, Press onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 message, Press onPress) {
        return new Builder(new class_4185(message, onPress));
    }

    public void method_25355(class_2561 message) { this.message = message; }

    void render(class_332 context, class_310.TextRenderer font) {
        // Drawn here as a grey fill, where the game draws the button's texture.
        context.method_25294(x, y, x + width, y + height, 0xFF555555);
        context.method_25300(font, message.text, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    public interface Press {
        void onPress(class_4185 button);
    }

    public static class Builder {
        private final class_4185 button;

        Builder(class_4185 button) { this.button = button; }

        public Builder method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public class_4185 method_46431() { return button; }
    }
}
