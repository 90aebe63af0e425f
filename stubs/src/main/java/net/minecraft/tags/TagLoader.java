// Stand-in for Minecraft's net.minecraft.tags.TagLoader: tags read from data and bound to their registries.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class TagLoader {
    // The ids in each tag of data/*/tags/<dir>, from every pack holding it, #tag entries resolved.
    public static Map<ResourceLocation, Set<ResourceLocation>> load(String dir) {
        Map<ResourceLocation, List<JsonElement>> files = ResourceManager.listJson("tags/" + dir);
        Map<ResourceLocation, Set<ResourceLocation>> tags = new HashMap<>();
        files.keySet().forEach(id -> resolve(id, files, tags));
        return tags;
    }

    private static Set<ResourceLocation> resolve(ResourceLocation id, Map<ResourceLocation, List<JsonElement>> files,
                                                 Map<ResourceLocation, Set<ResourceLocation>> tags) {
        if (tags.containsKey(id)) return tags.get(id);
        Set<ResourceLocation> values = new LinkedHashSet<>();
        for (JsonElement file : files.getOrDefault(id, List.of())) {
            for (JsonElement entry : file.getAsJsonObject().getAsJsonArray("values")) {
                String name = entry.getAsString();
                values.addAll(name.startsWith("#") ? resolve(ResourceLocation.parse(name.substring(1)), files, tags) : Set.of(ResourceLocation.parse(name)));
            }
        }
        tags.put(id, values);
        return values;
    }

    // Binds each tag of data/*/tags/<dir> to the registry's entries it names (ids the registry lacks are left out).
    public static <T> void bind(MappedRegistry<T> registry, ResourceKey<? extends Registry<T>> key, String dir) {
        load(dir).forEach((id, ids) -> registry.bindTag(TagKey.m_203882_(key, id), ids.stream().map(registry::get).filter(Objects::nonNull).toList()));
    }
}
