// Stand-in for the host (Minecraft): the drawing transform; the stand-in draws nothing, so it holds nothing.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
