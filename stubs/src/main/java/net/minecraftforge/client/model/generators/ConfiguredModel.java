// Stand-in for Forge's net.minecraftforge.client.model.generators.ConfiguredModel.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;
import java.util.Objects;
import java.util.function.Function;

/**
 * Only the model and Y rotation are kept here; Forge's version also carries X rotation, uvlock and
 * weight, and its builder can chain several models.
 */
public class ConfiguredModel {
    public final ModelFile model;
    public final int rotationY;

    public ConfiguredModel(ModelFile model, int rotationY) {
        this.model = model;
        this.rotationY = rotationY;
    }

    public static Builder<?> builder() {
        return new Builder<>(null);
    }

    // A blockstate variant: {"model": id, "y": degrees when turned}.
    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.location.toString());
        if (rotationY != 0) json.addProperty("y", rotationY);
        return json;
    }

    // T is what addModel() hands back: the owning builder that receives the models.
    public static class Builder<T> {
        private final Function<ConfiguredModel[], T> callback;
        private ModelFile model;
        private int rotationY;

        Builder(Function<ConfiguredModel[], T> callback) {
            this.callback = callback;
        }

        public Builder<T> modelFile(ModelFile model) {
            this.model = model;
            return this;
        }

        public Builder<T> rotationY(int rotationY) {
            if (rotationY % 90 != 0 || rotationY < 0 || rotationY > 270) throw new IllegalArgumentException("Invalid rotation: " + rotationY);
            this.rotationY = rotationY;
            return this;
        }

        public ConfiguredModel[] build() {
            return new ConfiguredModel[]{new ConfiguredModel(Objects.requireNonNull(model, "Cannot build config with no model"), rotationY)};
        }

        public T addModel() {
            return Objects.requireNonNull(callback, "Cannot use addModel() without an owning builder present").apply(build());
        }
    }
}
