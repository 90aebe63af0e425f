/*
 * Declares the deferred registers for the mod's recipe serializers and recipe types. It adds one
 * serializer and one type for mushroom cooking under the same "mushroom_cooking" id. Both
 * registers must be attached to the mod event bus before their entries exist, and reading a
 * RegistryObject before then fails.
 */
package org.quasaria.other;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.quasaria.recipe.MushroomCookingRecipe;

public final class ModRecipes {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "radmod");
    public static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "radmod");

    public static final RegistryObject<RecipeSerializer<MushroomCookingRecipe>> MUSHROOM_COOKING_SERIALIZER =
            SERIALIZERS.register("mushroom_cooking", MushroomCookingRecipe.Serializer::new);

    public static final RegistryObject<RecipeType<MushroomCookingRecipe>> MUSHROOM_COOKING_TYPE =
            TYPES.register("mushroom_cooking", () -> new RecipeType<MushroomCookingRecipe>() {
                @Override
                public String toString() {
                    return "radmod:mushroom_cooking";
                }
            });

    private ModRecipes() {}
}
