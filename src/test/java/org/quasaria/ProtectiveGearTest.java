/*
 * Tests protective gear, the filter and radiation-admin commands, the config list parser and
 * antirad on the shared test player. Gear goes either into the Curios head slot or into equipment
 * slots. Each test restores hands, slots, position, dose, health, weather or config in a finally
 * block so later tests start clean. The run helper issues commands at permission 4 and returns the
 * player's last chat line.
 */
package org.quasaria;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.junit.jupiter.api.Test;
import org.quasaria.event.RadiationEvents;
import org.quasaria.item.GasMaskItem;
import org.quasaria.item.HazmatArmorItem;
import org.quasaria.item.NightGogglesItem;
import org.quasaria.other.ModEffects;
import org.quasaria.other.ModItems;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

class ProtectiveGearTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    private static String run(String command) {
        ServerPlayer p = TestHost.player();
        TestHost.server().m_129892_().m_230957_(CommandSourceStack.forPlayer(p, 4), command);
        // Reads the newest chat line, so every command tested here must reply to the player.
        return p.getChat().get(p.getChat().size() - 1).getString();
    }

    private static IDynamicStackHandler curiosHead() {
        // orElseThrow fails the test when the player has no Curios inventory or no head slot.
        return CuriosApi.getCuriosInventory(TestHost.player()).map(h -> h.getStacksHandler("head").orElseThrow().getStacks()).orElseThrow();
    }

    private static ItemStack mask(int charge) {
        ItemStack mask = new ItemStack(ModItems.GAS_MASK.get());
        GasMaskItem.setFilterCharge(mask, charge);
        return mask;
    }

    private static void setDose(double dose) {
        // Does nothing when the player lacks the radiation capability.
        CapabilityHandler.get(TestHost.player()).ifPresent(r -> r.setDose(dose));
    }

    @Test
    void gasMaskGoesIntoTheCuriosHeadSlotAndProtectsThereNearASource() {
        ServerPlayer p = TestHost.player();
        BlockPos home = p.m_20183_(), spot = new BlockPos(9000, home.m_123342_(), 9000), source = spot.m_7918_(2, 0, 0);
        ItemStack first = mask(GasMaskItem.getMaxFilterCharge()), second = mask(0);
        p.m_21008_(HAND, first);
        // Using a mask while the head slot is empty moves the mask there and empties the hand.
        p.gameMode.useItem(HAND);
        assertSame(first.m_41720_(), curiosHead().getStackInSlot(0).m_41720_());
        assertTrue(p.m_21120_(HAND).m_41619_());
        p.m_21008_(HAND, second);
        // Using a second mask swaps it with the worn one: the filtered mask comes back to the hand
        // and the empty one is worn.
        p.gameMode.useItem(HAND);
        assertTrue(GasMaskItem.hasFilter(p.m_21120_(HAND)) && !GasMaskItem.hasFilter(curiosHead().getStackInSlot(0)));
        // Swaps back, so the full mask is worn again; the charge check at the end relies on it
        // starting at the maximum.
        p.gameMode.useItem(HAND);
        try {
            p.m_6034_(spot.m_123341_() + 0.5, spot.m_123342_(), spot.m_123343_() + 0.5);
            TestHost.tick(1);
            p.m_21008_(HAND, new ItemStack(ModItems.RADIOACTIVE_BLOCK.get()));
            // Using the item on the top face of the block under source places the block at source.
            p.gameMode.useItemOn(HAND, source.m_7495_(), Direction.UP);
            // Waits one full check interval, so a radiation check runs while the mask is worn.
            TestHost.tick(Config.radiationCheckIntervalTicks);
            double raw = RadiationEvents.getPlayerAmbientRadiation(p);
            // The raw reading must exceed the reduction so that raw minus reduction is a positive
            // expected value.
            assertTrue(raw > Config.gasMaskReductionPerSecond);
            assertEquals(raw - Config.gasMaskReductionPerSecond, CapabilityHandler.get(p).map(CapabilityHandler.IRadiationData::getAmbient).orElseThrow(), 1e-6);
            // The drain is at least 1 per check, so with filterDrainPerCheck set to 0 the expected
            // charge is still one below the maximum.
            int charge = GasMaskItem.getMaxFilterCharge() - Math.max(1, Config.filterDrainPerCheck);
            assertEquals("Player: filter charge = " + charge + " / " + GasMaskItem.getMaxFilterCharge(), run("filter get @s"));
        } finally {
            // Removes the source first so it cannot affect other tests, then returns the player
            // home and clears the hand, the head slot and the dose.
            p.gameMode.destroyBlock(source);
            p.m_6034_(home.m_123341_() + 0.5, home.m_123342_(), home.m_123343_() + 0.5);
            p.m_21008_(HAND, ItemStack.f_41583_);
            curiosHead().setStackInSlot(0, ItemStack.f_41583_);
            setDose(0.0);
        }
    }

    @Test
    void filterCommandsFindTheMaskInTheCuriosSlot() {
        assertEquals("Player is not wearing a gas mask.", run("filter get @s"));
        // Set directly into the slot without using the item, which shows that the commands search
        // the Curios head slot.
        curiosHead().setStackInSlot(0, mask(0));
        try {
            assertEquals("Player: no filter installed.", run("filter get @s"));
            run("filter set @s 3000");
            assertEquals(3000, GasMaskItem.getFilterCharge(curiosHead().getStackInSlot(0)));
            run("filter refill @s");
            assertEquals(GasMaskItem.getMaxFilterCharge(), GasMaskItem.getFilterCharge(curiosHead().getStackInSlot(0)));
        } finally {
            curiosHead().setStackInSlot(0, ItemStack.f_41583_);
        }
    }

    @Test
    void filterTooltipShowsTheCharge() {
        List<Component> tip = new ArrayList<>();
        // A null level and a supplier that answers false are enough to build the tooltip, whose
        // first line shows charge over maximum.
        ModItems.GAS_MASK.get().m_7373_(mask(3000), null, tip, () -> false);
        assertEquals("Filter: 3000/7200", tip.get(0).getString());
    }

    @Test
    void gogglesInTheCuriosSlotGiveNightVisionAndDrain() {
        ServerPlayer p = TestHost.player();
        ItemStack goggles = new ItemStack(ModItems.NIGHT_GOGGLES.get());
        curiosHead().setStackInSlot(0, goggles);
        try {
            // 100 ticks at 20 per second are 5 seconds, which matches a loss of 5 from
            // BATTERY_SECONDS.
            TestHost.tick(100);
            assertTrue(p.m_21023_(MobEffects.f_19611_));
            assertEquals(NightGogglesItem.BATTERY_SECONDS - 5, NightGogglesItem.getCharge(goggles));
        } finally {
            curiosHead().setStackInSlot(0, ItemStack.f_41583_);
            p.m_21195_(MobEffects.f_19611_);
        }
    }

    @Test
    void lastEmptyFilterWithCoalGivesAFilter() {
        ServerPlayer p = TestHost.player();
        List<ItemStack> items = p.m_150109_().f_35974_;
        p.m_21008_(HAND, new ItemStack(ModItems.FILTER_EMPTY.get()));
        // Slot 20 holds the second ingredient; using the empty filter must consume both it and the
        // held item.
        items.set(20, new ItemStack(Items.f_42413_));
        p.gameMode.useItem(HAND);
        try {
            assertTrue(p.m_21120_(HAND).m_41619_() && items.get(20).m_41619_());
            // Exactly one FILTER in the list, so the combination yields a single filter.
            assertEquals(1, items.stream().filter(s -> s.m_150930_(ModItems.FILTER.get())).count());
        } finally {
            items.replaceAll(s -> ItemStack.f_41583_);
        }
    }

    @Test
    void configListKeepsItsValidEntries() throws Exception {
        // Writes a list with one malformed entry between two valid ones.
        Path file = Files.writeString(TestHost.GAME_DIR.resolve("list-test.toml"), "[sources]\nradioactiveBlocksVersion = 1\nradioactiveBlocks = "
                + "[\"radmod:radioactive_block:100.0\", \"not a valid entry\", \"minecraft:crafting_table:5.0\"]\n");
        ModConfig config = new ModConfig(ModConfig.Type.COMMON, Config.SPEC, "radmod");
        try {
            Config.SPEC.load(file);
            // The assertion below depends on this event refreshing Config.radioactiveBlocks from
            // the freshly loaded spec.
            TestHost.LOADER.modBus().post(new ModConfigEvent(config));
            // The malformed entry is dropped, and the others keep their emissions of 100.0 and
            // 5.0.
            assertEquals(Map.of(ResourceLocation.parse("radmod:radioactive_block"), 100.0, ResourceLocation.parse("minecraft:crafting_table"), 5.0),
                    Config.radioactiveBlocks);
        } finally {
            // Reloads the real config file and posts the event again so later tests see the normal
            // values.
            Config.SPEC.load(TestHost.GAME_DIR.resolve("config/radmod-common.toml"));
            TestHost.LOADER.modBus().post(new ModConfigEvent(config));
        }
    }

    @Test
    void radiationAdminAddSavesAndRefusesAConfiguredBlock() throws Exception {
        try {
            // The emission is echoed with three decimals, so 7.5 appears as 7.500.
            assertEquals("Added minecraft:crafting_table with an emission of 7.500 Rad/sec.", run("radiation-admin add minecraft:crafting_table 7.5"));
            // A second add is refused even though it gives a different emission.
            assertEquals("minecraft:crafting_table is already a configured radioactive block.", run("radiation-admin add minecraft:crafting_table 1"));
            // The entry must be in the saved file, written in its short form 7.5.
            assertTrue(Files.readString(TestHost.GAME_DIR.resolve("config/radmod-common.toml")).contains("minecraft:crafting_table:7.5"));
        } finally {
            Config.removeRadioactiveBlock(ResourceLocation.parse("minecraft:crafting_table"));
        }
    }

    @Test
    void hazmatAbsorbsByTierWithTrimAndFullSetBonus() {
        ServerPlayer p = TestHost.player();
        ItemStack chest = new ItemStack(ModItems.HAZMAT_LIGHT_CHEST.get());
        CompoundTag trim = new CompoundTag();
        trim.m_128359_("pattern", "radmod:hansa");
        chest.m_41784_().put("Trim", trim);
        try {
            p.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.HAZMAT_LIGHT_HELMET.get()));
            p.m_8061_(EquipmentSlot.CHEST, chest);
            // The light helmet and the trimmed light chest must give 21 together.
            assertEquals(10.0 + 11.0, HazmatArmorItem.getArmorAbsorptionRad(p), 1e-9);
            p.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.HAZMAT_HELMET.get()));
            p.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.HAZMAT_CHEST.get()));
            p.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItems.HAZMAT_LEGS.get()));
            p.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.HAZMAT_BOOTS.get()));
            // A full heavy set gives four pieces of 50 plus a 50 bonus, 250 in all.
            assertEquals(4 * 50.0 + 50.0, HazmatArmorItem.getArmorAbsorptionRad(p), 1e-9);
        } finally {
            p.m_150109_().f_35975_.replaceAll(s -> ItemStack.f_41583_);
        }
    }

    @Test
    void antiradGivesRadResistanceThatRemovesDose() {
        ServerPlayer p = TestHost.player();
        double decay = Config.doseDecayPerSecond;
        // Decay is off, so only the antirad's effect can lower the dose from 100.
        Config.doseDecayPerSecond = 0.0;
        setDose(100.0);
        p.m_21008_(HAND, new ItemStack(ModItems.ANTIRAD.get()));
        try {
            p.gameMode.useItem(HAND);
            TestHost.tick(25);
            assertTrue(p.m_21023_(ModEffects.RAD_RESISTANCE.get()));
            assertTrue(CapabilityHandler.get(p).map(CapabilityHandler.IRadiationData::getDose).orElseThrow() < 100.0);
        } finally {
            Config.doseDecayPerSecond = decay;
            p.m_21195_(ModEffects.RAD_RESISTANCE.get());
            p.m_21008_(HAND, ItemStack.f_41583_);
            setDose(0.0);
        }
    }

    @Test
    void snowfallHurtsUnlessAFilteredMaskProtects() {
        ServerPlayer p = TestHost.player();
        ServerLevel level = (ServerLevel) p.m_9236_();
        // Sets a temperature of 0 through m_204166_ at the player's position and starts rain,
        // giving the snowfall this test checks.
        level.m_204166_(p.m_20183_()).m_203334_().setTemperature(0.0F);
        level.setRaining(true);
        try {
            TestHost.tick(45);
            assertTrue(p.m_21223_() < 20.0F, "health " + p.m_21223_());
            p.m_21153_(20.0F);
            ItemStack mask = mask(1000);
            // Worn in the head equipment slot rather than the Curios slot, the mask must still
            // keep health at 20 and drain its filter.
            p.m_8061_(EquipmentSlot.HEAD, mask);
            TestHost.tick(40);
            assertEquals(20.0F, p.m_21223_());
            assertTrue(GasMaskItem.getFilterCharge(mask) < 1000);
        } finally {
            level.setRaining(false);
            level.setRainLevel(0.0F);
            level.m_204166_(p.m_20183_()).m_203334_().setTemperature(0.8F);
            p.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
            p.m_21153_(20.0F);
        }
    }
}
