// Stand-in for Minecraft's net.minecraft.data.tags.ItemTagsProvider.
package net.minecraft.data.tags;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemTagsProvider extends IntrinsicHolderTagsProvider<Item> {
    protected final CompletableFuture<TagsProvider.TagLookup<Block>> blockTags;
    // Block tag -> item tag that receives a copy of its entries.
    public final Map<TagKey<Block>, TagKey<Item>> tagsToCopy = new LinkedHashMap<>();

    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                            CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, String modId, ExistingFileHelper existingFileHelper) {
        super(output, Registries.f_256913_, lookupProvider, item -> BuiltInRegistries.f_257033_.m_7981_(item), modId, existingFileHelper);
        this.blockTags = blockTags;
    }

    protected void m_206421_(TagKey<Block> blockTag, TagKey<Item> itemTag) {
        tagsToCopy.put(blockTag, itemTag);
    }

    // Block and item ids are the same, so the block tag's ids are the item tag's.
    @Override
    protected CompletableFuture<HolderLookup.Provider> createContentsProvider() {
        return super.createContentsProvider().thenCombine(blockTags, (provider, lookup) -> {
            tagsToCopy.forEach((blockTag, itemTag) -> rawBuilder(itemTag).addAll(lookup.apply(blockTag)
                    .orElseThrow(() -> new IllegalStateException("Missing block tag " + itemTag.location()))));
            return provider;
        });
    }
}
