// Stand-in for the game client. It opens a GLFW window of 854x480 whose GL context is current on the loop's
// thread, joins a plain world (a player, the options, a text renderer), runs 20 ticks a second and records
// each frame through class_332, printing the frame's lines when they differ from the last frame printed.
// It draws nothing: the printed lines are the screen.
package net.minecraft;

import static org.lwjgl.glfw.GLFW.*;

import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    public static final int WIDTH = 854, HEIGHT = 480;
    private static class_310 instance;

    public Player field_1724 = new Player();
    public final Options field_1690 = new Options();
    public final TextRenderer field_1772 = new TextRenderer();
    public class_437 field_1755;
    private final Window window = new Window();
    public final long handle;

    public class_310() {
        if (!glfwInit()) throw new IllegalStateException("GLFW could not start: is DISPLAY set?");
        handle = glfwCreateWindow(WIDTH, HEIGHT, "Game stand-in", 0, 0);
        if (handle == 0) throw new IllegalStateException("GLFW could not open a window");
        glfwMakeContextCurrent(handle);
        glfwSetKeyCallback(handle, (win, key, scancode, action, mods) -> {
            if (action != GLFW_PRESS) return;
            // In the game, a key press with a screen open goes to the screen, and Esc closes it
            // only when method_25421 returns true. Here screens get no keys, and Esc always closes
            // them.
            if (key == GLFW_KEY_ESCAPE && field_1755 != null) field_1755.method_25419();
            else if (key == GLFW_KEY_F1 && field_1755 == null) field_1690.field_1842 = !field_1690.field_1842;
        });
        glfwSetMouseButtonCallback(handle, (win, button, action, mods) -> {
            if (button != GLFW_MOUSE_BUTTON_LEFT || action != GLFW_PRESS || field_1755 == null) return;
            double[] at = cursor();
            field_1755.click(at[0], at[1]);
        });
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public Window method_22683() { return window; }

    /**
     * Unlike the game, the screen being replaced is not notified that it was removed.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        double factor = window.method_4495();
        if (screen != null) screen.init(field_1772, (int) (WIDTH / factor), (int) (HEIGHT / factor));
    }

    /** The cursor in the GUI's scaled coordinates. */
    private double[] cursor() {
        double[] x = new double[1], y = new double[1];
        glfwGetCursorPos(handle, x, y);
        return new double[]{ x[0] / window.method_4495(), y[0] / window.method_4495() };
    }

    private boolean held(int key) { return glfwGetKey(handle, key) == GLFW_PRESS; }

    public void tick() {
        glfwPollEvents();
        if (field_1724 != null) {
            float forward = held(GLFW_KEY_W) ? 1 : held(GLFW_KEY_S) ? -1 : 0;
            field_1724.field_3913.movement.field_1342 = forward;
            if (forward <= 0) field_1724.method_5728(false);
            else if (held(GLFW_KEY_LEFT_CONTROL) || held(GLFW_KEY_RIGHT_CONTROL)) field_1724.method_5728(true);
        }
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.onEndTick(this);
        if (field_1755 != null) field_1755.method_25393();
    }

    public List<String> frame() {
        class_332 context = new class_332();
        if (field_1755 == null) {
            for (HudRenderCallback callback : HudRenderCallback.EVENT.listeners) callback.onHudRender(context, new class_9779());
        } else {
            double[] mouse = cursor();
            field_1755.method_25394(context, (int) mouse[0], (int) mouse[1], 0);
        }
        return context.lines;
    }

    public void run() throws InterruptedException {
        List<String> last = null;
        for (long next = System.nanoTime(); !glfwWindowShouldClose(handle); next += 50_000_000L) {
            tick();
            List<String> lines = frame();
            if (!lines.equals(last)) {
                System.out.println("--- frame ---");
                lines.forEach(System.out::println);
                last = lines;
            }
            Thread.sleep(Math.max(0, (next + 50_000_000L - System.nanoTime()) / 1_000_000));
        }
        glfwTerminate();
    }

    public static class Player {
        public final Input field_3913 = new Input();
        private boolean sprinting;

        public void method_5728(boolean sprinting) { this.sprinting = sprinting; }

        public boolean method_5624() { return sprinting; }
    }

    public static class Input {
        final Vec2 movement = new Vec2();

        public Vec2 method_3128() { return movement; }
    }

    public static class Vec2 {
        public float field_1342;
    }

    public static class Options {
        /** The HUD is hidden (F1). */
        public boolean field_1842;
    }

    public static class Window {
        /**
         * Always 2 here; the game's scale factor follows the GUI scale option and the window size.
         */
        public double method_4495() { return 2; }
    }

    public static class TextRenderer {}
}
