// Stand-in for Minecraft's net.minecraft.data.recipes.SimpleCookingRecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder extends ResultRecipeBuilder {
    public final ResourceLocation type; // the cooking recipe type, e.g. minecraft:smelting
    public final Ingredient ingredient;
    public final float experience;
    public final int cookingTime;
    public final String group;

    public SimpleCookingRecipeBuilder(ResourceLocation type, RecipeCategory category, ItemLike result, Ingredient ingredient,
                                      float experience, int cookingTime, String group) {
        super(category, result);
        this.type = type;
        this.ingredient = ingredient;
        this.experience = experience;
        this.cookingTime = cookingTime;
        this.group = group;
    }

    @Override
    public SimpleCookingRecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        super.m_126132_(name, criterion);
        return this;
    }

    @Override
    public void m_126140_(Consumer<FinishedRecipe> writer, ResourceLocation id) {
        JsonObject json = new JsonObject();
        // Never food: Minecraft picks food for edible smelting results and for every smoking
        // recipe, blocks for block items, else misc.
        json.addProperty("category", result instanceof BlockItem ? "blocks" : "misc");
        json.addProperty("cookingtime", cookingTime);
        json.addProperty("experience", experience);
        if (group != null) json.addProperty("group", group);
        json.add("ingredient", ingredient.m_43942_());
        json.addProperty("result", BuiltInRegistries.f_257033_.m_7981_(result).toString());
        save(writer, id, type.toString(), json);
    }
}
