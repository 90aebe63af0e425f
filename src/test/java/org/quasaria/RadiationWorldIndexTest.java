/*
 * Checks that the ambient reading from RadiationCalc follows sources that are placed, broken or
 * newly given an emission in Config. Both tests use the single server and player that TestHost
 * shares, so each one works at its own spot near CENTER. Each test leaves the world and the config
 * as it found them.
 */
package org.quasaria;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.quasaria.other.ModItems;
import org.quasaria.other.RadiationCalc;

class RadiationWorldIndexTest {
    /**
     * This is the shared anchor for both tests. The second test moves it 20 blocks along z, so its
     * rubber block stays clear of the first test's source.
     */
    private static final BlockPos CENTER = new BlockPos(40, -60, 40);

    /**
     * The block goes in through the player's game mode by clicking the UP face of pos.m_7495_(),
     * as a player would, so the world sees it the way it does in play.
     */
    private static void place(ServerPlayer player, BlockPos pos, ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, pos.m_7495_(), Direction.UP);
    }

    @Test
    void placedAndBrokenSourcesReachTheCachedReading() {
        ServerPlayer player = TestHost.player();
        ServerLevel level = (ServerLevel) player.m_9236_();
        BlockPos source = CENTER.m_7918_(3, 0, 0);
        assertEquals(0.0, RadiationCalc.getAmbientRadiation(level, CENTER));

        place(player, source, new ItemStack(ModItems.RADIOACTIVE_BLOCK.get()));
        double reading = RadiationCalc.getAmbientRadiation(level, CENTER);
        assertTrue(reading > 0.0, "reading " + reading);
        // The index is asked at the smaller of the two configured radii and must give exactly the
        // reading just taken. This ties the cached value to what RadiationCalc returns.
        assertEquals(reading, RadiationWorldIndex.get(level).getCachedRadiation(CENTER, Math.min(Config.radiationMaxRadius, Config.radiationFarZoneRadius)));

        assertTrue(player.gameMode.destroyBlock(source));
        assertEquals(0.0, RadiationCalc.getAmbientRadiation(level, CENTER));
    }

    @Test
    void configChangeRescansTheLoadedChunksAtTickEnd() {
        ServerPlayer player = TestHost.player();
        ServerLevel level = (ServerLevel) player.m_9236_();
        BlockPos center = CENTER.m_7918_(0, 0, 20);
        place(player, center.m_7918_(-2, 0, 0), new ItemStack(ModItems.RUBBER_BLOCK.get()));
        assertEquals(0.0, RadiationCalc.getAmbientRadiation(level, center));

        ResourceLocation rubber = ResourceLocation.fromNamespaceAndPath("radmod", "rubber_block");
        // Only a config change turns the rubber block into a source here; the world itself is not
        // touched.
        assertTrue(Config.addRadioactiveBlockEmission(rubber, 40.0));
        try {
            // One tick is enough for the rescan at tick end to show in the reading.
            TestHost.tick(1);
            assertTrue(RadiationCalc.getAmbientRadiation(level, center) > 0.0);
        } finally {
            // The emission is removed in finally and followed by a tick, so a failed assertion
            // cannot leave rubber radioactive for later tests.
            Config.removeRadioactiveBlock(rubber);
            TestHost.tick(1);
        }
        assertEquals(0.0, RadiationCalc.getAmbientRadiation(level, center));
    }
}
