/*
 * Places a mushroom kitchen as a player would and checks its block state, its menu, its drops on
 * breaking and its cooking. The second test feeds the kitchen through its menu, then lets ticks
 * run until the dish is in the output slot. It then repeats the cook without a bowl. Afterwards it
 * removes the kitchen and sends the shared player back near spawn.
 */
package org.quasaria.block;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;
import org.quasaria.TestHost;
import org.quasaria.inventory.MushroomCookingMenu;
import org.quasaria.item.MushroomEffectData;
import org.quasaria.item.MushroomVariant;
import org.quasaria.other.ModItems;

class MushroomKitchenBlockTest {
    @Test
    void placedKitchenFacesThePlacerOpensItsMenuAndDropsItsContents() {
        ServerPlayer player = TestHost.player();
        Level level = player.m_9236_();
        BlockPos pos = new BlockPos(-30, -60, 10);
        // The value -90 is set before placing, and it is what gives the WEST facing asserted
        // below.
        player.m_146922_(-90.0F);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.MUSHROOM_KITCHEN.get()));
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, pos.m_7495_(), Direction.UP);
        assertEquals(Direction.WEST, level.m_8055_(pos).m_61143_(MushroomKitchenBlock.FACING));
        // A freshly placed kitchen is not lit; the second test shows it only lights once fuel and
        // a cook are present.
        assertFalse(level.m_8055_(pos).m_61143_(MushroomKitchenBlock.LIT));

        MushroomKitchenBlockEntity kitchen = (MushroomKitchenBlockEntity) level.m_7702_(pos);
        // Three glowcaps go straight into kitchen slot 0. Breaking the block must drop them again
        // as one stack of 3.
        kitchen.m_6836_(0, new ItemStack(ModItems.GLOWCAP_MUSHROOM.get(), 3));
        // The click on the placed kitchen must open its menu rather than place anything.
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, pos, Direction.UP);
        assertInstanceOf(MushroomCookingMenu.class, player.f_36096_);

        assertTrue(player.gameMode.destroyBlock(pos));
        assertTrue(level.getAllEntities().stream().anyMatch(entity -> entity instanceof ItemEntity item
                && item.m_32055_().m_150930_(ModItems.GLOWCAP_MUSHROOM.get()) && item.m_32055_().m_41613_() == 3));
    }

    @Test
    void kitchenCooksThreeMetroMushroomsAndABowlPutInThroughItsMenuIntoAMetroDishWhileLit() {
        ServerPlayer player = TestHost.player();
        ServerLevel level = (ServerLevel) player.m_9236_();
        // The spot is far from the other tests. The player is moved three blocks south of it, and
        // one tick lets that move apply before any clicks.
        BlockPos pos = new BlockPos(10_040, -60, 10_000);
        player.m_6034_(10_040.5, -60, 10_003.5);
        TestHost.tick(1);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.MUSHROOM_KITCHEN.get()));
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, pos.m_7495_(), Direction.UP);
        // The fuel only enters the player's inventory. The quick-move loop below carries it into
        // the kitchen.
        player.m_150109_().m_36054_(new ItemStack(Items.f_42413_));
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, pos, Direction.UP);
        MushroomCookingMenu menu = (MushroomCookingMenu) player.f_36096_;
        ItemStack mushrooms = new ItemStack(ModItems.METRO_MUSHROOM_BLOCK.get(), 3);
        // Menu slots 1 to 3 each get one mushroom split off the stack of 3, and slot 4 gets the
        // bowl.
        for (int slot = 1; slot <= 3; slot++) menu.f_38839_.get(slot).m_269060_(mushrooms.m_41620_(1));
        menu.f_38839_.get(4).m_269060_(new ItemStack(Items.f_42399_));
        // Menu slots from 11 upward are shift-clicked one by one whenever they hold something. The
        // kitchen's own quick-move rules therefore decide where the fuel lands.
        for (int slot = 11; slot < menu.f_38839_.size(); slot++) if (menu.f_38839_.get(slot).m_6657_()) menu.m_7648_(player, slot);

        // Five ticks are enough for the LIT property to turn on once fuel and a full recipe are
        // present.
        TestHost.tick(5);
        assertTrue(level.m_8055_(pos).m_61143_(MushroomKitchenBlock.LIT));
        TestHost.tick(MushroomKitchenBlockEntity.DEFAULT_COOKING_TIME);
        MushroomKitchenBlockEntity kitchen = (MushroomKitchenBlockEntity) level.m_7702_(pos);
        // The dish is taken out of the output slot, so the output slot is empty for the
        // dried-mushroom round below.
        ItemStack dish = kitchen.m_8016_(MushroomKitchenBlockEntity.OUTPUT_SLOT);
        assertTrue(dish.m_150930_(ModItems.METRO_MUSHROOM_STEW.get()), dish.toString());
        assertEquals(MushroomVariant.METRO, MushroomEffectData.getVariant(dish));

        // the same mushrooms without a bowl are dried
        for (int slot = 0; slot < 3; slot++) kitchen.m_6836_(slot, new ItemStack(ModItems.METRO_MUSHROOM_BLOCK.get()));
        // Kitchen slots 0 to 2 get the mushrooms with no bowl. One tick more than the cooking time
        // is allowed before the output is checked.
        TestHost.tick(MushroomKitchenBlockEntity.DEFAULT_COOKING_TIME + 1);
        assertTrue(kitchen.m_8020_(MushroomKitchenBlockEntity.OUTPUT_SLOT).m_150930_(ModItems.DRIED_MUSHROOMS.get()));

        level.m_7731_(pos, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 3);
        // The player goes back to spawn height near 0, 0, so tests that follow do not start beside
        // this far-off spot.
        player.m_6034_(0.5, level.getSpawnPos().m_123342_(), 0.5);
    }
}
