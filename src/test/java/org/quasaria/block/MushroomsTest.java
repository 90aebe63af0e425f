/*
 * Covers the metro mushroom block, the mushroom foods and the world generation of mushroom
 * patches. Each test works in its own area near x 10000 and loads the chunks it needs first. Each
 * test restores blocks, config values or the player's hand before it ends. The player and level
 * come from TestHost, so each test instance gets the same ones.
 */
package org.quasaria.block;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;
import org.quasaria.Config;
import org.quasaria.TestHost;
import org.quasaria.item.MushroomEffectData;
import org.quasaria.item.MushroomVariant;
import org.quasaria.other.ModBlocks;
import org.quasaria.other.ModItems;

class MushroomsTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private final ServerPlayer player = TestHost.player();
    private final ServerLevel level = (ServerLevel) player.m_9236_();

    private void use(ItemStack stack, BlockPos pos) {
        player.m_21008_(HAND, stack);
        player.gameMode.useItemOn(HAND, pos, Direction.UP);
    }

    @Test
    void metroMushroomStandsOnItsSoilsStacksUnlessSneakingGrowsWithBoneMealAndGoesWithItsSoil() {
        // The lead block sits three blocks east of pos and one below. Using mushrooms on it must
        // leave the space above it empty.
        BlockPos pos = new BlockPos(10_000, -60, 10_000), lead = pos.m_7918_(3, -1, 0);
        level.loadChunksAround(pos, 0);
        level.m_7731_(lead, ModBlocks.LEAD_BLOCK.get().m_49966_(), 3);
        ItemStack mushrooms = new ItemStack(ModItems.METRO_MUSHROOM_BLOCK.get(), 4);
        use(mushrooms, lead);
        assertTrue(level.m_8055_(lead.m_7494_()).m_60795_());
        // The first use puts one mushroom on the soil below pos, and the second adds another to
        // it. The sneaking use adds none, so the count is 2 and 4 - 2 = 2 items remain.
        use(mushrooms, pos.m_7495_());
        use(mushrooms, pos);
        player.m_20260_(true);
        use(mushrooms, pos);
        player.m_20260_(false);
        assertEquals(2, level.m_8055_(pos).m_61143_(MetroMushroomBlock.MUSHROOMS));
        assertEquals(2, mushrooms.m_41613_());

        ItemStack boneMeal = new ItemStack(Items.BONE_MEAL, 40);
        // The 40 tries take the cluster from 2 to the maximum of 9. That costs at least 7 bone
        // meal, so at most 33 remain, and more than 0 shows the later tries stopped taking any.
        for (int i = 0; i < 40; i++) use(boneMeal, pos);
        assertEquals(9, level.m_8055_(pos).m_61143_(MetroMushroomBlock.MUSHROOMS));
        assertTrue(boneMeal.m_41613_() > 0 && boneMeal.m_41613_() <= 33, "one used per try until full");

        // Removing the soil below must take the mushroom with it.
        level.m_7731_(pos.m_7495_(), Blocks.f_50016_.m_49966_(), 3);
        assertTrue(level.m_8055_(pos).m_60795_());
        // Grass goes back under pos and at the lead spot, so the area looks as it did before the
        // test.
        level.m_7731_(pos.m_7495_(), Blocks.GRASS_BLOCK.m_49966_(), 3);
        level.m_7731_(lead, Blocks.GRASS_BLOCK.m_49966_(), 3);
        player.m_5810_();
        player.m_21008_(HAND, ItemStack.f_41583_);
    }

    @Test
    void dishesAndCakeBitesGiveTheirVariantsEffectAndStewCuresPoison() {
        ItemStack pie = new ItemStack(ModItems.MUSHROOM_PIE.get());
        MushroomEffectData.setVariant(pie, MushroomVariant.GLOWCAP);
        // The item's m_5922_ is called on the stack directly rather than through a timed use. The
        // variant written by setVariant decides which effect is checked next.
        pie.m_41720_().m_5922_(pie, level, player);
        assertTrue(player.m_21195_(MobEffects.f_19611_));

        // Poison lasting 200 ticks is given first, so the stew has something to cure. The stew
        // must hand back the item f_42399_.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
        ItemStack stew = new ItemStack(ModItems.METRO_MUSHROOM_STEW.get());
        assertTrue(stew.m_41720_().m_5922_(stew, level, player).m_150930_(Items.f_42399_));
        assertFalse(player.m_21195_(MobEffects.f_19614_));
        player.m_21195_(MobEffects.f_19604_);

        BlockPos pos = new BlockPos(10_010, -60, 10_030);
        level.loadChunksAround(pos, 0);
        ItemStack cake = new ItemStack(ModItems.MUSHROOM_CAKE.get());
        MushroomEffectData.setVariant(cake, MushroomVariant.RESTORATIVE);
        // The cake is placed on the block below pos and then clicked with an empty hand. Its bite
        // count must then be 1 and the restorative variant's effect present.
        use(cake, pos.m_7495_());
        use(ItemStack.f_41583_, pos);
        assertEquals(1, level.m_8055_(pos).m_61143_(MushroomCakeBlock.f_51180_));
        assertTrue(player.m_21195_(MobEffects.f_19605_));
        // The cake is removed so the spot is empty next run.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    @Test
    void newChunksGetMetroMushroomPatchesByTheConfig() {
        // The old values are kept in locals. They are restored right after loading, because the
        // patches are made while the chunks load and the rest of the run must see the original
        // config.
        int patches = Config.mushroomPatchesPerChunk, chance = Config.mushroomPatchChancePercent, withPatch = 0;
        Config.mushroomPatchesPerChunk = 16;
        Config.mushroomPatchChancePercent = 100;
        // A radius of 2 loads a 5x5 block of chunks around the chunk that holds x 10000, z 10500.
        level.loadChunksAround(new BlockPos(10_000, 0, 10_500), 2);
        Config.mushroomPatchesPerChunk = patches;
        Config.mushroomPatchChancePercent = chance;
        for (int chunk = 0; chunk < 25; chunk++) {
            boolean found = false;
            // Chunk n is column n % 5 and row n / 5 of that 5x5 block. Its columns start at x 9968
            // and z 10464, which is two chunks west and north of the centre chunk. The 256 values
            // of i walk its 16x16 columns at y -60. For example, chunk 7 covers x 10000 to 10015
            // and z 10480 to 10495.
            for (int i = 0; i < 256; i++) found |= level.m_8055_(new BlockPos(9_968 + chunk % 5 * 16 + (i & 15), -60,
                    10_464 + chunk / 5 * 16 + (i >> 4))).m_60713_(ModBlocks.METRO_MUSHROOM_BLOCK.get());
            if (found) withPatch++;
        }
        // Any count from 6 to 19 of the 25 chunks is accepted.
        assertTrue(withPatch >= 6 && withPatch <= 19, withPatch + " of 25 chunks have patches");
    }
}
