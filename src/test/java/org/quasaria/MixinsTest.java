/*
 * Checks two mixin effects on the running test server: pigs are tempted by and accept any food
 * item, and a block set through the level changes the radiation reading at once.
 */
package org.quasaria;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;
import org.quasaria.mixin.MobAccessor;
import org.quasaria.other.ModBlocks;
import org.quasaria.other.ModItems;
import org.quasaria.other.RadiationCalc;

// The mod's mixins, applied by Mixin as the classes load.
class MixinsTest {
    /**
     * Kept apart from the x 8000 and 9000 areas where other tests place sources.
     */
    private static final BlockPos CENTER = new BlockPos(7000, -60, 0);

    @Test
    void pigsAreTemptedByAndEatAnyFood() {
        ServerLevel level = (ServerLevel) TestHost.player().m_9236_();
        Pig pig = new Pig(EntityType.PIG, level);
        // Unwraps every goal through MobAccessor and keeps only the TemptGoals; index 0 is
        // expected to be the food goal.
        List<TemptGoal> tempts = ((MobAccessor) pig).getGoalSelector().m_148105_().stream().map(WrappedGoal::m_26015_)
                .filter(TemptGoal.class::isInstance).map(TemptGoal.class::cast).toList();
        assertEquals(2, tempts.size()); // any food, and the carrot on a stick
        ItemStack stew = new ItemStack(ModItems.METRO_MUSHROOM_STEW.get());
        // This second pig only holds the stew so shouldFollow has a holder to test.
        Pig holder = new Pig(EntityType.PIG, level);
        holder.m_21008_(InteractionHand.MAIN_HAND, stew);
        assertTrue(tempts.get(0).shouldFollow(holder));

        assertTrue(pig.m_6898_(stew));
        assertTrue(pig.m_6898_(new ItemStack(Items.f_42576_))); // dried kelp: food, not a pig's own
        assertFalse(pig.m_6898_(new ItemStack(Items.f_42516_))); // paper
    }

    @Test
    void blockSetThroughTheLevelReachesTheIndex() {
        ServerLevel level = (ServerLevel) TestHost.player().m_9236_();
        BlockPos source = CENTER.m_7918_(3, 0, 0);
        // The reading starts at exactly zero, so no source from an earlier test may remain near
        // CENTER.
        assertEquals(0.0, RadiationCalc.getAmbientRadiation(level, CENTER));

        assertTrue(level.m_7731_(source, ModBlocks.RADIOACTIVE_BLOCK.get().m_49966_(), 3));
        // No tick passes between the set and the read, so the index and any cached reading must
        // change immediately.
        assertTrue(RadiationCalc.getAmbientRadiation(level, CENTER) > 0.0);

        assertTrue(level.m_7731_(source, Blocks.f_50016_.m_49966_(), 3));
        // The reading returns to zero after the source is replaced, again without a tick, so the
        // source must have left the index.
        assertEquals(0.0, RadiationCalc.getAmbientRadiation(level, CENTER));
    }
}
