// Stand-in for Minecraft's net.minecraft.world.entity.player.StackedContents.
package net.minecraft.world.entity.player;

import it.unimi.dsi.fastutil.ints.IntList;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public class StackedContents {
    // One entry per item unit accounted.
    private final List<ItemStack> units = new ArrayList<>();

    public void m_36468_(ItemStack stack, int maxCount) {
        if (stack.m_41619_()) return;
        for (int i = Math.min(maxCount, stack.m_41613_()); i > 0; i--) units.add(stack);
    }

    // Whether every non-empty ingredient of the recipe gets its own accounted item (bipartite matching).
    public boolean m_36475_(Recipe<?> recipe, IntList output) {
        // The output list is never written; the game's StackedContents fills it with the items it
        // chose for each ingredient.
        List<Ingredient> ingredients = recipe.m_7527_().stream().filter(i -> !i.m_43947_()).toList();
        int[] owner = new int[units.size()];
        java.util.Arrays.fill(owner, -1);
        for (int i = 0; i < ingredients.size(); i++) {
            if (!assign(i, ingredients, owner, new boolean[units.size()])) return false;
        }
        return true;
    }

    private boolean assign(int ingredient, List<Ingredient> ingredients, int[] owner, boolean[] seen) {
        for (int u = 0; u < units.size(); u++) {
            if (seen[u] || !ingredients.get(ingredient).test(units.get(u))) continue;
            seen[u] = true;
            if (owner[u] < 0 || assign(owner[u], ingredients, owner, seen)) {
                owner[u] = ingredient;
                return true;
            }
        }
        return false;
    }
}
