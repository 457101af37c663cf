// Stand-in for the host (Minecraft): the blocks the mod and the host name.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block().setRegistryName("minecraft:air");
    public static final Block f_50069_ = new Block().setRegistryName("minecraft:stone");
    public static final Block f_50652_ = new Block().setRegistryName("minecraft:cobblestone");
    public static final Block f_152481_ = new Block().setRegistryName("minecraft:dirt_path");
}
