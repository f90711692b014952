// Stand-in for the Fabric loader's client entrypoint type: the loader stand-in calls it at the start.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
