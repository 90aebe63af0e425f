/*
 * Collects every registered item whose stack reports food properties, either as a list of stacks
 * or as one Ingredient. Both methods rebuild the result from the Forge item registry on each call,
 * so they only see items that are already registered at call time.
 */
package org.quasaria.other;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;

public class FoodUtils {

    /**
     * Wraps each registry item in a new stack and passes null as the entity argument to
     * getFoodProperties, keeping only stacks that return non-null.
     */
    public static List<ItemStack> getAllFoodItems() {
        return ForgeRegistries.ITEMS.getValues().stream()
            .map(ItemStack::new)
            .filter(stack -> stack.getFoodProperties(null) != null)
            .toList();
    }

    public static Ingredient getAllFoodIngredient() {
        List<ItemStack> food = ForgeRegistries.ITEMS.getValues().stream()
            .map(ItemStack::new)
            .filter(stack -> stack.getFoodProperties(null) != null)
            .toList();
        // Repeats the same filter rather than calling getAllFoodItems, then hands the stacks to
        // the Ingredient factory as an array.
        return Ingredient.m_43927_(food.toArray(new ItemStack[0]));
    }

}
