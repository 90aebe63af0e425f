/*
 * Declares which of the mod's blocks belong to which block tags and produces tag JSON for the
 * "radmod" data pack during data generation. All membership is set in m_6577_, one builder chain
 * per tag. The six radioactive and lead blocks go into BlockTags.f_144282_ and
 * BlockTags.f_144285_. Reactor and bomb parts are added to BlockTags.f_144282_ and, in a separate
 * list, to BlockTags.f_144285_. Rubber and the mushroom kitchen go into BlockTags.f_144280_. Four
 * ModTags.Blocks tags get their lead or rubber blocks, and ModItemTagProvider pairs those same
 * four tags with item tags.
 */
package org.quasaria.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;
import org.quasaria.other.ModBlocks;
import org.quasaria.other.ModTags;

public class ModBlockTagGenerator extends BlockTagsProvider {

    /**
     * Passes "radmod" as the namespace under which the tag files are written. The annotation
     * allows existingFileHelper to be null.
     */
    public ModBlockTagGenerator(PackOutput pPackOutput, CompletableFuture<HolderLookup.Provider> pProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(pPackOutput, pProvider, "radmod", existingFileHelper);
    }

    /**
     * The provider argument is not read here; every entry is a concrete Block taken from ModBlocks
     * with get(). Each m_206424_ call returns a builder for the named tag, and m_255245_ adds one
     * block while m_255179_ adds several.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider provider) {

        this.m_206424_(BlockTags.f_144282_)
                .m_255245_(ModBlocks.RADIOACTIVE_BLOCK.get())
                .m_255245_(ModBlocks.DECON_BLOCK.get())
                .m_255245_(ModBlocks.LEAD_ORE.get())
                .m_255245_(ModBlocks.DEEPSLATE_LEAD_ORE.get())
                .m_255245_(ModBlocks.RAW_LEAD_BLOCK.get())
                .m_255245_(ModBlocks.LEAD_BLOCK.get());


        // Asking again for BlockTags.f_144282_ continues that tag's entries rather than starting a
        // second tag, so these parts join the six blocks above in the same tag file.
        this.m_206424_(BlockTags.f_144282_)
                .m_255179_(ModBlocks.REACTOR_CASING.get(),
                        ModBlocks.REACTOR_CONTROLLER.get(),
                        ModBlocks.REACTOR_FUEL_ROD.get(),
                        ModBlocks.REACTOR_CONTROL_ROD.get(),
                        ModBlocks.REACTOR_COOLANT_PORT.get(),
                        ModBlocks.REACTOR_POWER_PORT.get(),
                        ModBlocks.BOMB_CASING.get(),
                        ModBlocks.BOMB_EXPLOSIVE.get(),
                        ModBlocks.BOMB_FISSILE_CORE.get(),
                        ModBlocks.BOMB_NEUTRON_INITIATOR.get(),
                        ModBlocks.NUCLEAR_BOMB_CONTROLLER.get()
                );
        // Only these two blocks are put under BlockTags.f_144280_.
        this.m_206424_(BlockTags.f_144280_)
                .m_255179_(ModBlocks.RUBBER_BLOCK.get(),
                ModBlocks.MUSHROOM_KITCHEN.get());

        // Repeats the six-block list from the first chain for BlockTags.f_144285_, so a block
        // added to one list has to be added to the other to keep both tags in step.
        this.m_206424_(BlockTags.f_144285_)
                .m_255245_(ModBlocks.RADIOACTIVE_BLOCK.get())
                .m_255245_(ModBlocks.DECON_BLOCK.get())
                .m_255245_(ModBlocks.LEAD_ORE.get())
                .m_255245_(ModBlocks.DEEPSLATE_LEAD_ORE.get())
                .m_255245_(ModBlocks.RAW_LEAD_BLOCK.get())
                .m_255245_(ModBlocks.LEAD_BLOCK.get());


        this.m_206424_(BlockTags.f_144285_)
                .m_255179_(
                        ModBlocks.REACTOR_CASING.get(),
                        ModBlocks.REACTOR_CONTROLLER.get(),
                        ModBlocks.REACTOR_FUEL_ROD.get(),
                        ModBlocks.REACTOR_CONTROL_ROD.get(),
                        ModBlocks.REACTOR_COOLANT_PORT.get(),
                        ModBlocks.REACTOR_POWER_PORT.get(),
                        ModBlocks.BOMB_CASING.get(),
                        ModBlocks.BOMB_FISSILE_CORE.get(),
                        ModBlocks.BOMB_NEUTRON_INITIATOR.get(),
                        ModBlocks.NUCLEAR_BOMB_CONTROLLER.get()
                );


        // These mod-defined tags hold only the blocks listed here. ModItemTagProvider pairs each
        // of them with an item tag of the same name.
        this.m_206424_(ModTags.Blocks.LEAD_ORES).m_255179_(ModBlocks.LEAD_ORE.get(),
                ModBlocks.DEEPSLATE_LEAD_ORE.get());

        this.m_206424_(ModTags.Blocks.LEAD_STORAGE_BLOCKS).m_255245_(
                ModBlocks.LEAD_BLOCK.get());

        this.m_206424_(ModTags.Blocks.RAW_LEAD_STORAGE_BLOCKS).m_255245_(
                ModBlocks.RAW_LEAD_BLOCK.get());

        this.m_206424_(ModTags.Blocks.RUBBER_STORAGE_BLOCKS).m_255245_(
                ModBlocks.RUBBER_BLOCK.get());
    }
}
