// Stand-in for the host (Forge): the loading mod's context; registering a config loads config/<modid>-<type>.toml.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /**
     * Forge loads configs later, server ones per world; this stub loads each type here at once.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        Path folder = ModLoader.gameDir.resolve("config");
        try {
            Files.createDirectories(folder);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        spec.load(folder.resolve(ModLoader.modId + "-" + type.name().toLowerCase() + ".toml"));
    }
}
