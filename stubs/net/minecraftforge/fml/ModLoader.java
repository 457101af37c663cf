// Stand-in for the host (Forge): loads the mod named in META-INF/mods.toml the way Forge would; main() is the data run.
package net.minecraftforge.fml;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.data.DataGenerator;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;
import net.minecraftforge.registries.DeferredRegister;

public class ModLoader {
    /**
     * One bus is shared by every mod here, while Forge gives each mod its own bus.
     */
    public static final IEventBus MOD_BUS = new EventBus();
    private static final List<DeferredRegister<?>> REGISTERS = new ArrayList<>();
    static Path gameDir;
    static String modId;

    public static void addRegister(DeferredRegister<?> register) {
        REGISTERS.add(register);
    }

    /**
     * Constructs the mod's @Mod class, registers each @Mod.EventBusSubscriber class of the mod on its bus and makes the
     * registers live; then posts the setup events or, where dataOutput is given, runs the data generation into it.
     */
    public static Object load(Path gameDir, Path dataOutput) throws Exception {
        ModLoader.gameDir = gameDir;
        Path root = Path.of(ModLoader.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        try (Reader reader = new InputStreamReader(Files.newInputStream(root.resolve("META-INF/mods.toml")), StandardCharsets.UTF_8)) {
            List<Config> mods = new TomlParser().parse(reader).get("mods");
            // Only the first mod listed in mods.toml is loaded, whereas Forge loads every one
            // listed.
            modId = mods.get(0).get("modId");
        }
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
            }
        }
        Class<?> modClass = null;
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Every class with the subscriber annotation is registered whatever its dist list or
            // modid, whereas Forge skips subscribers meant for another side or mod.
            if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) modClass = type;
        }
        Object mod = modClass.getDeclaredConstructor().newInstance();
        REGISTERS.forEach(DeferredRegister::makeLive);
        if (dataOutput != null) {
            DataGenerator generator = new DataGenerator(dataOutput);
            MOD_BUS.post(new GatherDataEvent(generator, new ExistingFileHelper()));
            generator.run();
        } else {
            MOD_BUS.post(new RegisterCapabilitiesEvent());
            MOD_BUS.post(new FMLCommonSetupEvent());
            // Client setup is always posted because this stub acts as a client; Forge posts it
            // only on a client.
            MOD_BUS.post(new FMLClientSetupEvent());
            MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(MinecraftServer.COMMANDS));
        }
        return mod;
    }

    /** The data run: writes the generated resources into the folder given, with run/ as the game folder. */
    public static void main(String[] args) throws Exception {
        load(Path.of("run"), Path.of(args[0]));
    }
}
