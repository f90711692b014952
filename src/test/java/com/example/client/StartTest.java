/*
 * Checks that Main.start finds the mod's client entrypoint and that it reads the settings file
 * before the first tick. The sprint, the HUD at 20,30 scale 1.5 and G as the GUI key all come from
 * the file.
 */
package com.example.client;

import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.util.List;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void loaderStartsTheModWithItsSettingsAndRunsItsHandlersOnTheFirstTickAndFrame() throws Exception {
        // 71 is GLFW_KEY_G.
        class_310 client = Host.start("true", "true", "" + GLFW_KEY_G, "G", "text", "20.0", "30.0", "1.5");
        assertEquals("G", NotModCom.guiKeyName);

        Host.key(VK_W, GLFW_KEY_W, true);
        client.tick();
        assertTrue(client.field_1724.method_5624());
        assertEquals(List.of("text \"Sprinting (Toggled)\" at 20,30 scale 1.5 color FFFFFFFF"), client.frame());
        Host.key(VK_W, GLFW_KEY_W, false);

        Host.tickWith(VK_G, GLFW_KEY_G);
        assertInstanceOf(NotModCom.ModMenuScreen.class, client.field_1755);
    }
}
