// Stand-in for Minecraft's net.minecraft.world.level.block.CakeBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CakeBlock extends Block {
    public static final IntegerProperty f_51180_ = IntegerProperty.m_61631_("bites", 0, 6);

    public CakeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_51180_, 0));
    }

    // One slice eaten: the next bite, or the cake is gone after the last one. (Hunger is not modelled.)
    protected static InteractionResult m_51185_(LevelAccessor level, BlockPos pos, BlockState state, Player player) {
        // Never checks whether the player can eat, whereas Minecraft's cake returns PASS and takes
        // no bite when the player is not hungry.
        int bites = state.m_61143_(f_51180_);
        if (bites < 6) level.m_7731_(pos, state.m_61124_(f_51180_, bites + 1), 3);
        else level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_51180_); }
}
