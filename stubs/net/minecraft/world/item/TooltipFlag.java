// Stand-in for the host (Minecraft): whether advanced tooltips are shown.
package net.minecraft.world.item;

public interface TooltipFlag {
}
