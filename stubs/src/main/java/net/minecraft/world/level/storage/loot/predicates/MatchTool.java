// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.MatchTool.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.resources.ResourceLocation;

// Passes when the tool carries the enchantment (by registry id) at least at the given level.
public class MatchTool implements LootItemCondition.Builder {
    /**
     * Minecraft's MatchTool takes an item predicate instead.
     */
    public final ResourceLocation enchantment;
    public final int minLevel;

    public MatchTool(ResourceLocation enchantment, int minLevel) {
        this.enchantment = enchantment;
        this.minLevel = minLevel;
    }
}
