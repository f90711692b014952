package com.example.client;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class NotModCom implements ClientModInitializer {

    /**
     * These defaults hold until loadSettings finds a file. All state is static and shared by the
     * tick handler, the HUD callback and both screens.
     */
    public static boolean autoSprintEnabled = true;
    public static boolean speedIndicatorEnabled = true;
    public static String  indicatorMode         = "text";

    // ── GUI Open Key ──────────────────────────────────────────────────────────
    public static int     guiKey                = GLFW.GLFW_KEY_F8;
    public static String  guiKeyName            = "F8";
    public static boolean listeningForKey       = false;

    // ── HUD Position & Scale ──────────────────────────────────────────────────
    // hudX / hudY  = top-left corner of the element (pixels from screen top-left)
    // hudScale     = uniform scale multiplier (1.0 = base size, 2.0 = double size, etc.)
    public static float hudX     = 10f;
    public static float hudY     = 11f;
    public static float hudScale = 0.7f;

    // ── Config file ───────────────────────────────────────────────────────────
    private static final Path CONFIG_FILE = Paths.get("config/notmodcom.txt");

    public static void saveSettings() {
        try {
            // Creating the directory lets the first save succeed; it does nothing if the directory
            // already exists.
            Files.createDirectories(CONFIG_FILE.getParent());
            // The relative path resolves against the process working directory, and any existing
            // file is overwritten.
            PrintWriter out = new PrintWriter(CONFIG_FILE.toFile());
            out.println(autoSprintEnabled);
            out.println(speedIndicatorEnabled);
            out.println(guiKey);
            out.println(guiKeyName);
            out.println(indicatorMode);
            out.println(hudX);
            out.println(hudY);
            out.println(hudScale);
            out.close();
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Lines must be read in the same order saveSettings writes them. Only the last four lines may
     * be missing; those keep their current values. A missing or non-numeric key line throws here,
     * so fields assigned earlier keep their new values and the later ones stay unchanged.
     */
    public static void loadSettings() {
        if (!Files.exists(CONFIG_FILE)) return;
        try (BufferedReader in = new BufferedReader(new FileReader(CONFIG_FILE.toFile()))) {
            autoSprintEnabled       = Boolean.parseBoolean(in.readLine());
            speedIndicatorEnabled   = Boolean.parseBoolean(in.readLine());
            guiKey                  = Integer.parseInt(in.readLine());
            // This may become null if the file ends right after the key code.
            guiKeyName              = in.readLine();
            String mode             = in.readLine();
            if (mode  != null) indicatorMode = mode;
            String xl = in.readLine();
            if (xl    != null) hudX      = Float.parseFloat(xl);
            String yl = in.readLine();
            if (yl    != null) hudY      = Float.parseFloat(yl);
            String sl = in.readLine();
            if (sl    != null) hudScale  = Float.parseFloat(sl);
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onInitializeClient() {
        // This is loaded before the handlers are registered, so the first tick already uses the
        // saved key and HUD layout.
        loadSettings();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The key is polled on every tick, and the menu opens only while field_1724 is set and
            // field_1755 is empty.
            if (client.field_1724 != null && client.field_1755 == null) {
                if (GLFW.glfwGetKey(GLFW.glfwGetCurrentContext(), guiKey) == GLFW.GLFW_PRESS)
                    client.method_1507(new ModMenuScreen());
            }
            // This must stay the same test as the isAutoSprinting check in renderSpeedHud, or the
            // label will disagree with what triggered sprinting.
            if (autoSprintEnabled && client.field_1724 != null
                    && client.field_1724.field_3913.method_3128().field_1342 > 0)
                client.field_1724.method_5728(true);

            // Key capture runs only while a ModMenuScreen is in field_1755, so leaving the menu
            // pauses it.
            if (listeningForKey && client.field_1755 instanceof ModMenuScreen) {
                long window = GLFW.glfwGetCurrentContext();
                // The scan runs from space to the last key code, so the lowest pressed code wins
                // when several keys are down.
                for (int key = GLFW.GLFW_KEY_SPACE; key <= GLFW.GLFW_KEY_LAST; key++) {
                    if (GLFW.glfwGetKey(window, key) == GLFW.GLFW_PRESS) {
                        String keyName = null;
                        // F1 to F12 are named here because GLFW gives no printable name for them.
                        if (key >= GLFW.GLFW_KEY_F1 && key <= GLFW.GLFW_KEY_F12)
                            keyName = "F" + (key - GLFW.GLFW_KEY_F1 + 1);
                        else {
                            String name = GLFW.glfwGetKeyName(key, 0);
                            if (name != null) keyName = name.toUpperCase();
                        }
                        // A key with no name stops the scan but leaves listening on, so the next
                        // tick tries again.
                        if (keyName != null) {
                            guiKey = key; guiKeyName = keyName;
                            // Saved immediately so the new key survives a restart.
                            listeningForKey = false; saveSettings();
                        }
                        break;
                    }
                }
            }
        });

        HudRenderCallback.EVENT.register(this::renderSpeedHud);
    }

    // ── HUD rendering ─────────────────────────────────────────────────────────
    // hudX/hudY are the top-left corner; hudScale multiplies the element size.
    // We scale, then translate by (hudX, hudY) / hudScale, so the element always
    // renders with its top-left pinned to the configured position.

    private void renderSpeedHud(class_332 ctx, class_9779 tick) {
        // Nothing is drawn while the player isn't sprinting, or while any of these checks fail.
        if (!speedIndicatorEnabled) return;
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;
        if (client.field_1690.field_1842) return;
        if (client.field_1772 == null) return;
        if (client.field_1755 != null) return;

        if (!client.field_1724.method_5624()) return;

        // The label says "Toggled" only when auto sprint is on and the same movement test holds.
        boolean isAutoSprinting = autoSprintEnabled && client.field_1724.field_3913.method_3128().field_1342 > 0;
        String label;
        if      (isAutoSprinting)   label = "Sprinting (Toggled)";
        else                        label = "Sprinting";

        if (indicatorMode.equals("text")) {
            ctx.method_51448().pushMatrix();
            ctx.method_51448().scale(hudScale, hudScale);
            // translate so the text's top-left lands at (hudX, hudY)
            ctx.method_51448().translate(hudX / hudScale, hudY / hudScale);
            ctx.method_51433(client.field_1772, label, 0, 0, 0xFFFFFFFF, true);
            ctx.method_51448().popMatrix();
        } else {
            class_2960 icon = class_2960.method_60655("notmodcom", "textures/sprint_icon.png");
            ctx.method_51448().pushMatrix();
            ctx.method_51448().scale(hudScale, hudScale);
            ctx.method_51448().translate(hudX / hudScale, hudY / hudScale);
            // The icon draws the full 32x32 texture at 32x32, which matches BASE_ICON_S for the
            // editor's hit box.
            ctx.method_25290(class_10799.field_56883, icon,
                    0, 0, 0f, 0f, 32, 32, 32, 32);
            ctx.method_51448().popMatrix();
        }
    }

    // ── Main Mod Menu Screen: GUI Key + Settings ──────────────────────────────
    @Environment(EnvType.CLIENT)
    public static class ModMenuScreen extends class_437 {

        private static final int GUI_WIDTH  = 280;
        private static final int GUI_HEIGHT = 190;
        private class_4185 keybindBtn;

        public ModMenuScreen() { super(class_2561.method_43470("")); }

        @Override
        protected void method_25426() {
            // The 280x190 panel is centered. For example, a width of 480 gives x = 100.
            int x = (this.field_22789  - GUI_WIDTH)  / 2;
            int y = (this.field_22790 - GUI_HEIGHT) / 2;
            // The two columns start at x+10 and x+145, leaving a 10 px gap and a 10 px right
            // margin inside the 280 px panel.
            final int BTN_W = 125;
            final int BTN_H = 20;

            keybindBtn = class_4185.method_46430(
                    class_2561.method_43470("GUI Key: " + guiKeyName),
                    btn -> listeningForKey = true)
                .method_46434(x + 10, y + 35, BTN_W, BTN_H).method_46431();
            // This button is kept in a field so the render method can relabel it.
            method_37063(keybindBtn);

            method_37063(class_4185.method_46430(
                    class_2561.method_43470("Close"),
                    btn -> method_25419())
                .method_46434(x + 20 + BTN_W, y + 35, BTN_W, BTN_H).method_46431());

            method_37063(class_4185.method_46430(
                    class_2561.method_43470("Auto Sprint: " + (autoSprintEnabled ? "ON" : "OFF")),
                    btn -> {
                        // Each toggle flips the value, relabels its own button and saves at once.
                        autoSprintEnabled = !autoSprintEnabled;
                        btn.method_25355(class_2561.method_43470(
                                "Auto Sprint: " + (autoSprintEnabled ? "ON" : "OFF")));
                        saveSettings();
                    })
                .method_46434(x + 10, y + 65, BTN_W, BTN_H).method_46431());

            method_37063(class_4185.method_46430(
                    class_2561.method_43470("Speed Indicator: " + (speedIndicatorEnabled ? "ON" : "OFF")),
                    btn -> {
                        speedIndicatorEnabled = !speedIndicatorEnabled;
                        btn.method_25355(class_2561.method_43470(
                                "Speed Indicator: " + (speedIndicatorEnabled ? "ON" : "OFF")));
                        saveSettings();
                    })
                .method_46434(x + 20 + BTN_W, y + 65, BTN_W, BTN_H).method_46431());

            method_37063(class_4185.method_46430(
                    class_2561.method_43470("Mode: " + capitalizeMode(indicatorMode)),
                    btn -> {
                        indicatorMode = indicatorMode.equals("text") ? "icon" : "text";
                        btn.method_25355(class_2561.method_43470("Mode: " + capitalizeMode(indicatorMode)));
                        saveSettings();
                    })
                .method_46434(x + 10, y + 95, BTN_W, BTN_H).method_46431());

            method_37063(class_4185.method_46430(
                    class_2561.method_43470("Edit HUD"),
                    btn -> class_310.method_1551().method_1507(new HudEditorScreen()))
                .method_46434(x + 20 + BTN_W, y + 95, BTN_W, BTN_H).method_46431());
        }

        /**
         * An empty mode string throws here. A mode other than "text" renders as the icon, and the
         * toggle turns it into "text".
         */
        private String capitalizeMode(String mode) {
            return mode.substring(0, 1).toUpperCase() + mode.substring(1);
        }

        @Override
        public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
            int x = (this.field_22789 - GUI_WIDTH) / 2;
            int y = (this.field_22790 - GUI_HEIGHT) / 2;
            // x+140 is the horizontal center of the 280 px panel.
            ctx.method_25300(this.field_22793, "NotModCom", x + 140, y + 15, 0xFFFFFFFF);
            // The label is rebuilt every frame so "..." shows while listening and the new name
            // appears as soon as a key is captured.
            keybindBtn.method_25355(class_2561.method_43470(
                    "GUI Key: " + (listeningForKey ? "..." : guiKeyName)));
            super.method_25394(ctx, mouseX, mouseY, delta);
        }

        @Override public boolean method_25421() { return false; }
    }

    // ── HUD Editor Screen ─────────────────────────────────────────────────────
    //
    //  The HUD element has a top-left corner at (hudX, hudY) and a size of
    //  (base width * hudScale) x (base height * hudScale) pixels.
    //
    //  While dragging a corner, the *opposite* corner stays fixed:
    //    drag top-right corner outward  ->  element grows, its bottom-left stays.
    //
    //  We track the fixed anchor point in fixedCornerX / fixedCornerY.
    //  The scale is recomputed from how far the dragged corner is from the anchor.
    //
    @Environment(EnvType.CLIENT)
    public static class HudEditorScreen extends class_437 {

        /**
         * These are fixed sizes at scale 1.0. The editor's box uses them, not the measured width
         * of the drawn label.
         */
        private static final float BASE_TEXT_W = 110f;
        private static final float BASE_TEXT_H = 9f;
        private static final float BASE_ICON_S = 32f;

        /**
         * Handles reach HANDLE pixels on each side of a corner, so they extend outside the element
         * box as well.
         */
        private static final int HANDLE = 6;

        @Environment(EnvType.CLIENT) private enum DragMode {
            NONE, BODY, CORNER_TL, CORNER_TR, CORNER_BL, CORNER_BR
        }

        private DragMode dragMode = DragMode.NONE;

        // ── body drag ────────────────────────────────────────────────────────
        private float dragOffsetX, dragOffsetY; // mouse pos at drag start minus hudX/Y

        // ── corner drag ──────────────────────────────────────────────────────
        // fixedCornerX/Y is the OPPOSITE corner — the one that does NOT move.
        // We recompute scale from the distance between the fixed corner and the
        // current mouse position, then re-derive hudX/hudY so that the fixed
        // corner stays exactly where it was.
        private float fixedCornerX, fixedCornerY;

        // last known mouse position (for hover highlight)
        private double lastMX = 0, lastMY = 0;

        public HudEditorScreen() { super(class_2561.method_43470("")); }

        // ── dimension helpers ────────────────────────────────────────────────
        private float elemW() {
            float base = indicatorMode.equals("text") ? BASE_TEXT_W : BASE_ICON_S;
            return base * hudScale;
        }
        private float elemH() {
            float base = indicatorMode.equals("text") ? BASE_TEXT_H : BASE_ICON_S;
            return base * hudScale;
        }

        // ── hit-test helpers ─────────────────────────────────────────────────
        private boolean overBody(double mx, double my) {
            return mx >= hudX && mx <= hudX + elemW()
                && my >= hudY && my <= hudY + elemH();
        }

        // corner positions: TL, TR, BL, BR
        private float[] cornerCX() {
            // The order TL, TR, BL, BR must match CORNER_MODES, cornerCY and the hcx/hcy arrays in
            // the render method.
            return new float[]{ hudX,           hudX + elemW(),  hudX,           hudX + elemW() };
        }
        private float[] cornerCY() {
            return new float[]{ hudY,           hudY,            hudY + elemH(), hudY + elemH() };
        }

        private int overCorner(double mx, double my) {
            float[] cx = cornerCX(), cy = cornerCY();
            for (int i = 0; i < 4; i++) {
                // The first match wins, so corners take priority over the body. At small scales
                // the handles overlap. In text mode at scale 0.3 the height is 2.7 px, so TL and
                // BL share most of their 12 px area and TL is picked.
                if (Math.abs(mx - cx[i]) <= HANDLE && Math.abs(my - cy[i]) <= HANDLE)
                    return i;
            }
            return -1;
        }

        // maps corner index -> DragMode
        private static final DragMode[] CORNER_MODES = {
            DragMode.CORNER_TL, DragMode.CORNER_TR,
            DragMode.CORNER_BL, DragMode.CORNER_BR
        };

        @Override
        public void method_25393() {
            class_310 client = class_310.method_1551();
            long win = GLFW.glfwGetCurrentContext();
            double[] cx = new double[1], cy = new double[1];
            GLFW.glfwGetCursorPos(win, cx, cy);
            double scale = client.method_22683().method_4495();
            // The raw cursor position is divided by the method_4495 factor before any comparison
            // with hudX/hudY or field_22789. For example, a cursor at 600 with a factor of 2 gives
            // 300.
            double mx = cx[0] / scale;
            double my = cy[0] / scale;
            lastMX = mx; lastMY = my;

            boolean lmb = GLFW.glfwGetMouseButton(win, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;

            if (lmb) {
                // A drag can start on any tick while the button is held and no drag is active.
                // Holding the button and then moving onto the element also starts one.
                if (dragMode == DragMode.NONE) {
                    // Start a new drag
                    int ci = overCorner(mx, my);
                    if (ci >= 0) {
                        dragMode = CORNER_MODES[ci];
                        // The corner diagonally opposite is the anchor
                        float[] fcx = cornerCX(), fcy = cornerCY();
                        // Corner indices run TL 0, TR 1, BL 2, BR 3, so 3 - ci is always the
                        // diagonal opposite.
                        int opposite = 3 - ci;   // 0<->3, 1<->2
                        fixedCornerX = fcx[opposite];
                        fixedCornerY = fcy[opposite];
                    } else if (overBody(mx, my)) {
                        dragMode = DragMode.BODY;
                        dragOffsetX = (float) mx - hudX;
                        dragOffsetY = (float) my - hudY;
                    }
                } else if (dragMode == DragMode.BODY) {
                    hudX = (float) mx - dragOffsetX;
                    hudY = (float) my - dragOffsetY;
                    // This keeps the whole element on screen. If the element is larger than the
                    // screen, the max wins and the position becomes 0.
                    hudX = Math.max(0, Math.min(this.field_22789  - elemW(), hudX));
                    hudY = Math.max(0, Math.min(this.field_22790 - elemH(), hudY));
                } else {
                    // ── CORNER DRAG ──────────────────────────────────────────
                    // The fixed corner (fixedCornerX/Y) stays exactly there.
                    // The moving corner tracks the mouse.
                    // Scale = distance(movingCorner, fixedCorner) / baseDistance.
                    // Then we set hudX/hudY = fixedCorner - new element size
                    // (i.e. put the correct corner of the new element on the
                    //  opposite side of the fixed corner).

                    // Distance between mouse and fixed corner on each axis
                    float newW = Math.abs((float) mx - fixedCornerX);
                    float newH = Math.abs((float) my - fixedCornerY);

                    float baseW = indicatorMode.equals("text") ? BASE_TEXT_W : BASE_ICON_S;
                    float baseH = indicatorMode.equals("text") ? BASE_TEXT_H : BASE_ICON_S;
                    float scaleFromW = newW / baseW;
                    float scaleFromH = newH / baseH;
                    // Use average so the drag feels natural from any corner
                    float newScale = (scaleFromW + scaleFromH) / 2f;
                    // The scale is kept within 0.3 to 5.0, so the hudX / hudScale divisions in
                    // rendering never see zero from a drag.
                    hudScale = Math.max(0.3f, Math.min(5.0f, newScale));

                    // Now place hudX/Y so that the FIXED corner stays put.
                    // The fixed corner is one of TL/TR/BL/BR — figure out
                    // which corner it is and set hudX/Y accordingly.
                    // The fixed corner is always the one diagonally opposite
                    // the dragged corner. In corner index terms:
                    //   drag CORNER_BR -> fixed is TL  (index 0)
                    //   drag CORNER_BL -> fixed is TR  (index 1)
                    //   drag CORNER_TR -> fixed is BL  (index 2)
                    //   drag CORNER_TL -> fixed is BR  (index 3)
                    // For a fixed corner at position (cx,cy) of the element:
                    //   TL elem -> new topleft = cx,           cy
                    //   TR elem -> new topleft = cx-elemW(),   cy
                    //   BL elem -> new topleft = cx,           cy-elemH()
                    //   BR elem -> new topleft = cx-elemW(),   cy-elemH()
                    switch (dragMode) {
                        case CORNER_BR: hudX = fixedCornerX;            hudY = fixedCornerY;            break;
                        case CORNER_BL: hudX = fixedCornerX - elemW();  hudY = fixedCornerY;            break;
                        case CORNER_TR: hudX = fixedCornerX;            hudY = fixedCornerY - elemH();  break;
                        case CORNER_TL: hudX = fixedCornerX - elemW();  hudY = fixedCornerY - elemH();  break;
                        default: break;
                    }

                    // Clamp so the element doesn't go past the top/left edge
                    hudX = Math.max(0, hudX);
                    hudY = Math.max(0, hudY);
                }
            } else {
                // Releasing over nothing leaves dragMode at NONE, so nothing is saved.
                if (dragMode != DragMode.NONE) {
                    // Settings are saved once on release, not on every tick of the drag.
                    saveSettings();
                    dragMode = DragMode.NONE;
                }
            }
        }

        @Override
        public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
            ctx.method_25294(0, 0, this.field_22789, this.field_22790, 0x88000000);

            class_310 client = class_310.method_1551();

            // The border and handles use truncated sizes, so they can sit up to a pixel inside the
            // true float edges.
            int ew = (int) elemW();
            int eh = (int) elemH();

            // Draw the HUD element preview at exact pixel position
            int sx = (int) hudX;
            int sy = (int) hudY;

            // The preview always uses the longest label so the element is shown at its largest
            // text size.
            if (indicatorMode.equals("text")) {
                ctx.method_51448().pushMatrix();
                ctx.method_51448().scale(hudScale, hudScale);
                ctx.method_51448().translate(hudX / hudScale, hudY / hudScale);
                ctx.method_51433(client.field_1772, "Sprinting (Toggled)", 0, 0, 0xFFFFFFFF, true);
                ctx.method_51448().popMatrix();
            } else {
                class_2960 icon = class_2960.method_60655("notmodcom", "textures/sprint_icon.png");
                ctx.method_51448().pushMatrix();
                ctx.method_51448().scale(hudScale, hudScale);
                ctx.method_51448().translate(hudX / hudScale, hudY / hudScale);
                ctx.method_25290(class_10799.field_56883, icon,
                        0, 0, 0f, 0f, 32, 32, 32, 32);
                ctx.method_51448().popMatrix();
            }

            // Border around the element
            int borderColor = (dragMode == DragMode.BODY) ? 0xFF00FF00 : 0xFF00AAFF;
            ctx.method_25294(sx - 1,  sy - 1,  sx + ew + 1, sy,          borderColor);  // top
            ctx.method_25294(sx - 1,  sy + eh, sx + ew + 1, sy + eh + 1, borderColor);  // bottom
            ctx.method_25294(sx - 1,  sy,      sx,          sy + eh,      borderColor);  // left
            ctx.method_25294(sx + ew, sy,      sx + ew + 1, sy + eh,      borderColor);  // right

            // Corner handles
            int[] hcx = { sx,      sx + ew, sx,      sx + ew };
            int[] hcy = { sy,      sy,      sy + eh, sy + eh };
            for (int i = 0; i < 4; i++) {
                boolean isActive = (dragMode == CORNER_MODES[i]);
                // Hover uses the cursor from the last tick, the same value the hit test uses,
                // rather than mouseX/mouseY.
                boolean isHover  = !isActive
                        && Math.abs(lastMX - hcx[i]) <= HANDLE
                        && Math.abs(lastMY - hcy[i]) <= HANDLE;
                int col = isActive ? 0xFFFFFF00 : isHover ? 0xFFFFAA00 : 0xFFFFFFFF;
                // This draws a 12x12 square matching the ±HANDLE hit area. The inner fill below
                // leaves a 2 px ring.
                ctx.method_25294(hcx[i] - HANDLE, hcy[i] - HANDLE,
                         hcx[i] + HANDLE, hcy[i] + HANDLE, col);
                // inner dark fill so it looks like a ring handle
                if (!isActive) {
                    ctx.method_25294(hcx[i] - HANDLE + 2, hcy[i] - HANDLE + 2,
                             hcx[i] + HANDLE - 2, hcy[i] + HANDLE - 2, 0xFF222222);
                }
            }

            // Instructions at the bottom
            ctx.method_25300(client.field_1772,
                    "Drag element to move  |  Drag corners to resize  |  ESC to save & close",
                    this.field_22789 / 2, this.field_22790 - 20, 0xFFAAAAAA);

            ctx.method_25300(client.field_1772,
                    String.format("Position: %.0f, %.0f   Scale: %.2fx", hudX, hudY, hudScale),
                    this.field_22789 / 2, this.field_22790 - 32, 0xFF888888);

            super.method_25394(ctx, mouseX, mouseY, delta);
        }

        @Override
        public void method_25419() {
            // Closing the editor always saves, then opens a fresh ModMenuScreen.
            saveSettings();
            class_310.method_1551().method_1507(new ModMenuScreen());
        }

        @Override
        public boolean method_25421() { return false; }
    }
}
