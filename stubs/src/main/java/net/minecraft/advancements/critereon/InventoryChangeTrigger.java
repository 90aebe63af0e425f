// Stand-in for Minecraft's net.minecraft.advancements.critereon.InventoryChangeTrigger.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.core.registries.BuiltInRegistries;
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

        @Override
        public JsonObject toJson() {
            JsonObject predicate = new JsonObject();
            if (tag != null) predicate.addProperty("tag", tag.location().toString());
            if (!items.isEmpty()) {
                JsonArray ids = new JsonArray();
                items.forEach(item -> ids.add(BuiltInRegistries.f_257033_.m_7981_(item).toString()));
                predicate.add("items", ids);
            }
            JsonArray predicates = new JsonArray();
            predicates.add(predicate);
            JsonObject conditions = new JsonObject(), json = new JsonObject();
            conditions.add("items", predicates);
            json.addProperty("trigger", "minecraft:inventory_changed");
            json.add("conditions", conditions);
            return json;
        }
    }
}
