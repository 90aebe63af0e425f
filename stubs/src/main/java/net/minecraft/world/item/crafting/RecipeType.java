// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeType.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    // The stand-in has no smelting recipe class.
    RecipeType<Recipe<?>> f_44108_ = new RecipeType<>() {
        @Override public String toString() { return "smelting"; }
    };
}
