/*
 * Checks two waste items by putting each in a shared server player's main hand, calling useItem
 * through its game mode, then reading block states back from the player's level. Each test moves
 * and turns the player first. Afterwards putThePlayerBack restores the stored coordinates, sets
 * m_146926_ back to 0 and puts ItemStack.f_41583_ in the main hand, so the tests can share the
 * player in any order.
 */
package org.quasaria.item;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.quasaria.TestHost;
import org.quasaria.other.ModBlocks;
import org.quasaria.other.ModItems;

class WasteItemsTest {
    private final ServerPlayer player = TestHost.player();
    private final Level level = player.m_9236_();
    /**
     * JUnit makes a new instance for each test by default, so these hold the player's coordinates
     * as each test starts.
     */
    private final double x = player.m_20185_(), y = player.m_20186_(), z = player.m_20189_();

    @AfterEach
    void putThePlayerBack() {
        player.m_6034_(x, y, z);
        player.m_146926_(0.0F);
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
    }

    @Test
    void sprayerFillsTheAirInFrontOfThePlayerWithMistUpToAWall() {
        // Each test uses its own area, z near 11200 here and 11300 in the next test, so the wall
        // and mist left behind here stay away from the other test.
        player.m_6034_(11000.5, -60, 11200.5);
        player.m_146922_(-90.0F);
        // Builds a wall at x 11006, four blocks high (y -60 to -57) and spanning z 11197 to 11203,
        // six blocks along x from the player's 11000.5.
        for (int dy = 0; dy < 4; dy++) for (int dz = -3; dz <= 3; dz++) {
            level.m_7731_(new BlockPos(11006, -60 + dy, 11200 + dz), Blocks.f_50091_.m_49966_(), 3);
        }
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CHEMGUN.get()));
        player.gameMode.useItem(InteractionHand.MAIN_HAND);
        assertTrue(level.m_8055_(new BlockPos(11004, -59, 11200)).m_60713_(ModBlocks.RADIOACTIVE_MIST.get()));
        // Checks the thirteen cells from x 11007 to 11019 at y -59, just past the wall.
        for (int ax = 11007; ax < 11020; ax++) {
            assertTrue(level.m_8055_(new BlockPos(ax, -59, 11200)).m_60795_(), "no mist beyond the wall");
        }
    }

    @Test
    void wasteBucketPlacesItsSourceWhereThePlayerLooksAndGivesBackTheBucket() {
        player.m_6034_(11000.5, -60, 11300.5);
        player.m_146926_(90.0F);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.RADIOACTIVE_WASTE_BUCKET.get()));
        player.gameMode.useItem(InteractionHand.MAIN_HAND);
        BlockPos pos = new BlockPos(11000, -60, 11300);
        assertTrue(level.m_8055_(pos).m_60713_(ModBlocks.RADIOACTIVE_WASTE.get()));
        // A LEVEL of 0 is the source state of a liquid block.
        assertEquals(0, level.m_8055_(pos).m_61143_(LiquidBlock.LEVEL));
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_150930_(Items.f_42446_));
        // Clears the cell so a later run starts from the same block; this line is skipped if an
        // assertion above fails.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }
}
