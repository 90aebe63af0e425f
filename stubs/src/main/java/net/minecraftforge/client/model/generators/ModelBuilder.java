// Stand-in for Forge's net.minecraftforge.client.model.generators.ModelBuilder.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
import org.joml.Vector3f;

/**
 * Only parent, ambient occlusion, render type, textures and elements exist here; Forge's builder
 * also offers display transforms, GUI light and custom loaders.
 */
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
        // No existence check is made on the parent, whereas Forge's parent() asserts that the
        // model file exists.
        this.parent = parent;
        return self();
    }

    public T texture(String key, ResourceLocation texture) {
        // Any location is stored in this stub, while Forge uses the existing file helper to reject
        // a texture that no known resource pack holds.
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

    // The model file: parent, ambient occlusion, Forge's render type, textures and elements.
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (parent != null) json.addProperty("parent", parent.location.toString());
        if (ambientOcclusion != null) json.addProperty("ambientocclusion", ambientOcclusion);
        if (renderType != null) json.addProperty("render_type", renderType.toString());
        if (!textures.isEmpty()) {
            JsonObject map = new JsonObject();
            textures.forEach((key, texture) -> map.addProperty(key, texture.toString()));
            json.add("textures", map);
        }
        if (!elements.isEmpty()) {
            JsonArray list = new JsonArray();
            elements.forEach(element -> list.add(element.toJson()));
            json.add("elements", list);
        }
        return json;
    }

    private static JsonArray numbers(float... values) {
        JsonArray array = new JsonArray();
        for (float v : values) array.add(v);
        return array;
    }

    private static JsonArray numbers(Vector3f v) {
        return numbers(v.x, v.y, v.z);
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

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.add("from", numbers(from));
            json.add("to", numbers(to));
            if (rotation != null) {
                JsonObject r = new JsonObject();
                r.add("origin", numbers(rotation.origin));
                r.addProperty("axis", rotation.axis.name().toLowerCase(Locale.ROOT));
                r.addProperty("angle", rotation.angle);
                json.add("rotation", r);
            }
            if (!shade) json.addProperty("shade", false);
            JsonObject faceMap = new JsonObject();
            faces.forEach((direction, face) -> {
                JsonObject f = new JsonObject();
                // Each face carries only texture and uv here; Forge's faces can also write
                // cullface, tintindex and rotation.
                f.addProperty("texture", face.texture);
                if (face.uvs != null) f.add("uv", numbers(face.uvs));
                faceMap.add(direction.name().toLowerCase(Locale.ROOT), f);
            });
            json.add("faces", faceMap);
            return json;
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
