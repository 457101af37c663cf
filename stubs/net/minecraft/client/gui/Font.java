// Stand-in for the host (Minecraft): a font of fixed width per character that keeps each string drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public static final int CHAR_WIDTH = 6;

    public record Drawn(String text, float x, float y) {
    }

    public final List<Drawn> drawn = new ArrayList<>();

    /**
     * Every character counts as six units here, while Minecraft's Font adds up each glyph's own
     * advance, so widths differ from the game's.
     */
    public int m_92895_(String text) {
        return text.length() * CHAR_WIDTH;
    }

    public int m_92724_(FormattedCharSequence text) {
        return m_92895_(text.text());
    }

    public int m_92883_(PoseStack pose, String text, float x, float y, int color) {
        drawn.add(new Drawn(text, x, y));
        return (int) x + m_92895_(text);
    }

    public int m_92750_(PoseStack pose, String text, float x, float y, int color) {
        return m_92883_(pose, text, x, y, color);
    }

    public int m_92744_(PoseStack pose, FormattedCharSequence text, float x, float y, int color) {
        return m_92883_(pose, text.text(), x, y, color);
    }

    /** Wraps the text at spaces into lines no wider than maxWidth, where a word allows. */
    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            String joined = line.isEmpty() ? word : line + " " + word;
            // A word wider than maxWidth stays whole on its own line; Minecraft's splitter breaks
            // such a word.
            if (!line.isEmpty() && m_92895_(joined) > maxWidth) {
                String done = line;
                lines.add(() -> done);
                joined = word;
            }
            line = joined;
        }
        String last = line;
        lines.add(() -> last);
        return lines;
    }
}
