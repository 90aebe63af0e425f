/*
 * Builds a fission reactor and a nuclear bomb block by block, far from the other tests' positions,
 * and works them only through the player's clicks and server ticks. The reactor test checks that
 * it runs, heats and stores energy, and that it stops once its shell is opened. The bomb test
 * checks that a signal does nothing until the controller is armed and that armed it explodes. Each
 * test clears what it built or empties the hand at the end, because the world and player are
 * shared.
 */
package org.quasaria.block;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;

import org.junit.jupiter.api.Test;
import org.quasaria.TestHost;
import org.quasaria.block.entity.ReactorControllerBlockEntity;
import org.quasaria.other.ModBlocks;
import org.quasaria.other.ModItems;

class MultiblockTest {
    /**
     * Every block in these structures is placed with flag 3 and the block's default state.
     */
    private static void set(Level level, BlockPos pos, Block block) { level.m_7731_(pos, block.m_49966_(), 3); }

    @Test
    void fuelledReactorRunsHeatsAndStoresEnergyUntilItsShellIsBroken() {
        ServerPlayer player = TestHost.player();
        Level level = player.m_9236_();
        BlockPos min = new BlockPos(11000, -60, 11020);
        // a 5x3x5 casing shell; inside, 7 fuel rods, a control rod and water
        for (BlockPos pos : BlockPos.m_121940_(min, min.m_7918_(4, 2, 4))) {
            // The shell spans y -60 to -58 with min at (11000, -60, 11020), so its 5x5 centre is x
            // 11002, z 11022. The middle layer y -59 within one block of that centre gives 9 fuel
            // cells. The control rod at (11001, -59, 11021) and the water at (11003, -59, 11023)
            // then replace two of them, which leaves 7 rods.
            boolean inside = pos.m_123342_() == -59 && Math.abs(pos.m_123341_() - 11002) < 2 && Math.abs(pos.m_123343_() - 11022) < 2;
            set(level, pos, inside ? ModBlocks.REACTOR_FUEL_ROD.get() : ModBlocks.REACTOR_CASING.get());
        }
        set(level, min.m_7918_(1, 1, 1), ModBlocks.REACTOR_CONTROL_ROD.get());
        set(level, min.m_7918_(3, 1, 3), Blocks.f_49990_);
        set(level, min.m_7918_(2, 2, 2), ModBlocks.REACTOR_COOLANT_PORT.get());
        set(level, min.m_7918_(2, 0, 2), ModBlocks.REACTOR_POWER_PORT.get());
        // The controller sits in the middle of the north wall, where z offset is 0. That is why it
        // is clicked on its NORTH face.
        BlockPos controller = min.m_7918_(2, 1, 0);
        set(level, controller, ModBlocks.REACTOR_CONTROLLER.get());

        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ENRICHED_URANIUM_FUEL.get()));
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, controller, Direction.NORTH);
        player.m_20260_(true);
        // The controller is clicked a second time with m_20260_(true). The flag is cleared
        // straight after so it does not carry into the other tests.
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, controller, Direction.NORTH);
        player.m_20260_(false);
        // Forty ticks are given for the reactor to start, heat and fill its energy storage before
        // the three checks.
        TestHost.tick(40);
        ReactorControllerBlockEntity reactor = (ReactorControllerBlockEntity) level.m_7702_(controller);
        assertTrue(reactor.isActive());
        assertTrue(reactor.getComparatorLevel() > 0);
        // A null side asks for the energy capability regardless of face, and an absent capability
        // counts as 0, which fails the check.
        assertTrue(reactor.getCapability(ForgeCapabilities.ENERGY, null).map(IEnergyStorage::getEnergyStored).orElse(0) > 0);

        // Breaking the block at controller.m_122029_() opens the shell. The next click on the
        // controller must then answer with the open-shell message instead of working.
        player.gameMode.destroyBlock(controller.m_122029_());
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, controller, Direction.NORTH);
        // Both sides are compared as resolved strings, so the check holds whatever text the
        // translation key resolves to.
        assertEquals(Component.m_237115_("message.radmod.reactor.open_shell").getString(),
                player.getChat().get(player.getChat().size() - 1).getString());
        TestHost.tick(20);
        assertFalse(reactor.isActive());
        // The whole 5x3x5 box is cleared so the next run starts from empty ground.
        for (BlockPos pos : BlockPos.m_121940_(min, min.m_7918_(4, 2, 4))) set(level, pos, Blocks.f_50016_);
    }

    @Test
    void armedBombGoesOffWhenARedstoneBlockIsPlacedBesideItsController() {
        ServerPlayer player = TestHost.player();
        Level level = player.m_9236_();
        // The core is at y -59, inside a 3x3x3 casing cube from y -60 to -58. The controller goes
        // two above the core at y -57, just outside the cube.
        BlockPos core = new BlockPos(11000, -59, 11100), controller = core.m_7918_(0, 2, 0);
        for (BlockPos pos : BlockPos.m_121940_(core.m_7918_(-1, -1, -1), core.m_7918_(1, 1, 1))) {
            set(level, pos, ModBlocks.BOMB_CASING.get());
        }
        // UP is left out of this list because that neighbour of the core takes the neutron
        // initiator.
        for (Direction side : new Direction[]{Direction.DOWN, Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST}) {
            set(level, core.m_121945_(side), ModBlocks.BOMB_EXPLOSIVE.get());
        }
        set(level, core, ModBlocks.BOMB_FISSILE_CORE.get());
        set(level, core.m_7494_(), ModBlocks.BOMB_NEUTRON_INITIATOR.get());
        set(level, controller, ModBlocks.NUCLEAR_BOMB_CONTROLLER.get());

        // unarmed, the signal does nothing
        BlockPos beside = controller.m_122029_();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42153_, 2));
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, beside.m_7495_(), Direction.UP);
        // With the block placed beside the unarmed controller, the structure must still validate,
        // meaning nothing went off.
        assertTrue(NuclearBombControllerBlock.validate(level, controller));
        player.gameMode.destroyBlock(beside);

        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42409_));
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, controller, Direction.UP);
        // Using the item f_42409_ on the controller must turn its ARMED property on.
        assertTrue(level.m_8055_(controller).m_61143_(NuclearBombControllerBlock.ARMED));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42153_));
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, beside.m_7495_(), Direction.UP);
        // After the second placement the controller is gone, the core has become radioactive mist
        // and the ground three blocks below the core is gone too.
        assertTrue(level.m_8055_(controller).m_60795_());
        assertTrue(level.m_8055_(core).m_60713_(ModBlocks.RADIOACTIVE_MIST.get()));
        assertTrue(level.m_8055_(core.m_6625_(3)).m_60795_(), "the explosion digs the ground");
        // The hand is emptied so the stack does not carry into later tests that share the player.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
    }
}
