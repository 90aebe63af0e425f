/*
 * When used on the server, reads the player's ambient radiation, reduces it by previewProtection,
 * stores that reduced value as the ambient figure in the player's radiation capability, and shows
 * it together with the accumulated dose on the action bar. The reading's colour rises through four
 * bands as incoming radiation grows.
 */
package org.quasaria.item;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.quasaria.CapabilityHandler;
import org.quasaria.event.RadiationEvents;

public class GeigerCounterItem extends Item {

    public GeigerCounterItem(final Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(final Level level, final Player player, final InteractionHand hand) {
        final ItemStack stack = player.m_21120_(hand);

        if (!level.f_46443_) {
            final double rawAmbient = RadiationEvents.getPlayerAmbientRadiation(player);
            // The stored and displayed value is the amount left after protection, not the raw
            // ambient level.
            final double incoming = RadiationEvents.previewProtection(player, rawAmbient);

            // If the player has no radiation capability, nothing is stored and no message is
            // shown.
            CapabilityHandler.get(player).ifPresent(handler -> {
                handler.setAmbient(incoming);
                displayReading(player, incoming, handler.getDose());
            });
        }

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    private static void displayReading(final Player player, final double incoming, final double dose) {
        // Incoming radiation is shown to one decimal place and the dose is rounded to a whole
        // number.
        final MutableComponent message =
                Component.m_237110_(
                        "message.radmod.geiger_reading",
                        String.format("%.1f", incoming),
                        String.format("%.0f", dose)
                ).m_130940_(styleFor((float) incoming));

        // Passing true sends the message to the action bar above the hotbar rather than to chat.
        player.m_5661_(message, true);
    }

    private static ChatFormatting styleFor(final float incoming) {
        // Each bound is exclusive: 0.9 is green, 1.0 yellow, exactly 5.0 gold, and 15.0 or more
        // red.
        if (incoming < 1.0F) {
            return ChatFormatting.GREEN;
        } else if (incoming < 5.0F) {
            return ChatFormatting.YELLOW;
        } else if (incoming < 15.0F) {
            return ChatFormatting.GOLD;
        } else {
            return ChatFormatting.RED;
        }
    }
}
