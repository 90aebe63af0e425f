// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

/** A spec whose values live in a night-config config, filled with the defaults at definition, then from its file. */
public class ForgeConfigSpec {
    private final CommentedConfig config = CommentedConfig.inMemory();
    private final Map<List<String>, Predicate<Object>> validators = new LinkedHashMap<>();
    private final Map<List<String>, Predicate<Object>> elementValidators = new LinkedHashMap<>();
    private Path file;

    // Reads the file (written with the defaults when absent); a missing or invalid value is reset to its default.
    public void load(Path file) {
        // Forge's spec has no load(Path); there the mod config system opens the file and corrects
        // its values.
        this.file = file;
        try (CommentedFileConfig stored = CommentedFileConfig.of(file)) {
            if (java.nio.file.Files.exists(file)) stored.load();
            validators.forEach((path, valid) -> {
                Object value = stored.get(path), defaultValue = config.get(path);
                if (defaultValue instanceof Double && value instanceof Number n) value = n.doubleValue();
                if (defaultValue instanceof Integer && value instanceof Long l && l == l.intValue()) value = l.intValue();
                if (value instanceof List<?> l && elementValidators.containsKey(path)) value = l.stream().filter(elementValidators.get(path)).toList();
                if (value != null && valid.test(value)) config.set(path, value);
            });
        }
        save();
    }

    private void save() {
        if (file == null) return;
        try (CommentedFileConfig stored = CommentedFileConfig.of(file)) {
            stored.putAll(config);
            stored.putAllComments(config.getComments());
            stored.save();
        }
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final CommentedConfig config = spec.config;
        private final List<String> current = new ArrayList<>();
        private String comment;

        public Builder push(String path) {
            current.add(path);
            return this;
        }

        public Builder pop() {
            current.remove(current.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue(spec, define(List.of(path), defaultValue, Boolean.class::isInstance));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(spec, define(List.of(path), checkRange(defaultValue, min, max),
                    v -> v instanceof Integer i && i >= min && i <= max));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return new DoubleValue(spec, define(List.of(path), checkRange(defaultValue, min, max),
                    v -> v instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, Supplier<List<? extends T>> defaultSupplier,
                                                                     Predicate<Object> elementValidator) {
            List<? extends T> defaults = defaultSupplier.get();
            if (!defaults.stream().allMatch(elementValidator)) throw new IllegalArgumentException("Invalid default list for " + path);
            List<String> full = define(path, defaults, v -> v instanceof List<?>);
            spec.elementValidators.put(full, elementValidator); // entries failing it are dropped on load
            return new ConfigValue<>(spec, full);
        }

        public ForgeConfigSpec build() { return spec; }

        private List<String> define(List<String> path, Object defaultValue, Predicate<Object> validator) {
            List<String> full = new ArrayList<>(current);
            full.addAll(path);
            config.set(full, defaultValue);
            if (comment != null) config.setComment(full, comment);
            comment = null;
            spec.validators.put(List.copyOf(full), validator);
            return List.copyOf(full);
        }

        private static <N extends Comparable<N>> N checkRange(N value, N min, N max) {
            if (value.compareTo(min) < 0 || value.compareTo(max) > 0)
                throw new IllegalArgumentException("Default " + value + " outside range [" + min + ", " + max + "]");
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final ForgeConfigSpec spec;
        private final List<String> path;

        ConfigValue(ForgeConfigSpec spec, List<String> path) {
            this.spec = spec;
            this.path = path;
        }

        @Override
        public T get() { return spec.config.get(path); }

        public void set(T value) { spec.config.set(path, value); }

        public void save() { spec.save(); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec spec, List<String> path) { super(spec, path); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(ForgeConfigSpec spec, List<String> path) { super(spec, path); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(ForgeConfigSpec spec, List<String> path) { super(spec, path); }
    }
}
