// Stand-in for the host (Minecraft): the attributes the mod uses, with a player's base values.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute(20.0);
    public static final Attribute f_22278_ = new Attribute(0.0);
    public static final Attribute f_22279_ = new Attribute(0.1);
    public static final Attribute f_22284_ = new Attribute(0.0);
}
