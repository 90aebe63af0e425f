// Stand-in for Forge's net.minecraftforge.client.model.generators.ModelProvider.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    protected final String folder;
    protected final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
    protected final ExistingFileHelper existingFileHelper;
    public final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

    protected ModelProvider(PackOutput output, String modid, String folder,
                            BiFunction<ResourceLocation, ExistingFileHelper, T> factory, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    // "name" -> modid:<folder>/name; a path that already has a folder is kept as is.
    private ResourceLocation inFolder(ResourceLocation location) {
        return location.m_135815_().contains("/") ? location
                : ResourceLocation.fromNamespaceAndPath(location.getNamespace(), folder + "/" + location.m_135815_());
    }

    public T getBuilder(String path) {
        ResourceLocation location = inFolder(path.contains(":") ? ResourceLocation.parse(path) : ResourceLocation.fromNamespaceAndPath(modid, path));
        // Unlike Forge, the new location is not tracked as generated in the existing file helper.
        return generatedModels.computeIfAbsent(location, l -> factory.apply(l, existingFileHelper));
    }

    public T withExistingParent(String name, ResourceLocation parent) {
        // The parent is wrapped as a plain model file with no existence check; Forge resolves it
        // through getExistingFile, which fails for a model that no known pack holds.
        return getBuilder(name).parent(new ModelFile(inFolder(parent)));
    }

    private T singleTexture(String name, String parent, String key, ResourceLocation texture) {
        return withExistingParent(name, ResourceLocation.fromNamespaceAndPath("minecraft", "block/" + parent)).texture(key, texture);
    }

    public T cube(String name, ResourceLocation down, ResourceLocation up, ResourceLocation north,
                  ResourceLocation south, ResourceLocation east, ResourceLocation west) {
        return withExistingParent(name, ResourceLocation.fromNamespaceAndPath("minecraft", "block/cube"))
                .texture("down", down).texture("up", up).texture("north", north)
                .texture("south", south).texture("east", east).texture("west", west);
    }

    public T cubeAll(String name, ResourceLocation texture) {
        return singleTexture(name, "cube_all", "all", texture);
    }

    public T cross(String name, ResourceLocation cross) {
        return singleTexture(name, "cross", "cross", cross);
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        generatedModels.clear();
        registerModels();
        return generateAll(cache);
    }

    // Writes assets/<namespace>/models/<path>.json for each model built.
    CompletableFuture<?> generateAll(CachedOutput cache) {
        PackOutput.PathProvider paths = output.m_245269_(PackOutput.Target.RESOURCE_PACK, "models");
        return CompletableFuture.allOf(generatedModels.values().stream()
                .map(model -> DataProvider.m_253162_(cache, model.toJson(), paths.m_245731_(model.location)))
                .toArray(CompletableFuture[]::new));
    }

    @Override
    public String m_6055_() {
        return (folder.equals("block") ? "Block" : "Item") + " Models: " + modid;
    }
}
