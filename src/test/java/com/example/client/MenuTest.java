/*
 * Checks the mod's menu and the sprint handling through the window, each test starting from
 * Host.reset's settings. Buttons are clicked by GUI position: (145, 70) GUI Key, (280, 70) Close,
 * (145, 100) Auto Sprint, (280, 100) Speed Indicator and (145, 130) Mode.
 */
package com.example.client;

import static com.example.client.Host.*;
import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.nio.file.Files;
import java.util.List;
import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest {
    @BeforeAll
    static void startGame() throws Exception { start(); }

    @BeforeEach
    void defaults() throws Exception { reset(); }

    @Test
    void guiKeyOpensTheMenuWithItsTitleAndButtons() {
        openMenu();
        // 213 is the middle of the 427-wide GUI.
        assertTrue(client.frame().contains("text \"NotModCom\" centered at 213,40 scale 1 color FFFFFFFF"));
        for (String label : new String[]{"GUI Key: F8", "Close", "Auto Sprint: ON", "Speed Indicator: ON", "Mode: Text", "Edit HUD"})
            assertTrue(shows(label), label);
    }

    @Test
    void menuOpensOnlyWithAPlayerAndNoScreenOpen() {
        class_310.Player player = client.field_1724;
        // With no player, class_310.tick skips movement, and the menu must not open.
        client.field_1724 = null;
        // F8 stays down through both parts, so each tick sees it.
        key(VK_F8, GLFW_KEY_F8, true);
        client.tick();
        assertNull(client.field_1755);

        client.field_1724 = player;
        NotModCom.HudEditorScreen editor = new NotModCom.HudEditorScreen();
        client.method_1507(editor);
        client.tick();
        assertSame(editor, client.field_1755);
        key(VK_F8, GLFW_KEY_F8, false);
    }

    @Test
    void autoSprintSprintsOnlyWhileMovingForwardAndCtrlSprintsWithoutIt() {
        key(VK_S, GLFW_KEY_S, true);
        client.tick();
        assertFalse(client.field_1724.method_5624());
        key(VK_S, GLFW_KEY_S, false);

        key(VK_W, GLFW_KEY_W, true);
        client.tick();
        // class_310.tick never sets sprinting for W alone, so this true comes from the mod's
        // end-of-tick handler.
        assertTrue(client.field_1724.method_5624());
        key(VK_W, GLFW_KEY_W, false);
        client.tick();
        // Forward 0 makes class_310.tick clear sprinting before the handlers run, and they must
        // not set it again.
        assertFalse(client.field_1724.method_5624());

        NotModCom.autoSprintEnabled = false;
        key(VK_W, GLFW_KEY_W, true);
        client.tick();
        assertFalse(client.field_1724.method_5624());
        // Control held during forward movement sets sprinting in class_310.tick.
        tickWith(VK_CONTROL, GLFW_KEY_LEFT_CONTROL);
        assertTrue(client.field_1724.method_5624());
        assertTrue(shows("Sprinting\" at 10,11"));
        key(VK_W, GLFW_KEY_W, false);
    }

    @Test
    void togglesFlipRelabelAndSaveAtOnce() throws Exception {
        openMenu();
        click(145, 100);
        click(280, 100);
        click(145, 130);
        assertTrue(shows("Auto Sprint: OFF") && shows("Speed Indicator: OFF") && shows("Mode: Icon"));
        // Saved at once, before the menu closes; 297 is GLFW_KEY_F8.
        assertEquals(List.of("false", "false", "297", "F8", "icon", "10.0", "11.0", "0.7"),
                Files.readAllLines(CONFIG));

        tap(VK_ESCAPE, GLFW_KEY_ESCAPE);
        tickWith(VK_W, GLFW_KEY_W);
        // With auto sprint off there is no sprint, and with the indicator off the frame is empty.
        assertFalse(client.field_1724.method_5624());
        assertEquals(List.of(), client.frame());
    }

    @Test
    void guiKeyIsRebound() throws Exception {
        openMenu();
        click(145, 70);
        // A tick lets the menu show that it is waiting for a key.
        client.tick();
        assertTrue(shows("GUI Key: ..."));
        // Q is held during a tick; 81 is GLFW_KEY_Q.
        tickWith(VK_Q, GLFW_KEY_Q);
        assertTrue(shows("GUI Key: Q"));
        assertEquals("81", Files.readAllLines(CONFIG).get(2));

        client.method_1507(null);
        // F8 no longer opens the menu, but Q does.
        tickWith(VK_F8, GLFW_KEY_F8);
        assertNull(client.field_1755);
        tickWith(VK_Q, GLFW_KEY_Q);
        assertInstanceOf(NotModCom.ModMenuScreen.class, client.field_1755);
    }

    @Test
    void keyWithNoNameKeepsListeningAndFunctionKeysAreNamed() {
        openMenu();
        click(145, 70);
        // Shift is expected to have no name, so the menu keeps listening.
        tickWith(VK_SHIFT, GLFW_KEY_LEFT_SHIFT);
        assertTrue(NotModCom.listeningForKey);
        assertTrue(shows("GUI Key: ..."));
        tickWith(VK_F5, GLFW_KEY_F5);
        assertTrue(shows("GUI Key: F5"));
    }

    @Test
    void closeButtonAndEscCloseTheMenu() {
        openMenu();
        click(280, 70);
        assertNull(client.field_1755);
        openMenu();
        tap(VK_ESCAPE, GLFW_KEY_ESCAPE);
        assertNull(client.field_1755);
        tickWith(VK_W, GLFW_KEY_W);
        assertTrue(shows("Sprinting (Toggled)"));
    }
}
