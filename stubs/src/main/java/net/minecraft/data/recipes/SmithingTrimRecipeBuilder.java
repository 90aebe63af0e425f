// Stand-in for Minecraft's net.minecraft.data.recipes.SmithingTrimRecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;

public class SmithingTrimRecipeBuilder {
    public final RecipeCategory category;
    public final Ingredient template;
    public final Ingredient base;
    public final Ingredient addition;
    public final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    public SmithingTrimRecipeBuilder(RecipeCategory category, Ingredient template, Ingredient base, Ingredient addition) {
        this.category = category;
        this.template = template;
        this.base = base;
        this.addition = addition;
    }

    public static SmithingTrimRecipeBuilder m_266182_(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category) {
        return new SmithingTrimRecipeBuilder(category, template, base, addition);
    }

    public SmithingTrimRecipeBuilder m_266331_(String name, CriterionTriggerInstance criterion) {
        criteria.put(name, criterion);
        return this;
    }

    public void m_266403_(Consumer<FinishedRecipe> writer, ResourceLocation id) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        JsonObject json = new JsonObject();
        json.add("template", template.m_43942_());
        json.add("base", base.m_43942_());
        json.add("addition", addition.m_43942_());
        writer.accept(new RecipeBuilder.Result(id, "minecraft:smithing_trim", json, category, criteria));
    }
}
