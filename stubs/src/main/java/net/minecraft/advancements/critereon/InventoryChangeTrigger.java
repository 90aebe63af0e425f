// Stand-in for Minecraft's net.minecraft.advancements.critereon.InventoryChangeTrigger.
package net.minecraft.advancements.critereon;

import java.util.List;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class InventoryChangeTrigger {
    // Met when the inventory holds one of the items, or an item of the tag.
    public static class TriggerInstance implements CriterionTriggerInstance {
        public final List<Item> items;
        public final TagKey<Item> tag;

        public TriggerInstance(List<Item> items, TagKey<Item> tag) {
            this.items = items;
            this.tag = tag;
        }
    }
}
