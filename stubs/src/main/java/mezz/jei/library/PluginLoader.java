// Stand-in for JEI's plugin loading: runs each plugin's registrations, as JEI orders them, and records what they register.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public final class PluginLoader implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration,
        IGuiHandlerRegistration, IJeiHelpers, IGuiHelper {
    public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new HashMap<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new HashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new HashMap<>();
    public final Map<Object, List<Slot>> layouts = new HashMap<>(); // each recipe's slots, from its category's setRecipe
    public final List<ClickArea> clickAreas = new ArrayList<>();

    @SuppressWarnings({"rawtypes", "unchecked"})
    public PluginLoader(List<IModPlugin> plugins) {
        // Only these four registration methods are called; JEI also calls others, such as those
        // for subtypes, ingredients and recipe transfer handlers, which no plugin receives here.
        plugins.forEach(plugin -> plugin.registerCategories(this));
        plugins.forEach(plugin -> plugin.registerRecipes(this));
        plugins.forEach(plugin -> plugin.registerRecipeCatalysts(this));
        plugins.forEach(plugin -> plugin.registerGuiHandlers(this));
        // Every recipe is laid out once at load, whereas JEI calls setRecipe when a recipe is
        // shown.
        recipes.forEach((type, list) -> list.forEach(recipe -> {
            List<Slot> slots = new ArrayList<>();
            ((IRecipeCategory) categories.get(type)).setRecipe(new IRecipeLayoutBuilder() {
                @Override public IRecipeSlotBuilder addInputSlot(int x, int y) { return add(new Slot(false, x, y, new ArrayList<>())); }
                @Override public IRecipeSlotBuilder addOutputSlot(int x, int y) { return add(new Slot(true, x, y, new ArrayList<>())); }
                // Ignored here; in JEI this marks the recipe as shapeless.
                @Override public void setShapeless() {}

                private Slot add(Slot slot) {
                    slots.add(slot);
                    return slot;
                }
            }, recipe, new IFocusGroup() {});
            layouts.put(recipe, slots);
        }));
    }

    @Override public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> category : added) categories.put(category.getRecipeType(), category);
    }

    @Override public IJeiHelpers getJeiHelpers() { return this; }
    @Override public IGuiHelper getGuiHelper() { return this; }

    /**
     * Only records its arguments; JEI's drawable draws that region of the texture.
     */
    @Override public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        return new Drawable(texture, u, v, width, height, ItemStack.f_41583_);
    }

    @Override public IDrawable createDrawableItemLike(ItemLike item) { return new Drawable(null, 0, 0, 16, 16, new ItemStack(item)); }

    @Override public <T> void addRecipes(RecipeType<T> type, List<T> added) {
        recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added);
    }

    @Override public void addRecipeCatalyst(ItemLike item, RecipeType<?>... types) {
        for (RecipeType<?> type : types) catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(new ItemStack(item));
    }

    @Override public <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> screen, int x, int y,
                                                                                     int width, int height, RecipeType<?>... types) {
        clickAreas.add(new ClickArea(screen, x, y, width, height, List.of(types)));
    }

    public record Drawable(ResourceLocation texture, int u, int v, int width, int height, ItemStack item) implements IDrawable {}

    public record ClickArea(Class<?> screen, int x, int y, int width, int height, List<RecipeType<?>> types) {}

    public record Slot(boolean output, int x, int y, List<ItemStack> stacks) implements IRecipeSlotBuilder {
        @Override public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            stacks.addAll(List.of(ingredient.m_43908_()));
            return this;
        }

        @Override public IRecipeSlotBuilder addItemStacks(List<ItemStack> added) {
            stacks.addAll(added);
            return this;
        }
    }
}
