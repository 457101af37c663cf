// Stand-in for the host (Minecraft): a screen; the host initialises it with the window's size and the font.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

public abstract class Screen extends GuiComponent {
    public final List<Object> renderables = new ArrayList<>();
    protected final Component title;
    protected Minecraft minecraft;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) {
        this.title = title;
    }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T> T m_142416_(T widget) {
        renderables.add(widget);
        return widget;
    }

    /**
     * Draws nothing, unlike Minecraft's Screen, which renders each widget in renderables.
     */
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTicks) {
    }

    public void m_7333_(PoseStack pose) {
    }

    public void m_7379_() {
        minecraft.m_91152_(null);
    }

    public boolean m_7043_() {
        return true;
    }
}
