// Stand-in for the host (Forge): something that carries a registry name.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public V setRegistryName(String name) {
        registryName = new ResourceLocation(name);
        return (V) this;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
