// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeProvider.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput output;

    public RecipeProvider(PackOutput output) {
        this.output = output;
    }

    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    // Writes data/<namespace>/recipes/<path>.json and, where the recipe has one, its unlocking advancement.
    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        PackOutput.PathProvider recipes = output.m_245269_(PackOutput.Target.DATA_PACK, "recipes");
        PackOutput.PathProvider advancements = output.m_245269_(PackOutput.Target.DATA_PACK, "advancements");
        Set<ResourceLocation> ids = new HashSet<>();
        List<CompletableFuture<?>> saves = new ArrayList<>();
        m_245200_(recipe -> {
            if (!ids.add(recipe.m_6445_())) throw new IllegalStateException("Duplicate recipe " + recipe.m_6445_());
            saves.add(DataProvider.m_253162_(cache, recipe.m_125966_(), recipes.m_245731_(recipe.m_6445_())));
            JsonObject advancement = recipe.m_5860_();
            if (advancement != null) saves.add(DataProvider.m_253162_(cache, advancement, advancements.m_245731_(recipe.m_6448_())));
        });
        return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
    }

    @Override
    public String m_6055_() {
        return "Recipes";
    }

    protected static void m_246272_(Consumer<FinishedRecipe> writer, List<ItemLike> ingredients, RecipeCategory category,
                                    ItemLike result, float experience, int cookingTime, String group) {
        oreCooking(writer, "smelting", ingredients, category, result, experience, cookingTime, group);
    }

    protected static void m_245412_(Consumer<FinishedRecipe> writer, List<ItemLike> ingredients, RecipeCategory category,
                                    ItemLike result, float experience, int cookingTime, String group) {
        oreCooking(writer, "blasting", ingredients, category, result, experience, cookingTime, group);
    }

    // One cooking recipe per ingredient, saved as "<result>_from_<type>_<ingredient>" (default namespace, as vanilla does).
    private static void oreCooking(Consumer<FinishedRecipe> writer, String type, List<ItemLike> ingredients, RecipeCategory category,
                                   ItemLike result, float experience, int cookingTime, String group) {
        for (ItemLike item : ingredients)
            new SimpleCookingRecipeBuilder(ResourceLocation.fromNamespaceAndPath("minecraft", type), category, result,
                    Ingredient.m_43929_(item), experience, cookingTime, group)
                    .m_126132_(m_176602_(item), m_125977_(item))
                    .m_176500_(writer, itemName(result) + "_from_" + type + "_" + itemName(item));
    }

    private static String itemName(ItemLike item) {
        return BuiltInRegistries.f_257033_.m_7981_(item.m_5456_()).m_135815_();
    }

    protected static String m_176602_(ItemLike item) {
        return "has_" + itemName(item);
    }

    protected static InventoryChangeTrigger.TriggerInstance m_125977_(ItemLike item) {
        return new InventoryChangeTrigger.TriggerInstance(List.of(item.m_5456_()), null);
    }

    protected static InventoryChangeTrigger.TriggerInstance m_206406_(TagKey<Item> tag) {
        return new InventoryChangeTrigger.TriggerInstance(List.of(), tag);
    }
}
