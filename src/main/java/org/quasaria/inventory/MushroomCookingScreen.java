/*
 * Draws the mushroom kitchen GUI for MushroomCookingMenu. The background texture is drawn centred,
 * and two overlays come from its sub-regions. A fuel gauge fills upward by the menu's scaled fuel
 * value, and a cooking arrow grows rightward by the scaled cooking value. The full render draws
 * the background, then the base screen, then tooltips.
 */
package org.quasaria.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class MushroomCookingScreen extends AbstractContainerScreen<MushroomCookingMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("radmod", "textures/gui/mushroom_kitchen.png");
    private static final int FUEL_BAR_X = 11;
    private static final int FUEL_BAR_Y = 36;
    private static final int FUEL_BAR_WIDTH = 11;
    private static final int FUEL_BAR_HEIGHT = 33;
    private static final int FILLED_FUEL_BAR_U = 24;
    private static final int FILLED_FUEL_BAR_V = 169;
    private static final int ARROW_X = 90;
    private static final int ARROW_Y = 35;
    private static final int ARROW_U = 180;
    private static final int ARROW_V = 4;
    private static final int ARROW_HEIGHT = 15;

    public MushroomCookingScreen(MushroomCookingMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // Sets one of the base screen's label coordinates to 29.
        f_97728_ = 29;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Drawing the background before super keeps the slots and labels on top; tooltips come
        // last so they overlay everything.
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // The panel is centred on screen using the screen size and the panel's image size.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;
        graphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);
        renderFuelBar(graphics, x, y);
        renderCookingArrow(graphics, x, y);
    }

    private void renderFuelBar(GuiGraphics graphics, int x, int y) {
        int fuelHeight = f_97732_.getScaledFuelProgress();
        if (fuelHeight <= 0) {
            return;
        }
        // The gauge drains from the top. With fuelHeight 10, emptyFuelHeight is 23, so both the
        // screen Y and the texture V move down by 23 and the bottom 10 rows are drawn.
        int emptyFuelHeight = FUEL_BAR_HEIGHT - fuelHeight;
        graphics.m_280218_(TEXTURE, x + FUEL_BAR_X, y + FUEL_BAR_Y + emptyFuelHeight, FILLED_FUEL_BAR_U, FILLED_FUEL_BAR_V + emptyFuelHeight, FUEL_BAR_WIDTH, fuelHeight);
    }

    private void renderCookingArrow(GuiGraphics graphics, int x, int y) {
        if (!f_97732_.isCooking()) {
            return;
        }
        // The arrow's width is the scaled progress (0..22), revealing the arrow sprite from its
        // left edge at a fixed 15-pixel height.
        graphics.m_280218_(TEXTURE, x + ARROW_X, y + ARROW_Y, ARROW_U, ARROW_V, f_97732_.getScaledCookingProgress(), ARROW_HEIGHT);
    }
}
