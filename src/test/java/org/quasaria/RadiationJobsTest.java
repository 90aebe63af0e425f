/*
 * Runs dose, command, mob, Geiger counter and chunk and level unloading scenarios on the test
 * server. The tests share AREA at x 8000, each at its own z offset (0, 20, 40 or 3000) so their
 * sources stay apart. After each test, backToSpawn returns the player to spawn in survival with
 * zero dose.
 */
package org.quasaria;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.quasaria.block.ReactorControllerBlock;
import org.quasaria.client.ClientRadiationState;
import org.quasaria.event.RadiationEvents;
import org.quasaria.other.ModBlocks;
import org.quasaria.other.ModItems;
import org.quasaria.other.RadiationCalc;

class RadiationJobsTest {
    private static final BlockPos AREA = new BlockPos(8000, -60, 0);
    private static final int CHECK = 100; // radiationCheckIntervalTicks

    private static ServerPlayer at(BlockPos pos) {
        ServerPlayer player = TestHost.player();
        player.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        TestHost.tick(1);
        return player;
    }

    private static void place(ServerPlayer player, BlockPos pos, ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // Uses the stack on the top face of the block below, which places it at pos.
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, pos.m_7495_(), Direction.UP);
    }

    private static void placeSource(ServerPlayer player, BlockPos pos) {
        place(player, pos, new ItemStack(ModItems.RADIOACTIVE_BLOCK.get()));
    }

    private static double dose(LivingEntity entity) {
        return CapabilityHandler.get(entity).map(CapabilityHandler.IRadiationData::getDose).orElseThrow();
    }

    private static String run(ServerPlayer player, int permission, String command) {
        List<Component> chat = player.getChat();
        int result = TestHost.server().m_129892_().m_230957_(CommandSourceStack.forPlayer(player, permission), command);
        // The command's integer result is put before the reply, e.g. "1 Dose set..." on success or
        // "0 ..." when the command is refused.
        return result + " " + chat.get(chat.size() - 1).getString();
    }

    @AfterEach
    void backToSpawn() {
        // Runs after every test, so even a failed test leaves the player at spawn, in survival,
        // with no dose.
        ServerPlayer player = at(TestHost.server().m_129783_().getSpawnPos());
        player.m_143403_(GameType.SURVIVAL);
        CapabilityHandler.get(player).ifPresent(rad -> rad.setDose(0));
    }

    @Test
    void commandsAndDoseKeptOnRespawn() {
        ServerPlayer player = TestHost.player();
        assertEquals("1 Dose set to 700.0 Rad. Players affected: 1.", run(player, 2, "radiation set Player 700"));
        run(player, 2, "radiation add @s 77");
        // Respawning returns a new player object, and the dose of 700 plus 77 must carry over to
        // it.
        ServerPlayer fresh = player.gameMode.respawn();
        assertTrue(run(fresh, 2, "radiation get @s").startsWith("1 Player: dose = 777.0 / 30000 Rad"));
        // At permission level 1 the command is refused with result 0, and the dose stays.
        assertTrue(run(fresh, 1, "radiation clear @s").startsWith("0 "));
        assertEquals(777.0, dose(fresh));
        run(fresh, 2, "radiation clear @s");
        assertEquals(0.0, dose(fresh));
    }

    @Test
    void runningReactorReadsItsEmissionNearby() {
        ServerPlayer player = at(AREA.m_7918_(2, 0, 0));
        place(player, AREA, new ItemStack(ModItems.REACTOR_CONTROLLER.get()));
        ServerLevel level = (ServerLevel) player.m_9236_();
        // Sets ACTIVE directly, with no tick before the check, so the running emission must show
        // at once.
        level.m_7731_(AREA, level.m_8055_(AREA).m_61124_(ReactorControllerBlock.ACTIVE, true), 3);
        String check = run(player, 2, "radiation check");
        // The regex strips the leading result and text and everything after the number; the
        // reading must exceed 15.
        assertTrue(Double.parseDouble(check.replaceAll("^1 \\D*|[^0-9.]+$", "")) > 15.0, check);
        assertTrue(player.gameMode.destroyBlock(AREA));
    }

    @Test
    void playerDoseRisesDecaysDropsOnDeconGivesEffectsNotInCreative() {
        ServerPlayer player = at(AREA);
        placeSource(player, AREA.m_7918_(3, 0, 0));
        TestHost.tick(CHECK);
        double risen = dose(player);
        assertTrue(risen > 0.0);
        double ambient = CapabilityHandler.get(player).map(CapabilityHandler.IRadiationData::getAmbient).orElseThrow();
        // The client copy is a float, so the stored ambient is cast before the comparison.
        assertEquals((float) ambient, ClientRadiationState.getAmbientRadiation());

        player.m_143403_(GameType.CREATIVE);
        TestHost.tick(CHECK);
        // In creative mode a check neither adds dose nor sends a nonzero reading to the client.
        assertEquals(risen, dose(player));
        assertEquals(0.0, ClientRadiationState.getAmbientRadiation());
        player.m_143403_(GameType.SURVIVAL);

        assertTrue(player.gameMode.destroyBlock(AREA.m_7918_(3, 0, 0)));
        CapabilityHandler.get(player).ifPresent(rad -> rad.setDose(605));
        TestHost.tick(CHECK);
        // With no source left, one check takes the dose from 605 to 600, and a dose of 600 brings
        // the effect.
        assertEquals(600.0, dose(player));
        assertTrue(player.m_21023_(MobEffects.f_19604_));

        // A decon block under the player's feet; one check then takes the dose from 600 to 95, a
        // drop of 505.
        player.m_9236_().m_7731_(AREA.m_7495_(), ModBlocks.DECON_BLOCK.get().m_49966_(), 3);
        TestHost.tick(CHECK);
        assertEquals(95.0, dose(player));
        // Restores the ground for later tests.
        player.m_9236_().m_7731_(AREA.m_7495_(), Blocks.GRASS_BLOCK.m_49966_(), 3);
    }

    @Test
    void pigTakesDoseNearASourceZombieDoesNot() {
        ServerPlayer player = at(AREA.m_7918_(0, 0, 20));
        placeSource(player, AREA.m_7918_(0, 0, 22));
        Pig pig = EntityType.PIG.spawn(player.m_9236_(), AREA.m_7918_(2, 0, 22));
        Zombie zombie = EntityType.f_20501_.spawn(player.m_9236_(), AREA.m_7918_(-2, 0, 22));
        TestHost.tick(CHECK);
        assertTrue(dose(pig) > 0.0);
        // Both mobs stand two blocks from the source, so the difference comes from their type
        // alone.
        assertEquals(0.0, dose(zombie));
        pig.m_146870_();
        zombie.m_146870_();
        assertTrue(player.gameMode.destroyBlock(AREA.m_7918_(0, 0, 22)));
    }

    @Test
    void geigerCounterShowsTheReadingInItsColour() {
        ServerPlayer player = at(AREA.m_7918_(0, 0, 40));
        placeSource(player, AREA.m_7918_(2, 0, 40));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.GEIGER_COUNTER.get()));
        player.gameMode.useItem(InteractionHand.MAIN_HAND);
        double ambient = CapabilityHandler.get(player).map(CapabilityHandler.IRadiationData::getAmbient).orElseThrow();
        assertTrue(ambient >= 15.0);
        // The action bar shows one decimal, so an ambient of 17.25 appears as 17.3.
        assertEquals("Incoming: " + String.format("%.1f", ambient) + " Rad/sec | Accumulated: 0 Rad", player.getActionBar().getString());
        // The colour is read from the end of the component's toString: red near the source and
        // green once it is gone.
        assertTrue(player.getActionBar().toString().endsWith("[RED]"));
        assertTrue(player.gameMode.destroyBlock(AREA.m_7918_(2, 0, 40)));
        player.gameMode.useItem(InteractionHand.MAIN_HAND);
        assertTrue(player.getActionBar().toString().endsWith("[GREEN]"));
    }

    @Test
    void chunksUnloadBehindThePlayerAndLoadAgainOnReturn() {
        BlockPos far = AREA.m_7918_(0, 0, 3000), source = far.m_7918_(2, 0, 0);
        ServerPlayer player = at(far);
        placeSource(player, source);
        ServerLevel level = (ServerLevel) player.m_9236_();
        // A one-element array lets the lambda count, since captured locals must be effectively
        // final.
        int[] sources = {0};
        at(AREA);
        // Moving back to AREA must have unloaded the chunk that holds the source, so m_46805_ is
        // false.
        assertFalse(level.m_46805_(source));
        RadiationWorldIndex.get(level).forEachSource(far, 8, packed -> sources[0]++);
        // The index returns no sources for the unloaded chunk.
        assertEquals(0, sources[0]);
        at(far);
        // Returning reloads and reindexes the chunk, so the reading is above zero again.
        assertTrue(RadiationCalc.getAmbientRadiation(level, far) > 0.0);
        assertTrue(player.gameMode.destroyBlock(source));
    }

    @Test
    void levelUnloadForgetsItsMobs() throws ReflectiveOperationException {
        // A second server on the same game directory, so its level can be stopped without touching
        // the shared one.
        MinecraftServer other = new MinecraftServer(TestHost.GAME_DIR);
        other.start();
        Pig pig = EntityType.PIG.spawn(other.m_129783_(), other.m_129783_().getSpawnPos());
        for (int i = 0; i < CHECK; i++) other.tickServer(() -> true);
        // LAST_MOB_CHECK is private, so it is read by reflection.
        java.lang.reflect.Field field = RadiationEvents.class.getDeclaredField("LAST_MOB_CHECK");
        field.setAccessible(true);
        assertTrue(((Map<?, ?>) field.get(null)).containsKey(pig));
        other.stop();
        // Stopping the server must remove the pig's entry.
        assertFalse(((Map<?, ?>) field.get(null)).containsKey(pig));
    }
}
