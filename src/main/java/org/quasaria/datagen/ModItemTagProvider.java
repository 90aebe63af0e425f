/*
 * Declares item tag membership for the mod's items in the "radmod" data pack. In m_6577_, the gas
 * mask and night goggles go into a head tag in the curios namespace. Four block tags from
 * ModBlockTagGenerator are paired with matching item tags. Lead, rubber and mushroom items get the
 * mod's own item tags, and the twelve hazmat armour pieces go into ItemTags.f_265942_.
 */
package org.quasaria.datagen;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.quasaria.other.ModItems;
import org.quasaria.other.ModTags;

public class ModItemTagProvider extends ItemTagsProvider {

    /**
     * The block tag lookup future is handed to the superclass; it is what lets the m_206421_ calls
     * below work from the block tags.
     */
    public ModItemTagProvider(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookUpProvider,
                              CompletableFuture<TagsProvider.TagLookup<Block>> tagLookupCompletableFuture,
                               @Nullable ExistingFileHelper existingFileHelper) {
        super(packOutput, lookUpProvider, tagLookupCompletableFuture, "radmod", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // The tag key is built in the curios namespace rather than radmod, so the generated file
        // belongs to that namespace and names these two items there.
        this.m_206424_(TagKey.m_203882_(Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("curios", "head")))
                .m_255245_(ModItems.GAS_MASK.get())
                .m_255245_(ModItems.NIGHT_GOGGLES.get());

        // Each m_206421_ call pairs a ModTags.Blocks tag with the ModTags.Items tag of the same
        // name. The item side then follows the blocks that ModBlockTagGenerator put into those
        // block tags.
        this.m_206421_(ModTags.Blocks.LEAD_ORES, ModTags.Items.LEAD_ORES);

        this.m_206421_(ModTags.Blocks.LEAD_STORAGE_BLOCKS, ModTags.Items.LEAD_STORAGE_BLOCKS);
        this.m_206421_(ModTags.Blocks.RAW_LEAD_STORAGE_BLOCKS, ModTags.Items.RAW_LEAD_STORAGE_BLOCKS);
        this.m_206421_(ModTags.Blocks.RUBBER_STORAGE_BLOCKS, ModTags.Items.RUBBER_STORAGE_BLOCKS);

        this.m_206424_(ModTags.Items.RAW_LEAD)
                .m_255245_(ModItems.RAW_LEAD.get());

        this.m_206424_(ModTags.Items.LEAD_INGOTS)
                .m_255245_(ModItems.LEAD_INGOT.get());

        this.m_206424_(ModTags.Items.LEAD_PLATES)
                .m_255245_(ModItems.LEAD_PLATE.get());

        this.m_206424_(ModTags.Items.RUBBER)
                .m_255245_(ModItems.RUBBER.get());

        // METRO_MUSHROOM_BLOCK is included alongside the three mushroom items.
        this.m_206424_(ModTags.Items.MUSHROOMS)
                .m_255179_(ModItems.GLOWCAP_MUSHROOM.get(),
                        ModItems.RESTORATIVE_MUSHROOM.get(),
                        ModItems.TOXIC_MUSHROOM.get(),
                        ModItems.METRO_MUSHROOM_BLOCK.get()
                );

        // Lists all light, standard and heavy hazmat pieces, four per tier.
        this.m_206424_(ItemTags.f_265942_)
                .m_255179_(ModItems.HAZMAT_LIGHT_HELMET.get(),
                        ModItems.HAZMAT_LIGHT_CHEST.get(),
                        ModItems.HAZMAT_LIGHT_LEGS.get(),
                        ModItems.HAZMAT_LIGHT_BOOTS.get(),
                        ModItems.HAZMAT_HELMET.get(),
                        ModItems.HAZMAT_CHEST.get(),
                        ModItems.HAZMAT_LEGS.get(),
                        ModItems.HAZMAT_BOOTS.get(),
                        ModItems.HAZMAT_HEAVY_HELMET.get(),
                        ModItems.HAZMAT_HEAVY_CHEST.get(),
                        ModItems.HAZMAT_HEAVY_LEGS.get(),
                        ModItems.HAZMAT_HEAVY_BOOTS.get()
                );
    }
}
