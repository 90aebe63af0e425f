// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition.
package net.minecraft.world.level.storage.loot.predicates;

public class LootItemRandomChanceCondition implements LootItemCondition.Builder {
    public final float probability;

    private LootItemRandomChanceCondition(float probability) {
        this.probability = probability;
    }

    public static LootItemCondition.Builder m_81927_(float probability) {
        return new LootItemRandomChanceCondition(probability);
    }
}
