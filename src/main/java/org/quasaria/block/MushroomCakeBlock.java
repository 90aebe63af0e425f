/*
 * A cake block that also stores an EFFECT_VARIANT index in its state. On the server, use runs the
 * inherited eating step m_51185_; when that succeeds and the index maps to a MushroomVariant, that
 * variant's effect is applied to the player.
 */
package org.quasaria.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.quasaria.item.MushroomVariant;

public class MushroomCakeBlock extends CakeBlock {
    /**
     * Values run from 0 to the number of variants inclusive, one more value than there are
     * variants; MushroomVariant.byBlockValue decides which value maps to none, which the null
     * check below handles.
     */
    public static final IntegerProperty EFFECT_VARIANT = IntegerProperty.m_61631_("effect", 0, MushroomVariant.values().length);

    public MushroomCakeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // New cakes start at index 0.
        m_49959_(m_49966_().m_61124_(EFFECT_VARIANT, 0));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        ItemStack heldItem = player.m_21120_(hand);

        // The eating step and the effect are both applied in this server branch.
        if (!level.f_46443_) {
            InteractionResult cakeResult = m_51185_(level, pos, state, player);

            MushroomVariant type = MushroomVariant.byBlockValue(state.m_61143_(EFFECT_VARIANT));

            // The effect is given only when eating succeeded and the stored index maps to a
            // variant.
            if (cakeResult.m_19077_() && type != null) {
                player.m_7292_(type.createEffect());
            }

            return cakeResult;
        }

        // On the client the same eating step runs so the reply matches the server: success becomes
        // SUCCESS, otherwise an empty hand gets CONSUME and a held item gets the step's own
        // result.
        InteractionResult clientResult = m_51185_(level, pos, state, player);

        if (clientResult.m_19077_()) {
            return InteractionResult.SUCCESS;
        }

        return heldItem.m_41619_() ? InteractionResult.CONSUME : clientResult;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(EFFECT_VARIANT);
    }
}
