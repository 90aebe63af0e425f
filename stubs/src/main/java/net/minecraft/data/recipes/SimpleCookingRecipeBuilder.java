// Stand-in for Minecraft's net.minecraft.data.recipes.SimpleCookingRecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder implements RecipeBuilder {
    public final ResourceLocation type; // the cooking recipe type, e.g. minecraft:smelting
    public final RecipeCategory category;
    public final Item result;
    public final Ingredient ingredient;
    public final float experience;
    public final int cookingTime;
    public final String group;
    public final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    public SimpleCookingRecipeBuilder(ResourceLocation type, RecipeCategory category, ItemLike result, Ingredient ingredient,
                                      float experience, int cookingTime, String group) {
        this.type = type;
        this.category = category;
        this.result = result.m_5456_();
        this.ingredient = ingredient;
        this.experience = experience;
        this.cookingTime = cookingTime;
        this.group = group;
    }

    @Override
    public SimpleCookingRecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        criteria.put(name, criterion);
        return this;
    }

    @Override
    public Item m_142372_() {
        return result;
    }

    @Override
    public void m_126140_(Consumer<FinishedRecipe> writer, ResourceLocation id) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        JsonObject json = new JsonObject();
        json.addProperty("category", result instanceof BlockItem ? "blocks" : "misc");
        json.addProperty("cookingtime", cookingTime);
        json.addProperty("experience", experience);
        if (group != null) json.addProperty("group", group);
        json.add("ingredient", ingredient.m_43942_());
        json.addProperty("result", BuiltInRegistries.f_257033_.m_7981_(result).toString());
        writer.accept(new Result(id, type.toString(), json, category, criteria));
    }
}
