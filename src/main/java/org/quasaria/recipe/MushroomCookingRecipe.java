/*
 * Defines a cooking recipe for the mushroom kitchen that matches a container holding exactly the
 * listed ingredients in any order, and gives the result the variant of the special mushrooms in
 * the input. Recipes are built by the nested Serializer, either from JSON with validation or from
 * a network buffer. The write and read methods must handle fields in the same order. The
 * constructor precomputes whether every ingredient is simple, and matching uses that flag to pick
 * its strategy.
 */
package org.quasaria.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.RecipeMatcher;

import org.quasaria.block.MushroomKitchenBlockEntity;
import org.quasaria.item.MushroomEffectData;
import org.quasaria.item.MushroomVariant;
import org.quasaria.item.SpecialMushroomItem;
import org.quasaria.other.ModRecipes;

public class MushroomCookingRecipe implements Recipe<Container> {

    private final ResourceLocation id;
    private final String group;
    private final ItemStack result;
    private final NonNullList<Ingredient> ingredients;
    private final int cookingTime;

    /**
     * True only when every ingredient reports isSimple. It chooses counted matching over per-stack
     * matching.
     */
    private final boolean simple;

    public MushroomCookingRecipe(ResourceLocation id, String group, ItemStack result, NonNullList<Ingredient> ingredients, int cookingTime) {
        this.id = id;
        this.group = group;
        this.result = result;
        this.ingredients = ingredients;
        this.cookingTime = cookingTime;
        this.simple = ingredients.stream().allMatch(Ingredient::isSimple);
    }

    
    @Override
    public boolean m_5818_(Container container, Level level) {
        StackedContents stackedContents = new StackedContents();
        List<ItemStack> inputs = new ArrayList<>();
        int inputCount = 0;
        MushroomVariant targetVariant = null;
        for (int j = 0; j < container.m_6643_(); ++j) {
            ItemStack itemStack = container.m_8020_(j);
            if (itemStack.m_41619_())
                continue;
            ++inputCount;
            // Simple recipes are counted through stackedContents. Other recipes collect the stacks
            // so RecipeMatcher can pair each one with a distinct ingredient.
            if (simple) {
                stackedContents.m_36468_(itemStack, 1);
            } else {
                inputs.add(itemStack);
            }

            // all special mushrooms in the input must share one variant
            if(itemStack.m_41720_() instanceof SpecialMushroomItem sm) {
                // A red and a blue special mushroom in the same input fail here. This guarantees
                // that the variant copied in the result method is the only one present.
                if(targetVariant != null && targetVariant != sm.variant())
                    return false;

                targetVariant = sm.variant();
            }
        }
        // Extra non-empty stacks would otherwise let a larger input match a smaller recipe.
        if (inputCount != this.ingredients.size()) {
            return false;
        }
        // Both branches treat ingredient order as irrelevant. A null from findMatches means no
        // assignment of stacks to ingredients exists.
        return simple ? stackedContents.m_36475_(this, null) : RecipeMatcher.findMatches(inputs, ingredients) != null;
    }

    
    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        ItemStack output = this.result.m_41777_();
        for(int i = 0; i < container.m_6643_(); i++) {
            ItemStack itemStack = container.m_8020_(i);
            if(itemStack.m_41720_() instanceof SpecialMushroomItem sm) {
                MushroomEffectData.setVariant(output, sm.variant());
                break;
            }
        }
        return output;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Only the slot count matters, not the shape. A 3x3 grid gives 9 slots and fits up to 9
        // ingredients, while a 2x2 grid fails a five-ingredient recipe.
        return width * height >= this.ingredients.size();
    }

    
    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        // Returns the stored stack itself, whereas getResultCopy passes it through m_41777_ first.
        return this.result;
    }

    public ItemStack getResultCopy() {
        return this.result.m_41777_();
    }

    public int getCookingTime() {
        return this.cookingTime;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return this.ingredients;
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    
    @Override
    public String m_6076_() {
        return this.group;
    }

    
    @Override
    public boolean m_5598_() {
        return true;
    }

    
    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.MUSHROOM_COOKING_SERIALIZER.get();
    }

    
    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipes.MUSHROOM_COOKING_TYPE.get();
    }

    public static class Serializer implements RecipeSerializer<MushroomCookingRecipe> {

        
        @Override
        public MushroomCookingRecipe m_6729_(ResourceLocation id, JsonObject json) {
            String group = GsonHelper.m_13851_(json, "group", "");
            int cookingTime = GsonHelper.m_13824_(json, "cookingtime", MushroomKitchenBlockEntity.DEFAULT_COOKING_TIME);

            JsonArray ingredientJson = GsonHelper.m_13933_(json, "ingredients");


            NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
            for(int i = 0; i < ingredientJson.size(); ++i) {
               ingredients.add(Ingredient.m_288218_(ingredientJson.get(i), false));
            }

            // Rejects recipes with no ingredients or more than the kitchen's INPUT_SLOTS, so every
            // recipe can fit the block's input.
            if(ingredients.isEmpty()) {
                throw new JsonParseException("Mushroom cooking recipe has no ingredients");
            } else if(ingredients.size() > MushroomKitchenBlockEntity.INPUT_SLOTS) {
                throw new JsonParseException("Mushroom cooking recipes support at most 9 ingredients");
            }


            ItemStack result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));

            return new MushroomCookingRecipe(id, group, result, ingredients, cookingTime);
        }

        
        @Override
        public MushroomCookingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            String group = buffer.m_130277_();

            int ingredientCount = buffer.m_130242_();
            // The list is pre-filled to ingredientCount and then overwritten slot by slot, so its
            // size matches the count the writer sent.
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(ingredientCount, Ingredient.f_43901_);
            for(int j = 0; j < ingredients.size(); ++j) {
               ingredients.set(j, Ingredient.m_43940_(buffer));
            }



            ItemStack result = buffer.m_130267_();
            int cookingTime = buffer.m_130242_();

            return new MushroomCookingRecipe(id, group, result, ingredients, cookingTime);
        }

        
        @Override
        public void m_6178_(FriendlyByteBuf buffer, MushroomCookingRecipe recipe) {
            // The field order must stay group, ingredient count, ingredients, result, cooking time
            // to mirror the reader above. Any change here needs the same change there.
            buffer.m_130070_(recipe.group);

            buffer.m_130130_(recipe.ingredients.size());
            for(Ingredient ingredient: recipe.ingredients) {
                ingredient.m_43923_(buffer);
            }

            buffer.m_130055_(recipe.result);
            buffer.m_130130_(recipe.cookingTime);
        }
    }
}
