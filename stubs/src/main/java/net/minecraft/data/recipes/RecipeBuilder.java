// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Minecraft's RecipeBuilder also declares group(String); this stub has none, so builders here
 * write no recipe group.
 */
public interface RecipeBuilder {
    RecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion);

    Item m_142372_();

    void m_126140_(Consumer<FinishedRecipe> writer, ResourceLocation id);

    default void m_176498_(Consumer<FinishedRecipe> writer) {
        m_126140_(writer, BuiltInRegistries.f_257033_.m_7981_(m_142372_()));
    }

    default void m_176500_(Consumer<FinishedRecipe> writer, String id) {
        ResourceLocation location = ResourceLocation.parse(id);
        if (location.equals(BuiltInRegistries.f_257033_.m_7981_(m_142372_())))
            throw new IllegalStateException("Recipe " + id + " should remove its 'save' argument as it is equal to default one");
        m_126140_(writer, location);
    }

    // {"item": id} plus "count" when more than one.
    static JsonObject result(Item item, int count) {
        JsonObject json = new JsonObject();
        json.addProperty("item", BuiltInRegistries.f_257033_.m_7981_(item).toString());
        if (count > 1) json.addProperty("count", count);
        return json;
    }

    // A saved recipe: id, serializer id ("type"), its data, and the advancement that unlocks it on any criterion.
    record Result(ResourceLocation id, String type, JsonObject data, RecipeCategory category,
                  Map<String, CriterionTriggerInstance> criteria) implements FinishedRecipe {
        @Override public ResourceLocation m_6445_() { return id; }
        @Override public void m_7917_(JsonObject json) { data.entrySet().forEach(e -> json.add(e.getKey(), e.getValue())); }

        @Override public JsonObject m_125966_() {
            JsonObject json = new JsonObject();
            json.addProperty("type", type);
            m_7917_(json);
            return json;
        }

        // The stand-in has no objects for vanilla serializers: only registered ones are found.
        @Override public RecipeSerializer<?> m_6637_() { return ForgeRegistries.RECIPE_SERIALIZERS.getValue(ResourceLocation.parse(type)); }

        @Override public ResourceLocation m_6448_() {
            return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "recipes/" + category.folder + "/" + id.m_135815_());
        }

        @Override public JsonObject m_5860_() {
            JsonObject criteriaJson = new JsonObject(), unlocked = new JsonObject(), conditions = new JsonObject(), rewards = new JsonObject();
            JsonArray any = new JsonArray(), recipes = new JsonArray();
            criteria.forEach((name, criterion) -> {
                criteriaJson.add(name, criterion.toJson());
                any.add(name);
            });
            conditions.addProperty("recipe", id.toString());
            unlocked.addProperty("trigger", "minecraft:recipe_unlocked");
            unlocked.add("conditions", conditions);
            criteriaJson.add("has_the_recipe", unlocked);
            any.add("has_the_recipe");
            JsonArray requirements = new JsonArray();
            requirements.add(any);
            recipes.add(id.toString());
            rewards.add("recipes", recipes);
            JsonObject json = new JsonObject();
            json.addProperty("parent", "minecraft:recipes/root");
            json.add("criteria", criteriaJson);
            json.add("requirements", requirements);
            json.add("rewards", rewards);
            json.addProperty("sends_telemetry_event", false);
            return json;
        }
    }
}
