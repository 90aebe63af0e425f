/*
 * Block-placing item bound to one MushroomVariant fixed at construction; its tooltip line is a
 * translation key built from that variant's id.
 */
package org.quasaria.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class SpecialMushroomItem extends ItemNameBlockItem {
    private final MushroomVariant variant;

    public SpecialMushroomItem(Block block, Item.Properties properties, MushroomVariant variant) {
        super(block, properties);
        this.variant = variant;
    }

    public MushroomVariant variant() {
        return variant;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // GLOWCAP gives tooltip.radmod.mushroom_effect.glowcap; the variant stored on the stack
        // itself is not consulted here.
        tooltip.add(Component.m_237115_("tooltip.radmod.mushroom_effect." + variant.id()));
    }
}
