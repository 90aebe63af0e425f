// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

public class LootTable {
    public static Builder m_79147_() {
        return new Builder();
    }

    /**
     * Collects pools only, with no build step.
     */
    public static class Builder {
        public final List<LootPool.Builder> pools = new ArrayList<>();

        public Builder m_79161_(LootPool.Builder pool) {
            pools.add(pool);
            return this;
        }
    }
}
