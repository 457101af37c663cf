// Stand-in for the host (Minecraft): a text resolved from assets/runics/lang/en_us.json; a missing key shows the key.
package net.minecraft.network.chat;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class TranslatableComponent extends TextComponent {
    private static Map<String, String> language;

    private final Object[] args;

    public TranslatableComponent(String key, Object... args) {
        super(key);
        this.args = args;
    }

    @Override
    public String getString() {
        String key = super.getString();
        return language().containsKey(key) ? String.format(language().get(key), args) : key;
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            // Reads only the mod's en_us file; Minecraft uses the loaded language merged from all
            // resource packs.
            try (InputStream in = TranslatableComponent.class.getResourceAsStream("/assets/runics/lang/en_us.json")) {
                language = in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {
                }.getType());
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return language;
    }
}
