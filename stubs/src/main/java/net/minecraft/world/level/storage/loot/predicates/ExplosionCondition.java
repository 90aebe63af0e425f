// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.ExplosionCondition.
package net.minecraft.world.level.storage.loot.predicates;

// Passes when the drop survives the explosion that caused it.
public class ExplosionCondition implements LootItemCondition.Builder {
}
