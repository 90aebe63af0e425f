/*
 * Drives the client one tick at a time and inspects the records in MC.drawn: fills, blits, item
 * renders and humanoid models. From these it checks overlays, worn-item rendering, the use
 * animation and the kitchen screen. It also reads the JEI plugin loader's registered categories,
 * recipes, layouts and click areas, and the creative tab's contents. Each test puts the shared
 * player's equipment, hand and placed blocks back before its asserts, so a failing test does not
 * disturb the others.
 */
package org.quasaria.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Stream;

import mezz.jei.library.PluginLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics.Blit;
import net.minecraft.client.gui.GuiGraphics.Fill;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import org.quasaria.CapabilityHandler;
import org.quasaria.Config;
import org.quasaria.TestHost;
import org.quasaria.block.MushroomKitchenBlockEntity;
import org.quasaria.compat.jei.MushroomCookingRecipeCategory;
import org.quasaria.inventory.MushroomCookingScreen;
import org.quasaria.model.HazmatArmorModel;
import org.quasaria.other.ModBlocks;
import org.quasaria.other.ModCreativeTab;
import org.quasaria.other.ModItems;
import org.quasaria.other.ModRecipes;
import org.quasaria.recipe.MushroomCookingRecipe;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

class ClientTest {
    private static final ServerPlayer PLAYER = TestHost.player();
    private static final Minecraft MC = Minecraft.m_91087_();
    /**
     * This is the block whose emission the overlay test changes through Config.
     */
    private static final ResourceLocation RADIOACTIVE_BLOCK = ResourceLocation.parse("radmod:radioactive_block");

    /**
     * Each call ticks once before reading, so every query looks at a newly drawn frame. Two calls
     * therefore never see the same frame.
     */
    private static <T> Stream<T> frame(Class<T> type) {
        TestHost.tick(1);
        return MC.drawn.stream().filter(type::isInstance).map(type::cast);
    }

    private static boolean screenFilled(int rgb) {
        // A full-screen fill is one whose far corner equals the GUI size. The alpha byte is masked
        // off, so only the RGB value is compared.
        return frame(Fill.class).anyMatch(f -> f.maxX() == Minecraft.GUI_WIDTH && f.maxY() == Minecraft.GUI_HEIGHT && (f.color() & 0xFFFFFF) == rgb);
    }

    private static ItemRenderer.Drawn item(ItemDisplayContext context) {
        // The first item drawn in the given context is returned. If none is drawn, orElseThrow
        // fails the test.
        return frame(ItemRenderer.Drawn.class).filter(d -> d.context() == context).findFirst().orElseThrow();
    }

    // The player's ambient, sent by the sync packet after a check: a source in the player's feet block counts twice.
    private static boolean noiseWithSourceAtFeet(double emission) {
        Config.setRadioactiveBlockEmission(RADIOACTIVE_BLOCK, emission);
        // A hundred ticks are allowed for the server's check and the sync packet to reach the
        // client before the frame is read.
        TestHost.tick(100);
        return screenFilled(0x102510);
    }

    @Test
    void overlaysFollowAmbientRadiationAndActiveGoggles() {
        BlockPos feet = PLAYER.m_20183_();
        PLAYER.m_9236_().m_7731_(feet, ModBlocks.RADIOACTIVE_BLOCK.get().m_49966_(), 3);
        // With the source at the feet counted twice, emission 150 gives an ambient of 300 and 151
        // gives 302. Noise must appear for 302 and not for 300.
        boolean at300 = noiseWithSourceAtFeet(150.0), above = noiseWithSourceAtFeet(151.0);
        // The emission, the block and the dose are all reset and 100 ticks run before any assert.
        // That way a failed check still leaves the world as it was.
        Config.setRadioactiveBlockEmission(RADIOACTIVE_BLOCK, 100.0);
        PLAYER.m_9236_().m_7731_(feet, Blocks.f_50016_.m_49966_(), 3);
        CapabilityHandler.get(PLAYER).ifPresent(rad -> rad.setDose(0));
        TestHost.tick(100);
        assertFalse(at300);
        assertTrue(above);
        assertEquals(0.0, ClientRadiationState.getAmbientRadiation());

        ItemStack goggles = new ItemStack(ModItems.NIGHT_GOGGLES.get());
        PLAYER.m_8061_(EquipmentSlot.HEAD, goggles);
        // Worn goggles give a full-screen green fill. With BatterySeconds at 0, or with the
        // goggles taken off, the fill must be gone.
        assertTrue(screenFilled(0x00FF28));
        goggles.m_41784_().m_128405_("BatterySeconds", 0);
        assertFalse(screenFilled(0x00FF28));
        PLAYER.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        assertFalse(screenFilled(0x00FF28));
    }

