// Stand-in for the Fabric loader's side annotation; it carries no behaviour here.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
