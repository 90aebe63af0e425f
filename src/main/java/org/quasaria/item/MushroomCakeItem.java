/*
 * Places a mushroom cake block whose EFFECT_VARIANT property comes from the mushroom variant
 * stored on the placed stack, and names that variant in the tooltip. Both the placement and the
 * tooltip fall back when the stack carries no variant.
 */
package org.quasaria.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.quasaria.block.MushroomCakeBlock;

public class MushroomCakeItem extends BlockItem {
    public MushroomCakeItem(final Block block, final Item.Properties properties) {
        super(block, properties);
    }

    @Override
    @Nullable
    protected BlockState m_5965_(final BlockPlaceContext context) {
        // A null state means the parent refused placement, and that refusal is passed on
        // unchanged.
        final BlockState state = super.m_5965_(context);
        if (state == null) {
            return null;
        }

        // Reads the variant from the stack being placed. With no variant, the property is set to
        // 0.
        final MushroomVariant variant = MushroomEffectData.getVariant(context.m_43722_());
        final int value = variant == null ? 0 : variant.blockValue();
        return state.m_61124_(MushroomCakeBlock.EFFECT_VARIANT, value);
    }

    @Override
    public void m_7373_(final ItemStack stack, @Nullable final Level level,
                                final List<Component> tooltip, final TooltipFlag flag) {
        final MushroomVariant variant = MushroomEffectData.getVariant(stack);
        // With no variant, the tooltip key ends in "none".
        final String effect = variant == null ? "none" : variant.id();
        tooltip.add(Component.m_237115_("tooltip.radmod.mushroom_effect." + effect));
    }
}
