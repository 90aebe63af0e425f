/*
 * Defines the reactor controller block, which holds a ReactorControllerBlockEntity and exposes
 * that entity's state. Using the block while holding ENRICHED_URANIUM_FUEL adds fuel; using it
 * with anything else either toggles the reactor (when m_6144_ is true) or shows its status. Both
 * paths run only where level.f_46443_ is false. ACTIVE is the block-state copy of whether the
 * reactor is running, and the entity's serverTick reads and writes it. Comparator output comes
 * from the entity's heat.
 */
package org.quasaria.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;
import org.quasaria.block.entity.ReactorControllerBlockEntity;
import org.quasaria.other.ModBlockEntities;
import org.quasaria.other.ModItems;

public class ReactorControllerBlock extends BaseEntityBlock {
    /**
     * Reuses the shared BlockStateProperties.f_61443_ instead of declaring a new property. The
     * block entity treats its value as the running flag.
     */
    public static final BooleanProperty ACTIVE = BlockStateProperties.f_61443_;

    public ReactorControllerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A freshly placed controller starts inactive, so the reactor only begins running after a
        // toggle.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(ACTIVE, false));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ReactorControllerBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public boolean m_7278_(BlockState state) {
        // Returning true here, together with m_6782_ below, gives comparators a signal from this
        // block.
        return true;
    }

    @Override
    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        // Gives 0 when the block entity is missing or of another type. Otherwise it gives the
        // heat-derived level of 0..15.
        return level.m_7702_(pos) instanceof ReactorControllerBlockEntity reactor
                ? reactor.getComparatorLevel() : 0;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Where level.f_46443_ is true there is no ticker. Otherwise m_152132_ attaches serverTick
        // only when the requested type matches REACTOR_CONTROLLER.
        return level.f_46443_ ? null : m_152132_(type, ModBlockEntities.REACTOR_CONTROLLER.get(),
                ReactorControllerBlockEntity::serverTick);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!(level.m_7702_(pos) instanceof ReactorControllerBlockEntity reactor)) {
            // Without the expected block entity, the interaction is passed on untouched.
            return InteractionResult.PASS;
        }
        ItemStack held = player.m_21120_(hand);
        if (held.m_150930_(ModItems.ENRICHED_URANIUM_FUEL.get())) {
            if (!level.f_46443_) {
                // 20 * 60 * 10 = 12000 ticks, which is 600 seconds of fuel per item. The item is
                // used up only if addFuel accepts it and f_35937_ is false. The message still
                // shows the current fuel when addFuel refuses it.
                if (reactor.addFuel(20 * 60 * 10) && !player.m_150110_().f_35937_) {
                    held.m_41774_(1);
                }
                player.m_5661_(Component.m_237110_("message.radmod.reactor.fueled", reactor.getFuelSeconds()), true);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        // Both toggle and showStatus rescan the structure before acting, so their results reflect
        // the blocks as they are now.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            if (player.m_6144_()) {
                reactor.toggle(serverPlayer);
            } else {
                reactor.showStatus(serverPlayer);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(ACTIVE);
    }
}
