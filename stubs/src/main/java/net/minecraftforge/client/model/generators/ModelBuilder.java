// Stand-in for Forge's net.minecraftforge.client.model.generators.ModelBuilder.
package net.minecraftforge.client.model.generators;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
import org.joml.Vector3f;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected final ExistingFileHelper existingFileHelper;
    public ModelFile parent;
    public final Map<String, ResourceLocation> textures = new LinkedHashMap<>();
    public ResourceLocation renderType;
    public Boolean ambientOcclusion;
    public final List<ElementBuilder> elements = new ArrayList<>();

    protected ModelBuilder(ResourceLocation location, ExistingFileHelper existingFileHelper) {
        super(location);
        this.existingFileHelper = existingFileHelper;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T parent(ModelFile parent) {
        this.parent = parent;
        return self();
    }

    public T texture(String key, ResourceLocation texture) {
        textures.put(key, texture);
        return self();
    }

    public T renderType(String renderType) {
        this.renderType = ResourceLocation.parse(renderType);
        return self();
    }

    public T ao(boolean ao) {
        this.ambientOcclusion = ao;
        return self();
    }

    public ElementBuilder element() {
        ElementBuilder element = new ElementBuilder();
        elements.add(element);
        return element;
    }

    private static Vector3f position(float x, float y, float z) {
        for (float v : new float[]{x, y, z})
            if (v < -16 || v > 32) throw new IllegalArgumentException("Position out of range, must be within [-16, 32]. Found: " + v);
        return new Vector3f(x, y, z);
    }

    // A cuboid of the model, in 1/16 block units.
    public class ElementBuilder {
        public Vector3f from = new Vector3f(0, 0, 0);
        public Vector3f to = new Vector3f(16, 16, 16);
        public boolean shade = true;
        public RotationBuilder rotation;
        public final Map<Direction, FaceBuilder> faces = new EnumMap<>(Direction.class);

        public ElementBuilder from(float x, float y, float z) {
            from = position(x, y, z);
            return this;
        }

        public ElementBuilder to(float x, float y, float z) {
            to = position(x, y, z);
            return this;
        }

        public ElementBuilder shade(boolean shade) {
            this.shade = shade;
            return this;
        }

        public RotationBuilder rotation() {
            if (rotation == null) rotation = new RotationBuilder();
            return rotation;
        }

        public FaceBuilder face(Direction direction) {
            return faces.computeIfAbsent(direction, d -> new FaceBuilder());
        }

        public T end() {
            return self();
        }

        public class RotationBuilder {
            public Vector3f origin;
            public Direction.Axis axis;
            public float angle;

            public RotationBuilder origin(float x, float y, float z) {
                origin = new Vector3f(x, y, z);
                return this;
            }

            public RotationBuilder axis(Direction.Axis axis) {
                this.axis = axis;
                return this;
            }

            public RotationBuilder angle(float angle) {
                float a = Math.abs(angle);
                if (a != 0 && a != 22.5F && a != 45)
                    throw new IllegalArgumentException("Invalid rotation " + angle + " found, only -45/-22.5/0/22.5/45 allowed");
                this.angle = angle;
                return this;
            }

            public ElementBuilder end() {
                return ElementBuilder.this;
            }
        }

        public class FaceBuilder {
            public float[] uvs;
            public String texture;

            public FaceBuilder uvs(float u1, float v1, float u2, float v2) {
                uvs = new float[]{u1, v1, u2, v2};
                return this;
            }

            public FaceBuilder texture(String texture) {
                this.texture = texture;
                return this;
            }

            public ElementBuilder end() {
                return ElementBuilder.this;
            }
        }
    }
}
