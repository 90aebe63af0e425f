// Stand-in for Minecraft's net.minecraft.data.tags.TagsProvider.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput output;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final String modId;
    protected final ExistingFileHelper existingFileHelper;
    // Tag -> ids of its elements, in the order they were added.
    public final Map<TagKey<T>, List<ResourceLocation>> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
                           CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    protected List<ResourceLocation> rawBuilder(TagKey<T> tag) {
        return builders.computeIfAbsent(tag, k -> new ArrayList<>());
    }

    // Fills the builders; subclasses may add to them once this completes.
    protected CompletableFuture<HolderLookup.Provider> createContentsProvider() {
        return lookupProvider.thenApply(provider -> {
            builders.clear();
            m_6577_(provider);
            return provider;
        });
    }

    // Completes once this provider's tags are built: what other providers copy from.
    public CompletableFuture<TagLookup<T>> m_274426_() {
        return contents;
    }

    // Writes data/<namespace>/tags/<registry dir>/<path>.json as {"values": [ids]}.
    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        String registry = registryKey.location().m_135815_();
        PackOutput.PathProvider paths = output.m_245269_(PackOutput.Target.DATA_PACK,
                "tags/" + (registry.equals("block") || registry.equals("item") ? registry + "s" : registry));
        return createContentsProvider().thenCompose(provider -> {
            contents.complete(tag -> Optional.ofNullable(builders.get(tag)));
            List<CompletableFuture<?>> saves = new ArrayList<>();
            // Ids are written unchecked; Minecraft throws when a required element or tag reference
            // is neither registered, built in this provider nor known to the existing file helper.
            builders.forEach((tag, ids) -> {
                JsonArray values = new JsonArray();
                ids.forEach(id -> values.add(id.toString()));
                JsonObject json = new JsonObject();
                json.add("values", values);
                saves.add(DataProvider.m_253162_(cache, json, paths.m_245731_(tag.location())));
            });
            return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String m_6055_() {
        return "Tags for " + registryKey.location() + " mod id " + modId;
    }

    // The ids in a built tag, if the tag exists.
    public interface TagLookup<T> extends Function<TagKey<T>, Optional<List<ResourceLocation>>> {
    }

    public static class TagAppender<T> {
        protected final List<ResourceLocation> builder;

        protected TagAppender(List<ResourceLocation> builder) {
            this.builder = builder;
        }
    }
}
