/*
 * Converts one empty filter into a filled FILTER item by using one unit from the first matching
 * stack in the player's main inventory. The scan stops at the first stack that matches either of
 * the two accepted items. The stack changes, the new item and the sound happen only on the server,
 * while both sides return the same matched-or-not outcome.
 */
package org.quasaria.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.quasaria.other.ModItems;

public class EmptyFilterItem extends Item {

    public EmptyFilterItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag isAdvanced) {
        tooltip.add(Component.m_237115_("tooltip.radmod.filter_empty.usage")
                .m_130940_(ChatFormatting.DARK_GRAY));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack empty = player.m_21120_(hand);

        // Only the main inventory list is scanned; the loop returns on the first match, so each
        // use converts at most one item.
        for (ItemStack coal : player.m_150109_().f_35974_) {
            if (coal.m_150930_(Items.f_42413_) || coal.m_150930_(Items.f_42414_)) {
                // Stack changes happen only on the server; the client takes the same branch and
                // returns early, so both sides agree on the outcome.
                if (!level.f_46443_) {
                    coal.m_41774_(1);

                    ItemStack filter = new ItemStack(ModItems.FILTER.get());
                    // If the inventory cannot take the new filter, it is dropped in the world
                    // instead.
                    if (!player.m_150109_().m_36054_(filter)) {
                        player.m_36176_(filter, false);
                    }
                    // One empty filter is used whatever the player's game mode.
                    empty.m_41774_(1);

                    level.m_5594_(null, player.m_20183_(), SoundEvents.f_11678_, SoundSource.PLAYERS, 1.0F, 1.2F);
                }
                // The result carries whether this is the client side, so each side reports success
                // in its own way.
                return InteractionResultHolder.m_19092_(empty, level.f_46443_);
            }
        }

        // No matching stack was found, so nothing changes and the held stack is returned.
        return InteractionResultHolder.m_19098_(empty);
    }
}
