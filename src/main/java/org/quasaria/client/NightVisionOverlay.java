/*
 * Tints the screen green while NightGogglesItem reports the local player active. It draws a faint
 * full-screen fill, 2-pixel bands at the top and bottom, and 1-pixel lines every 4 pixels starting
 * at y=3.
 */
package org.quasaria.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

import org.quasaria.item.NightGogglesItem;

public final class NightVisionOverlay {
    public static void render(GuiGraphics graphics, int screenWidth, int screenHeight) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || !NightGogglesItem.isActive(minecraft.f_91074_)) {
            return;
        }

        graphics.m_280509_(0, 0, screenWidth, screenHeight, 0x3000FF28);
        graphics.m_280509_(0, 0, screenWidth, 2, 0x8800FF44);
        graphics.m_280509_(0, screenHeight - 2, screenWidth, screenHeight, 0x8800FF44);

        // On a 12-pixel-high screen the lines land at y=3, 7 and 11.
        for (int y = 3; y < screenHeight; y += 4) {
            graphics.m_280509_(0, y, screenWidth, y + 1, 0x1200AA18);
        }
    }

    private NightVisionOverlay() {
    }
}
