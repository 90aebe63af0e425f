/*
 * Builds block loot tables for data generation over the blocks registered in ModBlocks. Most
 * blocks get the one-argument m_245724_ table. The two lead ores get an m_246109_ table that
 * yields ModItems.RAW_LEAD. The metro mushroom gets a custom two-pool table from
 * createMushroomDrops, which reads its block state. getKnownBlocks supplies the block set the base
 * provider works from, so every block in ModBlocks.BLOCKS is meant to receive a table in the
 * generate method.
 */
package org.quasaria.datagen.loot;

import java.util.List;
import java.util.Set;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.RegistryObject;

import org.quasaria.block.MetroMushroomBlock;
import org.quasaria.other.ModBlocks;
import org.quasaria.other.ModItems;

public class ModBlockLootTables extends BlockLootSubProvider {
    /**
     * Probability handed to the random-chance condition of the second mushroom pool. At 0.25,
     * roughly one break in four that already meets the state conditions adds the extra mushroom.
     */
    private static final float BONUS_MUSHROOM_DROP_CHANCE = 0.25f;

    public ModBlockLootTables() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {
        m_245724_(ModBlocks.RADIOACTIVE_BLOCK.get());
        m_245724_(ModBlocks.DECON_BLOCK.get());

        // Both lead ore variants drop ModItems.RAW_LEAD, and each table is keyed by its own ore
        // block.
        m_247577_(ModBlocks.LEAD_ORE.get(), m_246109_(ModBlocks.LEAD_ORE.get(), ModItems.RAW_LEAD.get()));
        m_247577_(ModBlocks.DEEPSLATE_LEAD_ORE.get(), m_246109_(ModBlocks.DEEPSLATE_LEAD_ORE.get(), ModItems.RAW_LEAD.get()));
        m_245724_(ModBlocks.RAW_LEAD_BLOCK.get());
        m_245724_(ModBlocks.LEAD_BLOCK.get());
        m_245724_(ModBlocks.RUBBER_BLOCK.get());

        m_245724_(ModBlocks.REACTOR_CASING.get());
        m_245724_(ModBlocks.REACTOR_CONTROLLER.get());
        m_245724_(ModBlocks.REACTOR_FUEL_ROD.get());
        m_245724_(ModBlocks.REACTOR_CONTROL_ROD.get());
        m_245724_(ModBlocks.REACTOR_COOLANT_PORT.get());
        m_245724_(ModBlocks.REACTOR_POWER_PORT.get());

        m_245724_(ModBlocks.BOMB_CASING.get());
        m_245724_(ModBlocks.BOMB_EXPLOSIVE.get());
        m_245724_(ModBlocks.BOMB_FISSILE_CORE.get());
        m_245724_(ModBlocks.BOMB_NEUTRON_INITIATOR.get());
        m_245724_(ModBlocks.NUCLEAR_BOMB_CONTROLLER.get());

        m_245724_(ModBlocks.GLOWCAP_MUSHROOM.get());
        m_245724_(ModBlocks.RESTORATIVE_MUSHROOM.get());
        m_245724_(ModBlocks.TOXIC_MUSHROOM.get());
        m_245724_(ModBlocks.MUSHROOM_KITCHEN.get());
        // Resolved once and used both as the table's key and inside createMushroomDrops, so the
        // block-state conditions are checked against the same block that owns the table.
        Block metroMushroom = ModBlocks.METRO_MUSHROOM_BLOCK.get();
        m_247577_(metroMushroom, createMushroomDrops(metroMushroom));
        m_245724_(ModBlocks.MUSHROOM_CAKE.get());
    }

    /**
     * Two pools, each rolled once. The first drops the block itself and, for each value from 2 to
     * 9, adds a set-count function guarded by MUSHROOMS equal to that value, so MUSHROOMS 5 drops
     * five items. At MUSHROOMS 1 no guard matches, and the entry keeps its default count of one.
     * The second pool adds one more block only when BONUS_DROP is true, MUSHROOMS is 1 and the
     * 0.25 chance passes. A single-mushroom block with the bonus flag therefore drops two items
     * about a quarter of the time.
     */
    private LootTable.Builder createMushroomDrops(Block block) {
        return LootTable.m_79147_()
                .m_79161_(
                        LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                                .m_79076_(m_246108_(block, LootItem.m_79579_(block)
                                        .m_230984_(List.of(2, 3, 4, 5, 6, 7, 8, 9), count -> SetItemCountFunction.m_165412_(ConstantValue.m_165692_(count)).m_79080_(LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67694_(MetroMushroomBlock.MUSHROOMS, count))))
                                ))
                ).m_79161_(
                        LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                                .m_79080_(LootItemBlockStatePropertyCondition.m_81769_(block).m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67703_(MetroMushroomBlock.BONUS_DROP, true).m_67694_(MetroMushroomBlock.MUSHROOMS, 1)))
                                .m_79080_(LootItemRandomChanceCondition.m_81927_(BONUS_MUSHROOM_DROP_CHANCE))
                                .m_79076_(m_246108_(block, LootItem.m_79579_(block)))
                );
    }

    /**
     * Rolls a uniform count between 2 and 5 for the given item, then applies the enchantment bonus
     * to that rolled count. The resulting builder is passed to m_247502_ together with the ore
     * block itself.
     */
    protected LootTable.Builder createCopperLikeOreDrops(Block pBlock, Item item) {
        return m_247502_(pBlock, m_246108_(
                pBlock,
                LootItem.m_79579_(item)
                        .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 5.0F)))
                        .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }

    /**
     * Each entry of ModBlocks.BLOCKS is resolved through get, so the known-block set is exactly
     * what that register holds, and a block added there needs a matching table above.
     */
    @Override
    protected Iterable<Block> getKnownBlocks() {
        return ModBlocks.BLOCKS.getEntries().stream()
                .map(RegistryObject::get)::iterator;
    }
}
