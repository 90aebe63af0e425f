/*
 * A bush-type block that holds a stack of 1 to 9 mushrooms in its MUSHROOMS state, plus a
 * BONUS_DROP flag. The count rises in three ways: placing the same item onto it, growth through
 * the BonemealableBlock methods, and spreading in m_213898_, which tops up a nearby block of this
 * type or starts a new one on an accepted floor. The outline shape is picked from SHAPES by the
 * current count, and living entities touching it take small damage.
 */
package org.quasaria.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MetroMushroomBlock extends BushBlock implements BonemealableBlock {
    /**
     * Upper bound of MUSHROOMS and the length of SHAPES; every path that adds mushrooms checks or
     * clamps against it.
     */
    public static final int MAX_MUSHROOMS = 9;
    /**
     * Spreading adds between 1 and this many mushrooms at once.
     */
    private static final int MAX_MUSHROOMS_PER_SPREAD = 3;
    /**
     * The range starts at 1, so a count of 0 is never a valid state, which is what lets m_5940_
     * index SHAPES with count minus one.
     */
    public static final IntegerProperty MUSHROOMS = IntegerProperty.m_61631_("mushrooms", 1, MAX_MUSHROOMS);
    /**
     * True in the default state and on blocks created by spreading; a block placed by a player
     * gets the placer's f_35937_ ability flag instead.
     */
    public static final BooleanProperty BONUS_DROP = BooleanProperty.m_61465_("bonus_drop");

    /**
     * One shape per count, indexed by count minus one, all 7 pixels tall; for example count 1 uses
     * a 6x6 footprint from 5 to 11, while count 4 fills the whole 16x16 block.
     */
    private static final VoxelShape[] SHAPES = new VoxelShape[] {
            Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 7.0D, 11.0D),
            Block.m_49796_(1.0D, 0.0D, 2.0D, 15.0D, 7.0D, 14.0D),
            Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 7.0D, 15.0D),
            Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 7.0D, 16.0D),
            Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 7.0D, 15.0D),
            Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 7.0D, 16.0D),
            Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 7.0D, 15.0D),
            Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 7.0D, 15.0D),
            Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 7.0D, 16.0D)
    };

    public MetroMushroomBlock(BlockBehaviour.Properties properties) {
        super(properties);

        // A fresh block holds one mushroom and has BONUS_DROP set.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(MUSHROOMS, 1)
                .m_61124_(BONUS_DROP, true));
    }

    /** Минорный урон живым существам */
    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Damage is applied only when level.f_46443_ is false and only to LivingEntity instances;
        // other entities pass through unharmed.
        if (!level.f_46443_ && entity instanceof LivingEntity living) {
            living.m_6469_(level.m_269111_().m_269325_(), 1.0f);
        }

    }

    /** Place if new block, else grow */
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Reads whatever already sits at the placement position, which is this block itself when
        // m_6864_ allowed the click to replace it.
        BlockState existing = ctx.m_43725_().m_8055_(ctx.m_8083_());

        if (existing.m_60713_(this)) {
            // Adds one mushroom, clamped so a block already at 9 stays at 9.
            return existing.m_61124_(MUSHROOMS, Math.min(MAX_MUSHROOMS, existing.m_61143_(MUSHROOMS) + 1));
        }

        // The parent may refuse placement and return null, which is passed straight back.
        BlockState placed = super.m_5573_(ctx);
        if (placed == null) {
            return null;
        }
        // A missing player counts as not creative, so BONUS_DROP ends up false.
        boolean creative = ctx.m_43723_() != null && ctx.m_43723_().m_150110_().f_35937_;
        return placed.m_61124_(BONUS_DROP, creative);
    }

    /** Click to add existing same type mushrooms */
    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext ctx) {
        // Lets a click with this block's own item replace the existing block while it still has
        // room, so m_5573_ can run and increment the count; otherwise the parent rule decides.
        if (!ctx.m_7078_() && ctx.m_43722_().m_150930_(this.m_5456_())
                && state.m_61143_(MUSHROOMS) < MAX_MUSHROOMS) {
            return true;
        }

        return super.m_6864_(state, ctx);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Counts 1 to 9 map to indices 0 to 8, so the lookup stays in bounds as long as the
        // property range matches the array length.
        return SHAPES[state.m_61143_(MUSHROOMS) - 1];
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Spreading runs only when this draw is 0, about one call in 25.
        if (random.m_188503_(25) != 0) {
            return;
        }

        // Picks a target up to 2 blocks away on each horizontal axis and up to 1 block up or down.
        BlockPos targetPos = pos.m_7918_(random.m_188503_(5) - 2, random.m_188503_(3) - 1, random.m_188503_(5) - 2);
        int mushroomsToAdd = random.m_188503_(MAX_MUSHROOMS_PER_SPREAD) + 1;
        BlockState targetState = level.m_8055_(targetPos);

        // A target of the same block is topped up instead; for example 8 plus 3 gives 9, and a
        // full block is left alone.
        if (targetState.m_60713_(this)) {
            int current = targetState.m_61143_(MUSHROOMS);
            if (current < MAX_MUSHROOMS) {
                level.m_7731_(
                        targetPos,
                        targetState.m_61124_(MUSHROOMS, Math.min(MAX_MUSHROOMS, current + mushroomsToAdd)),
                        3
                );
            }
            // Returning here stops a second block being placed when the target was already a
            // mushroom.
            return;
        }

        // A new block is created only where the target passes m_60795_ and the block beneath it is
        // an accepted floor.
        if (targetState.m_60795_() && this.m_7898_(state, level, targetPos)) {
            level.m_7731_(targetPos, this.m_49966_()
                    .m_61124_(MUSHROOMS, mushroomsToAdd)
                    .m_61124_(BONUS_DROP, true), 3);
        }
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // The floor is accepted if it carries any one of these five block tags.
        return state.m_204336_(BlockTags.f_13061_)
                || state.m_204336_(BlockTags.f_144274_)
                || state.m_204336_(BlockTags.f_13062_)
                || state.m_204336_(BlockTags.f_13106_)
                || state.m_204336_(BlockTags.f_13029_);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Checks the block directly below the given position, not the position itself.
        return this.m_6266_(level.m_8055_(pos.m_7495_()), level, pos.m_7495_());
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        // Growth is offered only while the count is below 9.
        return state.m_61143_(MUSHROOMS) < MAX_MUSHROOMS;
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // Each growth attempt succeeds with a 60 percent chance.
        return random.m_188501_() < 0.6f;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // Adds exactly one mushroom and does nothing once the maximum is reached.
        int current = state.m_61143_(MUSHROOMS);
        if (current < MAX_MUSHROOMS) {
            level.m_7731_(pos, state.m_61124_(MUSHROOMS, current + 1), 3);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here for the m_61124_ calls above to work on this
        // block's states.
        builder.m_61104_(MUSHROOMS, BONUS_DROP);
    }
}
