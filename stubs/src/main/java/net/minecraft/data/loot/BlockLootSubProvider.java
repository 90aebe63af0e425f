// Stand-in for Minecraft's net.minecraft.data.loot.BlockLootSubProvider.
package net.minecraft.data.loot;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.AlternativesEntry;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected final Set<Item> explosionResistant;
    protected final FeatureFlagSet enabledFeatures;
    public final Map<Block, LootTable.Builder> map = new LinkedHashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
        this.explosionResistant = new HashSet<>(explosionResistant); // HashSet: contains(null) is false for blocks without an item
        this.enabledFeatures = enabledFeatures;
    }

    protected abstract void m_245660_();

    protected abstract Iterable<Block> getKnownBlocks();

    // Each known block's table under <namespace>:blocks/<path>; tables for blocks not known are an error.
    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        map.clear();
        m_245660_();
        // Unlike Minecraft, which skips blocks outside the enabled features and throws when a
        // known block with a non-empty loot table has none here, this stub checks no features and
        // silently passes over blocks without a table.
        for (Block block : getKnownBlocks()) {
            LootTable.Builder table = map.remove(block);
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
            if (table != null) output.accept(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.m_135815_()), table);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }

    protected void m_247577_(Block block, LootTable.Builder table) {
        map.put(block, table);
    }

    protected void m_245724_(Block block) {
        LootPool.Builder pool = LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79076_(LootItem.m_79579_(block));
        if (!explosionResistant.contains(block.m_5456_())) pool.m_79080_(new ExplosionCondition());
        m_247577_(block, LootTable.m_79147_().m_79161_(pool));
    }

    @SuppressWarnings("unchecked")
    protected <T extends FunctionUserBuilder<T>> T m_246108_(ItemLike item, FunctionUserBuilder<T> builder) {
        return explosionResistant.contains(item.m_5456_()) ? (T) builder : builder.m_79078_(new ApplyExplosionDecay());
    }

    // Drops the block itself when mined with Silk Touch, otherwise the given entry.
    protected static LootTable.Builder m_247502_(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        LootPoolEntryContainer.Builder<?> silkTouch = LootItem.m_79579_(block);
        silkTouch.conditions.add(new MatchTool(ResourceLocation.fromNamespaceAndPath("minecraft", "silk_touch"), 1));
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(new AlternativesEntry(List.of(silkTouch, otherwise))));
    }

    protected LootTable.Builder m_246109_(Block block, Item item) {
        return m_247502_(block, m_246108_(block, LootItem.m_79579_(item).m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
    }
}
