// Stand-in for the host (Forge): a config spec, read from and written to a TOML file through night-config.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Host: reads the file; a missing or out-of-range value gets its default. The file is written back with every value and comment. */
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
            if (file.toFile().exists()) config.load();
            for (ConfigValue<?> value : values) {
                value.set(config.get(value.path));
                config.set(value.path, value.get());
                if (value.comment != null) config.setComment(value.path, value.comment);
            }
            config.save();
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /**
         * Forge splits a dotted name into levels; here the whole name is one level.
         */
        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(name, defaultValue, null, null);
        }

        /**
         * Forge adds the range to a ranged value's comment; this stub writes the given comment
         * only.
         */
        public ConfigValue<Integer> defineInRange(String name, int defaultValue, int min, int max) {
            return add(name, defaultValue, min, max);
        }

        public ConfigValue<Double> defineInRange(String name, double defaultValue, double min, double max) {
            return add(name, defaultValue, min, max);
        }

        private <T> ConfigValue<T> add(String name, T defaultValue, Comparable<T> min, Comparable<T> max) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            ConfigValue<T> value = new ConfigValue<>(valuePath, defaultValue, min, max, comment);
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(new ArrayList<>(values));
        }
    }

    /**
     * The host's values can also be set and saved in code; here only load sets them.
     */
    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Comparable<T> min;
        private final Comparable<T> max;
        private final String comment;
        private T value;

        ConfigValue(List<String> path, T defaultValue, Comparable<T> min, Comparable<T> max, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.comment = comment;
        }

        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return value;
        }

        /** Takes the value read from the file where it has the default's type and lies in range, else the default. */
        @SuppressWarnings("unchecked")
        private void set(Object read) {
            if (defaultValue instanceof Double && read instanceof Number number) read = number.doubleValue();
            if (defaultValue instanceof Integer && read instanceof Long number && number == number.intValue()) read = number.intValue();
            boolean fits = defaultValue.getClass().isInstance(read) && (min == null || min.compareTo((T) read) <= 0 && max.compareTo((T) read) >= 0);
            value = fits ? (T) read : defaultValue;
        }
    }
}
