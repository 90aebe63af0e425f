/*
 * Implements a controller block that arms and detonates a multiblock bomb built in a 3x3x3 cube
 * around a core at controller.m_6625_(2). Using the block while holding Items.f_42409_ calls
 * validate and, if the structure passes, sets ARMED; using it with anything else only reports
 * whether the structure is complete. When ARMED is true, m_6861_ checks m_276867_ and revalidates,
 * and only then calls detonate. detonate removes the structure blocks, calls m_254849_ with power
 * 16 at the core, and scatters RADIOACTIVE_MIST around it.
 */
package org.quasaria.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.quasaria.other.ModBlocks;

public class NuclearBombControllerBlock extends Block {
    /**
     * Registered in m_7926_ and given the default false in the constructor. Once set by m_6227_,
     * nothing in this block sets it back to false.
     */
    public static final BooleanProperty ARMED = BooleanProperty.m_61465_("armed");

    public NuclearBombControllerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(ARMED, false));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Any other held item skips arming and falls through to the status report further down.
        if (player.m_21120_(hand).m_150930_(Items.f_42409_)) {
            // Validation runs whatever level.f_46443_ is, so both sides return FAIL for an
            // incomplete structure. The message is only sent where level.f_46443_ is false.
            if (!validate(level, pos)) {
                if (!level.f_46443_) {
                    player.m_5661_(Component.m_237115_("message.radmod.bomb.incomplete"), true);
                }
                return InteractionResult.FAIL;
            }
            if (!level.f_46443_) {
                // The state is written first and the held stack is charged afterwards. m_41622_
                // takes 1 point, and its callback is given the same hand that was used.
                level.m_7731_(pos, state.m_61124_(ARMED, true), 3);
                player.m_21120_(hand).m_41622_(1, player, user -> user.m_21190_(hand));
                player.m_5661_(Component.m_237115_("message.radmod.bomb.armed"), false);
            }
            // The result depends on level.f_46443_, the same flag that decided whether the state
            // was written.
            return InteractionResult.m_19078_(level.f_46443_);
        }
        if (!level.f_46443_) {
            player.m_5661_(Component.m_237115_(validate(level, pos) ? "message.radmod.bomb.complete" : "message.radmod.bomb.incomplete"), true);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean isMoving) {
        // All four tests must pass, so an armed bomb whose structure has been broken ignores
        // neighbor updates. validate comes last, so the cheaper flag and m_276867_ checks can
        // short-circuit before the block scan.
        if (!level.f_46443_ && state.m_61143_(ARMED) && level.m_276867_(pos) && validate(level, pos)) {
            if (level instanceof ServerLevel serverLevel) detonate(serverLevel, pos);
        }
    }

    /**
     * Checks 27 cells around the core: core and initiator take 2, the five listed explosive
     * positions take 5, and the other 20 must all be BOMB_CASING. It returns false at the first
     * mismatch. The method is public and static, so m_6227_ and m_6861_ use it and it needs no
     * block instance.
     */
    public static boolean validate(Level level, BlockPos controller) {
        BlockPos core = controller.m_6625_(2);
        if (!level.m_8055_(core).m_60713_(ModBlocks.BOMB_FISSILE_CORE.get())
                || !level.m_8055_(core.m_7494_()).m_60713_(ModBlocks.BOMB_NEUTRON_INITIATOR.get())) return false;
        BlockPos[] explosives = {core.m_7495_(), core.m_122012_(), core.m_122019_(), core.m_122029_(), core.m_122024_()};
        for (BlockPos pos : explosives) {
            if (!level.m_8055_(pos).m_60713_(ModBlocks.BOMB_EXPLOSIVE.get())) return false;
        }
        // every other block of the 3x3x3 around the core must be casing
        for (BlockPos pos : BlockPos.m_121940_(core.m_7918_(-1, -1, -1), core.m_7918_(1, 1, 1))) {
            if (pos.equals(core) || pos.equals(core.m_7494_())) continue;
            boolean required = false;
            // The flag is OR-accumulated over all five explosive positions, so those cells skip
            // the casing test here; the earlier loop has already checked them.
            for (BlockPos explosive : explosives) required |= pos.equals(explosive);
            if (!required && !level.m_8055_(pos).m_60713_(ModBlocks.BOMB_CASING.get())) return false;
        }
        return true;
    }

    /**
     * The box spans offsets -1..1, -1..2 and -1..1 from the core, so 3 by 4 by 3 = 36 positions,
     * one layer more than validate checks on the second axis. Only the five listed block types are
     * replaced with Blocks.f_50016_; any other block in the box is left for the explosion.
     */
    private static void detonate(ServerLevel level, BlockPos controller) {
        BlockPos core = controller.m_6625_(2);
        for (BlockPos pos : BlockPos.m_121940_(core.m_7918_(-1, -1, -1), core.m_7918_(1, 2, 1))) {
            if (level.m_8055_(pos).m_60713_(ModBlocks.BOMB_CASING.get())
                    || level.m_8055_(pos).m_60713_(ModBlocks.BOMB_EXPLOSIVE.get())
                    || level.m_8055_(pos).m_60713_(ModBlocks.BOMB_FISSILE_CORE.get())
                    || level.m_8055_(pos).m_60713_(ModBlocks.BOMB_NEUTRON_INITIATOR.get())
                    || level.m_8055_(pos).m_60713_(ModBlocks.NUCLEAR_BOMB_CONTROLLER.get())) {
                level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            }
        }
        // The explosion is centred on the core's cell by adding 0.5 to each coordinate, with a
        // null source and power 16.
        level.m_254849_(null, core.m_123341_() + 0.5, core.m_123342_() + 0.5, core.m_123343_() + 0.5, 16.0F, Level.ExplosionInteraction.BLOCK);
        // Mist goes at the core only after the explosion call.
        level.m_7731_(core, ModBlocks.RADIOACTIVE_MIST.get().m_49966_(), 3);
        for (int i = 0; i < 48; i++) {
            // Each of the 48 tries picks one random offset from the core, centred by subtracting
            // 12, 2 and 12. Only targets where m_60795_ is true get mist, so repeated or blocked
            // targets mean fewer than 48 mist blocks.
            BlockPos target = core.m_7918_(level.f_46441_.m_188503_(25) - 12, level.f_46441_.m_188503_(9) - 2, level.f_46441_.m_188503_(25) - 12);
            if (level.m_8055_(target).m_60795_()) {
                level.m_7731_(target, ModBlocks.RADIOACTIVE_MIST.get().m_49966_(), 3);
            }
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this, the ARMED default in the constructor and the ARMED writes in m_6227_ would
        // refer to a property this block's states do not have.
        builder.m_61104_(ARMED);
    }
}
