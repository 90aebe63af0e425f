// Stand-in for Forge's net.minecraftforge.client.model.generators.ConfiguredModel.
package net.minecraftforge.client.model.generators;

import java.util.Objects;
import java.util.function.Function;

public class ConfiguredModel {
    public final ModelFile model;

    public ConfiguredModel(ModelFile model) {
        this.model = model;
    }

    public static Builder<?> builder() {
        return new Builder<>(null);
    }

    // T is what addModel() hands back: the owning builder that receives the models.
    public static class Builder<T> {
        private final Function<ConfiguredModel[], T> callback;
        private ModelFile model;

        Builder(Function<ConfiguredModel[], T> callback) {
            this.callback = callback;
        }

        public Builder<T> modelFile(ModelFile model) {
            this.model = model;
            return this;
        }

        public ConfiguredModel[] build() {
            return new ConfiguredModel[]{new ConfiguredModel(Objects.requireNonNull(model, "Cannot build config with no model"))};
        }

        public T addModel() {
            return Objects.requireNonNull(callback, "Cannot use addModel() without an owning builder present").apply(build());
        }
    }
}
