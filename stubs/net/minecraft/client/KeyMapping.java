// Stand-in for the host (Minecraft): a key binding that counts its clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final int keyCode;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    /** Host: a press of the key, counted on each registered mapping bound to it. */
    public static void m_90835_(InputConstants.Key key) {
        for (KeyMapping mapping : Minecraft.m_91087_().keyMappings) {
            if (mapping.keyCode == key.getValue()) mapping.clickCount++;
        }
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
