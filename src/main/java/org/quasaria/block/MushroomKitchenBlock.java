/*
 * Declares a block with FACING and LIT whose block entity is a MushroomKitchenBlockEntity.
 * Placement sets FACING from the place context, ticking goes to serverTick only when f_46443_ is
 * false, a click passes the entity to player.m_5893_, and replacing the block with a different
 * block drops the container contents.
 */
package org.quasaria.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;
import org.quasaria.other.ModBlockEntities;

public class MushroomKitchenBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    public MushroomKitchenBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is FACING NORTH with LIT false; both properties are registered in
        // m_7926_.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(LIT, false));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Starts from the default state, so LIT is false on placement, and takes FACING from
        // m_122424_ of context.m_8125_().
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MushroomKitchenBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns no ticker when level.f_46443_ is true; otherwise m_152132_ is given the
        // MUSHROOM_KITCHEN type and serverTick.
        return level.f_46443_ ? null : m_152132_(type, ModBlockEntities.MUSHROOM_KITCHEN.get(), MushroomKitchenBlockEntity::serverTick);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Acts only when f_46443_ is false and the entity at pos is a kitchen; with no kitchen
        // there it does nothing but still returns the same result.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof MushroomKitchenBlockEntity kitchen) {
            player.m_5893_(kitchen);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Skipped when the new state is the same block, as when only LIT or FACING changes, so the
        // contents survive such updates; after the drop, m_46717_ is called with this block.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof MushroomKitchenBlockEntity kitchen) {
            Containers.m_19002_(level, pos, kitchen);
            level.m_46717_(pos, this);
        }
        super.m_6810_(state, level, pos, newState, moved);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, LIT);
    }
}
