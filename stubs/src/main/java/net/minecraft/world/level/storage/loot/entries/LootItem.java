// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.entries.LootItem.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

// The entry that drops one item; it is its own builder here.
public class LootItem extends LootPoolSingletonContainer.Builder<LootItem> {
    public final Item item;

    private LootItem(Item item) {
        this.item = item;
    }

    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) {
        return new LootItem(item.m_5456_());
    }
}
