// Stand-in for the game's resource identifier; class_332 resolves it to assets/<namespace>/<path> on the classpath.
package net.minecraft;

public class class_2960 {
    final String namespace, path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /**
     * Unlike the game, this does not check that the characters are allowed.
     */
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
