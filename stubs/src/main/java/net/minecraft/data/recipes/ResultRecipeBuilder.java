// Stand-in for Minecraft's recipe builders' shared part: category, result, the unlock criteria, and the save.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public abstract class ResultRecipeBuilder implements RecipeBuilder {
    public final RecipeCategory category;
    public final Item result;
    public final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    protected ResultRecipeBuilder(RecipeCategory category, ItemLike result) {
        this.category = category;
        this.result = result.m_5456_();
    }

    @Override
    public RecipeBuilder m_126132_(String name, CriterionTriggerInstance criterion) {
        criteria.put(name, criterion);
        return this;
    }

    @Override
    public Item m_142372_() {
        return result;
    }

    protected void save(Consumer<FinishedRecipe> writer, ResourceLocation id, String type, JsonObject json) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        writer.accept(new Result(id, type, json, category, criteria));
    }
}
