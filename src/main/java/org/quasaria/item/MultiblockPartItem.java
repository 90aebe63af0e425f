/*
 * Block item whose tooltip adds a build guide after the normal lines: one gold title and a fixed
 * number of gray lines, all read from translation keys built from the chosen Guide's base key.
 */
package org.quasaria.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class MultiblockPartItem extends BlockItem {
    public enum Guide {
        /**
         * Produces keys such as "tooltip.radmod.multiblock.reactor.title" and ".line1" through
         * ".line5".
         */
        REACTOR("tooltip.radmod.multiblock.reactor", 5),
        NUCLEAR_BOMB("tooltip.radmod.multiblock.bomb", 5);

        private final String translationKey;
        /**
         * Must match the number of line entries in the translations for the guide.
         */
        private final int lineCount;

        Guide(final String translationKey, final int lineCount) {
            this.translationKey = translationKey;
            this.lineCount = lineCount;
        }
    }

    private final Guide guide;

    public MultiblockPartItem(final Block block, final Item.Properties properties, final Guide guide) {
        super(block, properties);
        this.guide = guide;
    }

    @Override
    public void m_7373_(final ItemStack stack, @Nullable final Level level,
                                final List<Component> tooltip, final TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_(this.guide.translationKey + ".title")
                .m_130940_(ChatFormatting.GOLD));
        // Numbering starts at 1, so the keys run from line1 to lineCount inclusive.
        for (int line = 1; line <= this.guide.lineCount; line++) {
            tooltip.add(Component.m_237115_(this.guide.translationKey + ".line" + line)
                    .m_130940_(ChatFormatting.GRAY));
        }
    }
}
