// Stand-in for the game's render pipelines; class_332 draws nothing, so the pipeline is only a name.
package net.minecraft;

public final class class_10799 {
    public static final String field_56883 = "gui_textured";
}
