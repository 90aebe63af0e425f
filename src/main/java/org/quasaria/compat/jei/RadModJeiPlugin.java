/*
 * Hooks the mushroom cooking category into JEI. JEI calls these hooks to add the category with its
 * GUI helper, load the mod's cooking recipes from the current client level, and link the kitchen
 * item and a click area on the kitchen screen to it. Each of these steps refers to the category by
 * MushroomCookingRecipeCategory.TYPE.
 */
package org.quasaria.compat.jei;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

import org.quasaria.inventory.MushroomCookingScreen;
import org.quasaria.other.ModItems;
import org.quasaria.other.ModRecipes;

@JeiPlugin
public class RadModJeiPlugin implements IModPlugin {
    private static final ResourceLocation PLUGIN_ID =
            ResourceLocation.fromNamespaceAndPath("radmod", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_ID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new MushroomCookingRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // Recipes are read from the client level's recipe data; if there is no level, nothing is
        // added and the category stays empty.
        if (level == null) {
            return;
        }

        registration.addRecipes(
                MushroomCookingRecipeCategory.TYPE,
                level.m_7465_().m_44013_(ModRecipes.MUSHROOM_COOKING_TYPE.get())
        );
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Makes the kitchen item the catalyst for this category, so it is listed as the station
        // for these recipes.
        registration.addRecipeCatalyst(ModItems.MUSHROOM_KITCHEN.get(), MushroomCookingRecipeCategory.TYPE);
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // Clicking the 28x23 rectangle at (88,32) in the kitchen screen's GUI coordinates opens
        // this category.
        registration.addRecipeClickArea(MushroomCookingScreen.class, 88, 32, 28, 23, MushroomCookingRecipeCategory.TYPE);
    }
}
