// Stand-in for the game's render tick counter, handed to HUD callbacks; nothing here reads it.
package net.minecraft;

public class class_9779 {}
