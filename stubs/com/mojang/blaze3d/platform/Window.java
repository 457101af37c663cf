// Stand-in for the host (Minecraft): the game window, with a fixed scaled size.
package com.mojang.blaze3d.platform;

public class Window {
    public int m_85445_() {
        return 320;
    }

    public int getGuiScaledHeight() {
        return 240;
    }
}
