// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.ApplyBonusCount.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.enchantment.Enchantment;

// Raises the count by the enchantment's level with the given formula; it is its own builder here.
public class ApplyBonusCount extends LootItemConditionalFunction.Builder<ApplyBonusCount> {
    public final Enchantment enchantment;
    public final String formula;

    private ApplyBonusCount(Enchantment enchantment, String formula) {
        this.enchantment = enchantment;
        this.formula = formula;
    }

    public static LootItemConditionalFunction.Builder<?> m_79915_(Enchantment enchantment) {
        return new ApplyBonusCount(enchantment, "minecraft:ore_drops");
    }
}
