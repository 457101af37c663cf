// Stand-in for the host (Minecraft): drawing helpers; the boxes filled are kept.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiComponent {
    /** Each box as x1, y1, x2, y2, colour. */
    public static final List<int[]> FILLED = new ArrayList<>();

    public static void m_93172_(PoseStack pose, int x1, int y1, int x2, int y2, int color) {
        FILLED.add(new int[] { x1, y1, x2, y2, color });
    }
}
