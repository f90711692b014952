/*
 * Checks the sprint indicator and the HUD editor from the outside. Each test starts from
 * Host.reset's settings, drives the window with real keys and mouse, and compares the lines
 * class_332 records for a frame, or the lines of the settings file. The GUI is 427x240, which is
 * the 854x480 window at scale 2. The resize sums show the element is 110x9 before scaling, so at
 * scale 0.7 it covers 77x6.3.
 */
package com.example.client;

import static com.example.client.Host.*;
import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.nio.file.Files;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudTest {
    @BeforeAll
    static void startGame() throws Exception { start(); }

    @BeforeEach
    void defaults() throws Exception { reset(); }

    /**
     * W is held for one tick, and the sprint flag it sets outlasts the release, since only a tick
     * changes it.
     */
    private List<String> sprintFrame() {
        tickWith(VK_W, GLFW_KEY_W);
        return client.frame();
    }

    /**
     * (280, 130) is the menu's Edit HUD button.
     */
    private void openEditor() {
        openMenu();
        click(280, 130);
        assertInstanceOf(NotModCom.HudEditorScreen.class, client.field_1755);
    }

    /** Presses the left button at (x, y), moves to (toX, toY) and releases it, a tick at each step. */
    private void drag(int x, int y, int toX, int toY) {
        point(x, y);
        button(true);
        client.tick();
        point(toX, toY);
        client.tick();
        button(false);
        client.tick();
    }

    @Test
    void textIndicatorShowsAtItsPlaceAndScale() {
        NotModCom.hudX = 30f;
        NotModCom.hudY = 40f;
        NotModCom.hudScale = 2f;
        assertEquals(List.of("text \"Sprinting (Toggled)\" at 30,40 scale 2 color FFFFFFFF"), sprintFrame());
    }

    @Test
    void indicatorIsHiddenWhenNotSprintingHudHiddenOrTurnedOff() {
        client.tick();
        assertEquals(List.of(), client.frame());
        // With no screen open, F1 flips field_1842 in class_310's key callback, which hides the
        // HUD.
        tap(VK_F1, GLFW_KEY_F1);
        assertEquals(List.of(), sprintFrame());
        client.field_1690.field_1842 = false;
        NotModCom.speedIndicatorEnabled = false;
        assertEquals(List.of(), sprintFrame());
    }

    @Test
    void labelSaysToggledOnlyForAutoSprint() {
        // W is already held when the Control tick runs, so class_310.tick sees forward 1 and sets
        // sprinting itself.
        NotModCom.autoSprintEnabled = false;
        key(VK_W, GLFW_KEY_W, true);
        tickWith(VK_CONTROL, GLFW_KEY_LEFT_CONTROL);
        key(VK_W, GLFW_KEY_W, false);
        assertEquals(List.of("text \"Sprinting\" at 10,11 scale 0.7 color FFFFFFFF"), client.frame());
    }

    @Test
    void iconIndicatorDrawsTheModsTexture() {
        NotModCom.indicatorMode = "icon";
        assertEquals(List.of("texture notmodcom:textures/sprint_icon.png at 10,11 size 22.4x22.4"), sprintFrame());
    }

    @Test
    void editorMovesTheElementByItsBodyAndSavesOnRelease() throws Exception {
        openEditor();
        List<String> frame = client.frame();
        // A fill over the whole 427x240 GUI with alpha 0x88.
        assertTrue(frame.contains("fill 0,0 to 427,240 color 88000000"));
        assertTrue(shows("Sprinting (Toggled)\" at 10,11") && shows("Drag element to move"));
        drag(30, 14, 130, 64);
        assertEquals(List.of("110.0", "61.0"), Files.readAllLines(CONFIG).subList(5, 7));
        assertTrue(shows("Position: 110, 61   Scale: 0.70x"));
    }

    @Test
    void bodyDragKeepsTheElementOnScreen() {
        openEditor();
        // Unclamped, the move of (390, 224) would give (400, 235). It stops where the 77x6.3 box
        // meets the edge: 427 - 77 and 240 - 6.3.
        drag(30, 14, 420, 238);
        assertEquals(427 - 77f, NotModCom.hudX, 0.01);
        assertEquals(240 - 6.3f, NotModCom.hudY, 0.01);
    }

    @Test
    void cornerDragRescalesAroundTheOppositeCornerAndSaves() throws Exception {
        openEditor();
        drag(88, 18, 164, 24); // bottom-right handle; the top-left corner stays
        // The new width 164 - 10 = 154 gives 154 / 110 = 1.4, and the height 24 - 11 = 13 gives 13
        // / 9, about 1.444. The scale is their mean, about 1.422, shown as 1.42x.
        assertEquals((154 / 110f + 13 / 9f) / 2, NotModCom.hudScale, 1e-4);
        assertEquals(10f, NotModCom.hudX);
        assertEquals(11f, NotModCom.hudY);
        assertEquals(Float.toString(NotModCom.hudScale), Files.readAllLines(CONFIG).get(7));
        assertTrue(shows("Position: 10, 11   Scale: 1.42x"));
    }

    @Test
    void cornerDragKeepsTheBottomLeftForTheTopRightAndStaysWithinItsBounds() {
        openEditor();
        drag(87, 5, 164, 4); // top-right handle; the bottom-left corner (10, 17.3) stays
        assertEquals(10f, NotModCom.hudX);
        // Checked as y + 9 × scale, the element's bottom edge with its unscaled height of 9.
        assertEquals(17.3f, NotModCom.hudY + 9 * NotModCom.hudScale, 1e-4);
        drag(10, 17, 420, 238); // bottom-left handle, now over the bottom-right, far out
        // The scale stops at 5 however far the drag goes.
        assertEquals(5.0f, NotModCom.hudScale);
        NotModCom.hudX = 10f;
        NotModCom.hudY = 11f;
        NotModCom.hudScale = 1f;
        drag(120, 20, 11, 12); // bottom-right handle (120, 20) onto the top-left
        // At scale 1, a box 110x9 puts that handle at (120, 20). The mean of 1/110 and 1/9 is
        // about 0.06, below the 0.3 where the scale stops.
        assertEquals(0.3f, NotModCom.hudScale);
    }

    @Test
    void escInTheEditorSavesAndReturnsToTheMenu() throws Exception {
        openEditor();
        // Esc reaches the editor's method_25419 through class_310's key callback, and the menu is
        // expected back rather than no screen.
        tap(VK_ESCAPE, GLFW_KEY_ESCAPE);
        assertInstanceOf(NotModCom.ModMenuScreen.class, client.field_1755);
        assertTrue(Files.exists(CONFIG));
    }

    @Test
    void settingsAreWrittenInOrderAndReadBackAndAShortFileKeepsTheRest() throws Exception {
        NotModCom.autoSprintEnabled = false;
        NotModCom.guiKey = GLFW_KEY_Q;
        NotModCom.guiKeyName = "Q";
        NotModCom.indicatorMode = "icon";
        NotModCom.hudX = 50f;
        NotModCom.saveSettings();
        // 81 is GLFW_KEY_Q, and x is written in Float.toString's form, 50.0.
        assertEquals(List.of("false", "true", "81", "Q", "icon", "50.0", "11.0", "0.7"), Files.readAllLines(CONFIG));
        reset();
        Files.write(CONFIG, List.of("false", "true", "81", "Q", "icon", "50.0", "11.0", "0.7"));
        NotModCom.loadSettings();
        assertEquals(List.of(false, 81, "Q", "icon", 50f), List.of(NotModCom.autoSprintEnabled, NotModCom.guiKey,
                NotModCom.guiKeyName, NotModCom.indicatorMode, NotModCom.hudX));

        // A four-line file changes only the first four settings; mode, x and scale keep their
        // earlier values.
        Files.write(CONFIG, List.of("true", "false", "82", "R"));
        NotModCom.loadSettings();
        assertEquals(List.of(false, 82, "R", "icon", 50f, 0.7f), List.of(NotModCom.speedIndicatorEnabled,
                NotModCom.guiKey, NotModCom.guiKeyName, NotModCom.indicatorMode, NotModCom.hudX, NotModCom.hudScale));
    }
}
