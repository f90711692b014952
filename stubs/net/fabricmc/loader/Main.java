// Stand-in for the Fabric loader's start: it reads every fabric.mod.json on the classpath, creates each
// client entrypoint and calls onInitializeClient, then runs the game stand-in (class_310).
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_310;

public final class Main {
    public static void main(String[] args) throws Exception {
        start().run();
    }

    /** Opens the game's window, joins the world and initializes every mod's client entrypoint. */
    public static class_310 start() throws Exception {
        class_310 client = new class_310();
        ClassLoader loader = Main.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has("client")) continue;
                for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
                    // Each entry must be a plain class name here. Fabric also accepts an object
                    // with an adapter and a value, on which getAsString throws.
                    Object mod = loader.loadClass(entry.getAsString()).getDeclaredConstructor().newInstance();
                    ((ClientModInitializer) mod).onInitializeClient();
                }
            }
        }
        return client;
    }
}
