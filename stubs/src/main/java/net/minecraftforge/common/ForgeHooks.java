// Stand-in for Forge's net.minecraftforge.common.ForgeHooks.
package net.minecraftforge.common;

import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.ForgeRegistries;

public class ForgeHooks {
    // Burn ticks of the common vanilla furnace fuels, by item id.
    private static final Map<String, Integer> VANILLA_BURNS = Map.of(
            "minecraft:coal", 1600, "minecraft:charcoal", 1600, "minecraft:coal_block", 16000,
            "minecraft:lava_bucket", 20000, "minecraft:blaze_rod", 2400, "minecraft:dried_kelp_block", 4001,
            "minecraft:stick", 100);

    public static int getBurnTime(ItemStack stack, RecipeType<?> recipeType) {
        if (stack.m_41619_()) return 0;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // Only the listed items burn and recipeType is ignored; Forge asks the item, vanilla's
        // whole fuel map and an event.
        return id == null ? 0 : VANILLA_BURNS.getOrDefault(id.toString(), 0);
    }
}
