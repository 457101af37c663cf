// Stand-in for the host (Forge): a registry that DeferredRegister fills.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
}
