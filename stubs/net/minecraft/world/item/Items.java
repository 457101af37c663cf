// Stand-in for the host (Minecraft): the items the mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42616_ = new Item(new Item.Properties()).setRegistryName("minecraft:emerald");
    public static final Item f_42740_ = new Item(new Item.Properties()).setRegistryName("minecraft:shield");
}
