// Stand-in for the host (Minecraft): a creative inventory tab.
package net.minecraft.world.item;

public class CreativeModeTab {
    public static final CreativeModeTab f_40753_ = new CreativeModeTab();
}
