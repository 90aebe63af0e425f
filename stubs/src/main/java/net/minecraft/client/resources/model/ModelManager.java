// Stand-in for Minecraft's net.minecraft.client.resources.model.ModelManager.
package net.minecraft.client.resources.model;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ModelManager {
    private final Map<ResourceLocation, BakedModel> bakedRegistry;

    public ModelManager(Map<ResourceLocation, BakedModel> bakedRegistry) {
        this.bakedRegistry = bakedRegistry;
    }

    public BakedModel getModel(ResourceLocation location) {
        return bakedRegistry.get(location);
    }
}
