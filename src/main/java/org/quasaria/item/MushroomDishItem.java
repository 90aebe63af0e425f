/*
 * Eating applies the effect of the mushroom variant stored on the stack, on the server only and
 * after normal eating. The tooltip names that variant, or "none" if the stack has none.
 */
package org.quasaria.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MushroomDishItem extends Item {
    public MushroomDishItem(final Item.Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(final ItemStack stack, final Level world, final LivingEntity entity) {
        // The variant is read before the parent consumes the stack, so it comes from the stack as
        // it was eaten.
        final MushroomVariant variant = MushroomEffectData.getVariant(stack);
        final ItemStack result = super.m_5922_(stack, world, entity);

        // Applied on the server only, and skipped when the stack carries no variant.
        if (!world.f_46443_ && variant != null) {
            entity.m_7292_(variant.createEffect());
        }

        return result;
    }

    @Override
    public void m_7373_(final ItemStack stack, @Nullable final Level level,
                                final List<Component> tooltip, final TooltipFlag flag) {
        final MushroomVariant variant = MushroomEffectData.getVariant(stack);
        final String effect = variant == null ? "none" : variant.id();
        tooltip.add(Component.m_237115_("tooltip.radmod.mushroom_effect." + effect));
    }
}
