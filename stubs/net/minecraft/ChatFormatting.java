// Stand-in for the host (Minecraft): text formats.
package net.minecraft;

public enum ChatFormatting {
    BLUE, GRAY, GREEN, RED
}
