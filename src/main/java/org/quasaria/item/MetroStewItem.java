/*
 * When eaten, clears one mob effect from the eater on the server and hands back a fixed return
 * item. The item is the result when the stack is used up; if some of the stack remains, it is
 * added to the inventory of a player without instant building, or dropped if the inventory is
 * full.
 */
package org.quasaria.item;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class MetroStewItem extends Item{
    public MetroStewItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        // The parent's normal eating may shrink the stack, so the emptiness check below sees the
        // count after eating.
        super.m_5922_(pStack, pLevel, pEntityLiving);
        if (!pLevel.f_46443_) {
            pEntityLiving.m_21195_(MobEffects.f_19614_);
        }

        if (pStack.m_41619_()) {
            return new ItemStack(Items.f_42399_);
        } else {
            if (pEntityLiving instanceof Player player && !player.m_150110_().f_35937_) {
                ItemStack itemstack = new ItemStack(Items.f_42399_);
                if (!player.m_150109_().m_36054_(itemstack)) {
                    player.m_36176_(itemstack, true);
                }
            }

            return pStack;
        }
    }

}