    @Test
    void headItemsDrawnOnTheHeadWithoutArmourModelAndHazmatChestShowsItsBody() {
        PLAYER.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.GAS_MASK.get()));
        // The mask on the head must add no HumanoidModel draw. It is drawn as an item in HEAD
        // context using the gas_mask3d model.
        assertEquals(0, frame(HumanoidModel.Drawn.class).count());
        ItemRenderer.Drawn mask = item(ItemDisplayContext.HEAD);
        PLAYER.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        assertSame(ModItems.GAS_MASK.get(), mask.stack().m_41720_());
        assertEquals(new ModelManager.Baked(ResourceLocation.parse("radmod:item/gas_mask3d")), mask.model());

        // The cosmetic head slot comes from Curios. Each item worn in slot 0 there must also be
        // drawn in HEAD context, and the slot is cleared before the assert.
        IDynamicStackHandler curios = CuriosApi.getCuriosInventory(PLAYER).map(h -> h.getStacksHandler("head").orElseThrow().getStacks()).orElseThrow();
        for (Item worn : List.of(ModItems.GAS_MASK.get(), ModItems.NIGHT_GOGGLES.get())) {
            curios.setStackInSlot(0, new ItemStack(worn));
            ItemRenderer.Drawn head = item(ItemDisplayContext.HEAD);
            curios.setStackInSlot(0, ItemStack.f_41583_);
            assertSame(worn, head.stack().m_41720_());
        }

        PLAYER.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.HAZMAT_CHEST.get()));
        HumanoidModel.Drawn chest = frame(HumanoidModel.Drawn.class).findFirst().orElseThrow();
        PLAYER.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        assertInstanceOf(HazmatArmorModel.class, chest.model());
        // Only the body and both arm parts of the hazmat model are drawn for a chest piece.
        assertEquals(List.of("body", "right_arm", "left_arm"), chest.visibleParts());
    }

    @Test
    void antiradInUseMovesTheArm() {
        PLAYER.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ANTIRAD.get()));
        ItemRenderer.Drawn idle = item(ItemDisplayContext.FIRST_PERSON_RIGHT_HAND);
        PLAYER.gameMode.useItem(InteractionHand.MAIN_HAND);
        TestHost.tick(10);
        ItemRenderer.Drawn used = item(ItemDisplayContext.FIRST_PERSON_RIGHT_HAND);
        PLAYER.m_5810_();
        PLAYER.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // At rest the pose matrix entry m00 is exactly 1. After 10 ticks of use, both m00 and m31
        // must differ by more than 1e-3, which shows the arm moved.
        assertEquals(1.0F, idle.pose().m00());
        assertNotEquals(1.0F, used.pose().m00(), 1e-3F);
        assertNotEquals(idle.pose().m31(), used.pose().m31(), 1e-3F);
    }

    @Test
    void kitchenScreenShowsFuelAndAGrowingArrow() {
        BlockPos pos = new BlockPos(-12, -60, -28);
        PLAYER.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.MUSHROOM_KITCHEN.get()));
        PLAYER.gameMode.useItemOn(InteractionHand.MAIN_HAND, pos.m_7495_(), Direction.UP);
        MushroomKitchenBlockEntity kitchen = (MushroomKitchenBlockEntity) PLAYER.m_9236_().m_7702_(pos);
        // Kitchen slots 0 to 3 get three glowcaps and the item f_42399_, and the fuel goes into
        // FUEL_SLOT. The click afterwards opens the screen.
        for (int slot = 0; slot < 3; slot++) kitchen.m_6836_(slot, new ItemStack(ModItems.GLOWCAP_MUSHROOM.get()));
        kitchen.m_6836_(3, new ItemStack(Items.f_42399_));
        kitchen.m_6836_(MushroomKitchenBlockEntity.FUEL_SLOT, new ItemStack(Items.f_42413_));
        PLAYER.gameMode.useItemOn(InteractionHand.MAIN_HAND, pos, Direction.UP);
        int early = arrowWidth();
        TestHost.tick(40);
        int later = arrowWidth();
        int left = ((MushroomCookingScreen) MC.screen).leftPos;
        // The fuel indicator is found as a blit with u 24 and width 11.
        boolean fuel = frame(Blit.class).anyMatch(b -> b.u() == 24 && b.width() == 11);
        PLAYER.gameMode.destroyBlock(pos);
        // The open menu is dropped and one tick runs, so the client closes the screen before the
        // asserts.
        PLAYER.f_36096_ = null;
        TestHost.tick(1);
        assertNull(MC.screen);
        // The screen is 176 wide and centred. For example, with a GUI width of 320 its left edge
        // is (320 - 176) / 2 = 72.
        assertEquals((Minecraft.GUI_WIDTH - 176) / 2, left);
        assertTrue(fuel);
        // The arrow is already drawn when the screen opens and must be wider after 40 more ticks.
        assertTrue(0 < early && early < later, early + " then " + later);
    }

    private static int arrowWidth() {
        // The progress arrow is the blit taken from u 180, v 4, and its drawn width is the
        // progress. If it is not drawn the width counts as 0.
        return frame(Blit.class).filter(b -> b.u() == 180 && b.v() == 4).mapToInt(Blit::width).findFirst().orElse(0);
    }

    @Test
    void jeiHoldsTheCookingCategoryRecipesCatalystAndClickArea() {
        PluginLoader jei = MC.jei;
        assertEquals("Mushroom Kitchen", jei.categories.get(MushroomCookingRecipeCategory.TYPE).getTitle().getString());
        List<MushroomCookingRecipe> recipes = MC.f_91073_.m_7465_().m_44013_(ModRecipes.MUSHROOM_COOKING_TYPE.get());
        assertFalse(recipes.isEmpty());
        // JEI must hold exactly the recipe list the client's recipe manager has for the cooking
        // type, in the same order.
        assertEquals(recipes, jei.recipes.get(MushroomCookingRecipeCategory.TYPE));
        for (MushroomCookingRecipe recipe : recipes) {
            List<PluginLoader.Slot> slots = jei.layouts.get(recipe);
            // For each recipe, the number of non-output slots equals recipe.m_7527_().size().
            // There must also be a filled output slot at x 95.
            assertEquals(recipe.m_7527_().size(), slots.stream().filter(slot -> !slot.output()).count());
            assertTrue(slots.stream().anyMatch(slot -> slot.output() && slot.x() == 95 && !slot.stacks().isEmpty()));
        }
        assertSame(ModItems.MUSHROOM_KITCHEN.get(), jei.catalysts.get(MushroomCookingRecipeCategory.TYPE).get(0).m_41720_());
        // There must be exactly one click area: the 28x23 region at 88, 32 of the kitchen screen,
        // leading to the cooking category.
        assertEquals(List.of(new PluginLoader.ClickArea(MushroomCookingScreen.class, 88, 32, 28, 23, List.of(MushroomCookingRecipeCategory.TYPE))),
                jei.clickAreas);
    }

    @Test
    void creativeTabListsItsItemsInOrder() {
        var tab = ModCreativeTab.MAIN.get();
        assertEquals("Radiation", tab.m_40786_().getString());
        assertSame(ModItems.GEIGER_COUNTER.get(), tab.m_40787_().m_41720_());
        List<ItemStack> items = List.copyOf(tab.m_261235_());
        // The tab holds 57 stacks. Indices 0, 1 and 56 check the first two and the last.
        assertEquals(57, items.size());
        assertEquals(List.of(ModItems.GEIGER_COUNTER.get(), ModItems.BATTERY.get(), ModItems.ANTIRAD.get()),
                Stream.of(0, 1, 56).map(i -> items.get(i).m_41720_()).toList());
    }
}
