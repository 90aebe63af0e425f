// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;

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

    // A saved recipe: its id and the builder holding its contents. Serialising it is not done by the stand-in.
    record Result(ResourceLocation id, Object recipe) implements FinishedRecipe {
        @Override public ResourceLocation m_6445_() { return id; }
        @Override public void m_7917_(JsonObject json) { throw unwritten(); }
        @Override public RecipeSerializer<?> m_6637_() { throw unwritten(); }
        @Override public JsonObject m_5860_() { throw unwritten(); }
        @Override public ResourceLocation m_6448_() { throw unwritten(); }

        private static UnsupportedOperationException unwritten() {
            return new UnsupportedOperationException("recipe serialisation is not part of the stand-in");
        }
    }
}
