// Stand-in for the host (Minecraft): a plain text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class TextComponent implements MutableComponent {
    private final String text;

    public TextComponent(String text) {
        this.text = text;
    }

    @Override
    public MutableComponent m_130940_(ChatFormatting format) {
        // The format is ignored; Minecraft applies it.
        return this;
    }

    @Override
    public String getString() {
        return text;
    }
}
