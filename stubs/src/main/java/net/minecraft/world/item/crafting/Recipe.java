// Stand-in for Minecraft's net.minecraft.world.item.crafting.Recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Declares fewer default methods than Minecraft's Recipe, which also has toast symbol,
 * notification and incomplete checks.
 */
public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level);
    ItemStack m_5874_(C container, RegistryAccess registryAccess);
    boolean m_8004_(int width, int height);
    ItemStack m_8043_(RegistryAccess registryAccess);
    ResourceLocation m_6423_();
    RecipeSerializer<?> m_7707_();
    RecipeType<?> m_6671_();

    // What stays in each slot after crafting: the items' crafting remainders.
    default NonNullList<ItemStack> m_7457_(C container) {
        NonNullList<ItemStack> remaining = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < remaining.size(); i++) remaining.set(i, container.m_8020_(i).getCraftingRemainingItem());
        return remaining;
    }

    default NonNullList<Ingredient> m_7527_() { return NonNullList.m_122779_(); }
    default boolean m_5598_() { return false; }
    default String m_6076_() { return ""; }
}
