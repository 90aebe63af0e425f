// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeCategory.
package net.minecraft.data.recipes;

import java.util.Locale;

public enum RecipeCategory {
    BUILDING_BLOCKS, DECORATIONS, COMBAT, FOOD, BREWING, MISC;

    // Folder of the recipe's advancement under recipes/.
    public final String folder = name().toLowerCase(Locale.ROOT);

    // The crafting book's tab for crafting recipes of this category.
    public String craftingBook() {
        return this == BUILDING_BLOCKS ? "building" : this == COMBAT ? "equipment" : "misc";
    }
}
