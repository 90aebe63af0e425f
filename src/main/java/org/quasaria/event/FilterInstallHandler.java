/*
 * Lets a player move a filter into a gas mask by right-clicking while the m_6047_ check passes, in
 * either direction. Holding a filter fills the first inventory mask that
 * GasMaskItem.canInsertFilter accepts, and holding such a mask takes the first filter found in the
 * inventory. Only the server calls insertFilter and plays the sound, while the client stops at the
 * first candidate stack without inserting. Once a stack is handled the event is canceled and the
 * method returns, so each click performs at most one insertion.
 */
package org.quasaria.event;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.quasaria.item.GasMaskItem;
import org.quasaria.other.ModItems;

@Mod.EventBusSubscriber(modid = "radmod")
public class FilterInstallHandler {

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack heldItem = player.m_21120_(event.getHand());

        // 1. Held item is a filter
        if (heldItem.m_41720_() == ModItems.FILTER.get() && player.m_6047_()) {
            // Scans the inventory list in order; the first accepting mask that actually takes the
            // filter wins.
            for (ItemStack invStack : player.m_150109_().f_35974_) {
                if (invStack.m_41720_() instanceof GasMaskItem && GasMaskItem.canInsertFilter(invStack)) {
                    if (!player.m_9236_().f_46443_) {
                        if (GasMaskItem.insertFilter(invStack, heldItem)) {
                            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11678_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        } else {
                            // A failed insert on the server moves on to the next mask instead of
                            // canceling the click.
                            continue;
                        }
                    }
                    // Reached on the client for any candidate stack, and on the server only after
                    // a successful insert.
                    event.setCanceled(true);
                    return;
                }
            }
        }

        // 2. Held item is a GasMask that can accept a filter, and there is a filter in the inventory
        if (heldItem.m_41720_() instanceof GasMaskItem && GasMaskItem.canInsertFilter(heldItem) && player.m_6047_()) {
            // The held mask may sit in this same list, but it is not a filter, so it is never
            // picked as the source.
            for (ItemStack invStack : player.m_150109_().f_35974_) {
                if (invStack.m_41720_() == ModItems.FILTER.get()) {
                    if (!player.m_9236_().f_46443_) {
                        if (GasMaskItem.insertFilter(heldItem, invStack)) {
                            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11678_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        } else {
                            continue;
                        }
                    }
                    event.setCanceled(true);
                    return;
                }
            }
        }
    }
}
