/*
 * Drives the game window through the operating system. start writes an optional settings file,
 * runs Main.start and keeps the client and a java.awt.Robot in static fields that every helper
 * shares, so start must run first. Each input helper sends a Robot event, then polls GLFW until
 * the window reports it, so class_310's key and mouse callbacks have already run when the helper
 * returns. Positions are GUI coordinates, doubled for the window.
 */
package com.example.client;

import static java.awt.event.KeyEvent.VK_F8;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.fail;
import static org.lwjgl.glfw.GLFW.*;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.fabricmc.loader.Main;
import net.minecraft.class_310;

/** Starts the mod as the start command does and gives input to the game stand-in's window with java.awt.Robot. */
final class Host {
    /**
     * Line order, as HudTest reads it: auto sprint, speed indicator, GUI key code, key name, mode,
     * x, y, scale.
     */
    static final Path CONFIG = Paths.get("config/notmodcom.txt");
    static class_310 client;
    static Robot robot;

    /** Writes the given settings file (none: no file), then starts the loader stand-in. */
    static class_310 start(String... config) throws Exception {
        // Deleted first, so a run with no arguments finds no file left by an earlier test.
        Files.deleteIfExists(CONFIG);
        if (config.length > 0) {
            Files.createDirectories(CONFIG.getParent());
            Files.write(CONFIG, List.of(config));
        }
        client = Main.start();
        robot = new Robot();
        point(200, 100); // the window takes the keys while the pointer is over it
        return client;
    }

    /** Brings back the defaults, no settings file, no screen, the HUD shown and a new player. */
    static void reset() throws Exception {
        // These are the values the tests' expected lines assume, such as "at 10,11 scale 0.7".
        NotModCom.autoSprintEnabled = NotModCom.speedIndicatorEnabled = true;
        NotModCom.indicatorMode = "text";
        NotModCom.guiKey = GLFW_KEY_F8;
        NotModCom.guiKeyName = "F8";
        NotModCom.listeningForKey = false;
        NotModCom.hudX = 10f;
        NotModCom.hudY = 11f;
        NotModCom.hudScale = 0.7f;
        Files.deleteIfExists(CONFIG);
        client.method_1507(null);
        client.field_1690.field_1842 = false;
        client.field_1724 = new class_310.Player();
    }

    /** Whether the frame drawn now holds a text that starts with the given words. */
    static boolean shows(String text) {
        // A prefix match, so a label and its position can be checked together.
        return client.frame().stream().anyMatch(line -> line.startsWith("text \"" + text));
    }

    /** Presses or releases a key, then waits until GLFW sees it. */
    static void key(int awtKey, int glfwKey, boolean down) {
        if (down) robot.keyPress(awtKey); else robot.keyRelease(awtKey);
        // Comparing with down also makes it wait until a release is seen.
        await(() -> (glfwGetKey(client.handle, glfwKey) == GLFW_PRESS) == down);
    }

    /** Moves the pointer to (x, y) in the GUI's coordinates (the window's divided by 2). */
    static void point(int x, int y) {
        int[] wx = new int[1], wy = new int[1];
        glfwGetWindowPos(client.handle, wx, wy);
        // At scale 2, point(200, 100) with the window at (50, 30) moves the pointer to (450, 230).
        robot.mouseMove(wx[0] + 2 * x, wy[0] + 2 * y);
        await(() -> {
            double[] cx = new double[1], cy = new double[1];
            glfwGetCursorPos(client.handle, cx, cy);
            return cx[0] == 2 * x && cy[0] == 2 * y;
        });
    }

    /** Presses or releases the left mouse button, then waits until GLFW sees it. */
    static void button(boolean down) {
        if (down) robot.mousePress(InputEvent.BUTTON1_DOWN_MASK); else robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        // The press reaches the open screen's click inside this wait, because GLFW runs callbacks
        // while it polls.
        await(() -> (glfwGetMouseButton(client.handle, GLFW_MOUSE_BUTTON_LEFT) == GLFW_PRESS) == down);
    }

    /** Holds a key down for one tick of the game. */
    static void tickWith(int awtKey, int glfwKey) {
        key(awtKey, glfwKey, true);
        // The key is down during the tick, so class_310.tick's held checks see it, and up for the
        // ticks after.
        client.tick();
        key(awtKey, glfwKey, false);
    }

    /** Presses and releases a key between ticks, as the game's own key handling sees it. */
    static void tap(int awtKey, int glfwKey) {
        // No tick runs in between, so only class_310's key callback (Esc, F1) acts on it.
        key(awtKey, glfwKey, true);
        key(awtKey, glfwKey, false);
    }

    static void openMenu() {
        tickWith(VK_F8, GLFW_KEY_F8);
        assertInstanceOf(NotModCom.ModMenuScreen.class, client.field_1755);
    }

    static void click(int x, int y) {
        point(x, y);
        button(true);
        button(false);
    }

    private static void await(BooleanSupplier seen) {
        // It makes 300 tries 10 ms apart, about three seconds, before the test fails.
        for (int i = 0; i < 300; i++) {
            glfwPollEvents();
            if (seen.getAsBoolean()) return;
            robot.delay(10);
        }
        fail("the window did not get the input");
    }
}
