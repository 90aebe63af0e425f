/*
 * Presents mushroom cooking recipes as a JEI category. The constructor crops the background from
 * the kitchen GUI texture and builds the icon from the kitchen item. setRecipe puts each
 * ingredient on a three-column grid and fills a single output slot. Results that are mushroom
 * dishes or cakes become one stack per MushroomVariant, so that one slot can show every variant
 * the recipe can produce.
 */
package org.quasaria.compat.jei;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import org.quasaria.item.MushroomCakeItem;
import org.quasaria.item.MushroomDishItem;
import org.quasaria.item.MushroomEffectData;
import org.quasaria.item.MushroomVariant;
import org.quasaria.other.ModItems;
import org.quasaria.recipe.MushroomCookingRecipe;

public class MushroomCookingRecipeCategory implements IRecipeCategory<MushroomCookingRecipe> {
    /**
     * The plugin registers recipes, the catalyst and the screen click area under this TYPE, so all
     * of them must use this same value to reach the category.
     */
    public static final RecipeType<MushroomCookingRecipe> TYPE =
            RecipeType.create("radmod", "mushroom_cooking", MushroomCookingRecipe.class);
    private static final ResourceLocation KITCHEN_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("radmod", "textures/gui/mushroom_kitchen.png");

    private final IDrawable background;
    private final IDrawable icon;

    public MushroomCookingRecipeCategory(IGuiHelper guiHelper) {
        // Crops a 116x54 region starting at (29,16) of the kitchen texture; slot positions in
        // setRecipe are relative to this crop, not to the full texture.
        this.background = guiHelper.createDrawable(KITCHEN_TEXTURE, 29, 16, 116, 54);
        this.icon = guiHelper.createDrawableItemLike(ModItems.MUSHROOM_KITCHEN.get());
    }

    @Override
    public RecipeType<MushroomCookingRecipe> getRecipeType() {
        return TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("jei.radmod.category.mushroom_cooking");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, MushroomCookingRecipe recipe, IFocusGroup focuses) {
        List<Ingredient> ingredients = recipe.m_7527_();

        // Inputs are laid out on a 3-wide grid of 18px slots
        for (int index = 0; index < ingredients.size(); index++) {
            // Column is index % 3 and row is index / 3, each 18px with a 1px inset; index 4 lands
            // at x = 1 + 1*18 = 19, y = 1 + 1*18 = 19, and three rows of 18px fill the 54px
            // background height.
            int x = 1 + (index % 3) * 18;
            int y = 1 + (index / 3) * 18;
            builder.addInputSlot(x, y)
                    .addIngredients(ingredients.get(index));
        }

        // Every stack from createOutputs goes into this one slot to the right of the grid, not
        // into separate slots.
        builder.addOutputSlot(95, 19)
                .addItemStacks(createOutputs(recipe));
        // Marks the layout as shapeless, so the grid positions above carry no placement meaning.
        builder.setShapeless();
    }

    // Dishes and cakes are shown once per mushroom variant
    private static List<ItemStack> createOutputs(MushroomCookingRecipe recipe) {
        ItemStack result = recipe.getResultCopy();
        // A result whose item is neither a dish nor a cake is returned as the single stack from
        // getResultCopy.
        if (!(result.m_41720_() instanceof MushroomDishItem) && !(result.m_41720_() instanceof MushroomCakeItem)) {
            return List.of(result);
        }

        // Builds one entry per value in MushroomVariant.values() order; each entry is its own
        // m_41777_ result from result, and setVariant then tags that entry with its variant.
        List<ItemStack> variants = new ArrayList<>(MushroomVariant.values().length);
        for (MushroomVariant variant : MushroomVariant.values()) {
            ItemStack variantResult = result.m_41777_();
            MushroomEffectData.setVariant(variantResult, variant);
            variants.add(variantResult);
        }
        return variants;
    }
}
