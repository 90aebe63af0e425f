// Stand-in for Minecraft's net.minecraft.advancements.CriterionTriggerInstance.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public interface CriterionTriggerInstance {
    // The criterion as advancements write it: {"trigger": id, "conditions": {...}}.
    JsonObject toJson();
}
