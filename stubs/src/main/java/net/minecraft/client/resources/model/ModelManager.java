// Stand-in for Minecraft's net.minecraft.client.resources.model.ModelManager.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

// A model is "baked" when its JSON is among the resources; one that is absent gives the missing model.
public class ModelManager {
    public static final BakedModel MISSING = new Baked(ResourceLocation.parse("minecraft:missing"));
    private final Map<ResourceLocation, BakedModel> bakedRegistry = new HashMap<>();

    public ModelManager(Iterable<ResourceLocation> models) {
        for (ResourceLocation id : models) {
            String path = "assets/" + id.getNamespace() + "/models/" + id.m_135815_() + ".json";
            if (ModelManager.class.getClassLoader().getResource(path) != null) bakedRegistry.put(id, new Baked(id));
        }
    }

    public BakedModel getModel(ResourceLocation location) {
        return bakedRegistry.getOrDefault(location, MISSING);
    }

    public record Baked(ResourceLocation id) implements BakedModel {}
}
