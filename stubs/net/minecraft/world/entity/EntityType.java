// Stand-in for the host (Minecraft): an entity type, known by its registry name.
package net.minecraft.world.entity;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<?> PLAYER = new EntityType<>().setRegistryName("minecraft:player");
    public static final EntityType<?> ITEM = new EntityType<>().setRegistryName("minecraft:item");
}
