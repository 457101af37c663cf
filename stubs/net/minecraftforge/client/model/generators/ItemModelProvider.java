// Stand-in for the host (Forge): writes item model JSON files to assets/<modid>/models/item/.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final DataGenerator generator;
    private final String modid;

    /**
     * Helper ignored; the host uses it to check referenced files exist.
     */
    protected ItemModelProvider(DataGenerator generator, String modid, ExistingFileHelper existingFileHelper) {
        this.generator = generator;
        this.modid = modid;
    }

    protected abstract void registerModels();

    @Override
    public void run() {
        registerModels();
    }

    public ResourceLocation mcLoc(String path) {
        return new ResourceLocation("minecraft", path);
    }

    public ResourceLocation modLoc(String path) {
        return new ResourceLocation(modid, path);
    }

    /**
     * Writes immediately; the host returns a builder and saves models after registerModels.
     */
    public void singleTexture(String name, ResourceLocation parent, String textureKey, ResourceLocation texture) {
        JsonObject textures = new JsonObject();
        textures.addProperty(textureKey, texture.toString());
        JsonObject model = new JsonObject();
        model.addProperty("parent", parent.toString());
        model.add("textures", textures);
        Path file = generator.getOutputFolder().resolve("assets/" + modid + "/models/item/" + name + ".json");
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(model) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
