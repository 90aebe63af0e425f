// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootItemConditionalFunction implements LootItemFunction {
    public abstract static class Builder<T extends Builder<T>> implements LootItemFunction.Builder {
        public final List<LootItemCondition.Builder> conditions = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public T m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition);
            return (T) this;
        }
    }
}
