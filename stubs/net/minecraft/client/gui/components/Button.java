// Stand-in for the host (Minecraft): a button with its label and what pressing it does.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    private final Component message;
    private final OnPress onPress;

    public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public Component getMessage() {
        return message;
    }

    public void m_5691_() {
        onPress.m_93750_(this);
    }

    @FunctionalInterface
    public interface OnPress {
        void m_93750_(Button button);
    }
}
