// Stand-in for Minecraft's net.minecraft.world.item.crafting.ShapedRecipe.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ShapedRecipe {
    // {"item": id, "count": n}; NBT in results is not read by the stand-in.
    public static ItemStack m_151274_(JsonObject json) {
        // A missing "item" key falls back to a default here, whereas Minecraft throws a
        // JsonSyntaxException for it.
        ResourceLocation id = ResourceLocation.parse(GsonHelper.m_13851_(json, "item", ""));
        Item item = BuiltInRegistries.f_257033_.get(id);
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        int count = GsonHelper.m_13824_(json, "count", 1);
        if (count < 1) throw new JsonSyntaxException("Invalid output count: " + count);
        return new ItemStack(item, count);
    }
}
