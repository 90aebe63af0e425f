package org.quasaria.block;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;
import org.quasaria.TestHost;
import org.quasaria.inventory.MushroomCookingMenu;
import org.quasaria.other.ModItems;

class MushroomKitchenBlockTest {
    @Test
    void placedKitchenFacesThePlacerOpensItsMenuAndDropsItsContents() {
        ServerPlayer player = TestHost.player();
        Level level = player.m_9236_();
        BlockPos pos = new BlockPos(-30, -60, 10);
        player.m_146922_(-90.0F);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.MUSHROOM_KITCHEN.get()));
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, pos.m_7495_(), Direction.UP);
        assertEquals(Direction.WEST, level.m_8055_(pos).m_61143_(MushroomKitchenBlock.FACING));
        assertFalse(level.m_8055_(pos).m_61143_(MushroomKitchenBlock.LIT));

        MushroomKitchenBlockEntity kitchen = (MushroomKitchenBlockEntity) level.m_7702_(pos);
        kitchen.m_6836_(0, new ItemStack(ModItems.GLOWCAP_MUSHROOM.get(), 3));
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, pos, Direction.UP);
        assertInstanceOf(MushroomCookingMenu.class, player.f_36096_);

        assertTrue(player.gameMode.destroyBlock(pos));
        assertTrue(level.getAllEntities().stream().anyMatch(entity -> entity instanceof ItemEntity item
                && item.m_32055_().m_150930_(ModItems.GLOWCAP_MUSHROOM.get()) && item.m_32055_().m_41613_() == 3));
    }
}
