// Stand-in for Minecraft's net.minecraft.world.item.BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block m_40614_() { return block; }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        InteractionResult placed = m_40576_(new BlockPlaceContext(context));
        if (placed.m_19077_() || foodProperties == null || context.m_43723_() == null) return placed;
        InteractionResult eaten = m_7203_(context.m_43725_(), context.m_43723_(), context.m_43724_()).m_19089_();
        return eaten == InteractionResult.CONSUME ? InteractionResult.CONSUME_PARTIAL : eaten;
    }

    // Places the block where its state can survive (flags 11 as the game does) and uses up one item unless in creative.
    public InteractionResult m_40576_(BlockPlaceContext context) {
        // Only the block's survival is checked; the game also checks entity collisions, sets
        // block-entity data, calls setPlacedBy and plays the place sound.
        if (!context.m_7059_()) return InteractionResult.FAIL;
        BlockState state = m_5965_(context);
        if (state == null || !state.m_60710_(context.m_43725_(), context.m_8083_())
                || !context.m_43725_().m_7731_(context.m_8083_(), state, 11)) return InteractionResult.FAIL;
        if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) context.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(context.m_43725_().f_46443_);
    }

    protected BlockState m_5965_(BlockPlaceContext context) { return block.m_5573_(context); }
}
