// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    /**
     * Only this one enchantment is declared, unlike Minecraft's full set.
     */
    public static final Enchantment f_44987_ = new Enchantment("enchantment.minecraft.fortune");
}
