// Stand-in for the host (Minecraft): one line of text as the font draws it.
package net.minecraft.util;

public interface FormattedCharSequence {
    String text();
}
