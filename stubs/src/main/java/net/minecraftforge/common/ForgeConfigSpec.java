// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

/** A spec whose values live in an in-memory night-config config, filled with the defaults at definition. */
public class ForgeConfigSpec {
    private final CommentedConfig config;

    private ForgeConfigSpec(CommentedConfig config) { this.config = config; }

    public static class Builder {
        private final CommentedConfig config = CommentedConfig.inMemory();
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
            return new BooleanValue(config, define(List.of(path), defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(config, define(List.of(path), checkRange(defaultValue, min, max)));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return new DoubleValue(config, define(List.of(path), checkRange(defaultValue, min, max)));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, Supplier<List<? extends T>> defaultSupplier,
                                                                     Predicate<Object> elementValidator) {
            List<? extends T> defaults = defaultSupplier.get();
            if (!defaults.stream().allMatch(elementValidator)) throw new IllegalArgumentException("Invalid default list for " + path);
            return new ConfigValue<>(config, define(path, defaults));
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(config); }

        private List<String> define(List<String> path, Object defaultValue) {
            List<String> full = new ArrayList<>(current);
            full.addAll(path);
            config.set(full, defaultValue);
            if (comment != null) config.setComment(full, comment);
            comment = null;
            return List.copyOf(full);
        }

        private static <N extends Comparable<N>> N checkRange(N value, N min, N max) {
            if (value.compareTo(min) < 0 || value.compareTo(max) > 0)
                throw new IllegalArgumentException("Default " + value + " outside range [" + min + ", " + max + "]");
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final CommentedConfig config;
        private final List<String> path;

        ConfigValue(CommentedConfig config, List<String> path) {
            this.config = config;
            this.path = path;
        }

        @Override
        public T get() { return config.get(path); }

        public void set(T value) { config.set(path, value); }

        /** The values live in memory only: there is no file to write. */
        public void save() {
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(CommentedConfig config, List<String> path) { super(config, path); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(CommentedConfig config, List<String> path) { super(config, path); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(CommentedConfig config, List<String> path) { super(config, path); }
    }
}
