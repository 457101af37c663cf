// Stand-in for the host (Forge): entries a mod names, made live as <modid>:<name> when the host loads the mod.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;

public class DeferredRegister<T extends ForgeRegistryEntry<T>> {
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(String modid) {
        this.modid = modid;
    }

    public static <B extends ForgeRegistryEntry<B>> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(modid + ":" + name);
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        ModLoader.addRegister(this);
    }

    /** Called by the host: makes each entry live under its registry name. */
    @SuppressWarnings("unchecked")
    public void makeLive() {
        entries.forEach((object, supplier) -> {
            T value = supplier.get();
            value.setRegistryName(((RegistryObject<T>) object).name);
            ((RegistryObject<T>) object).value = value;
        });
    }
}
