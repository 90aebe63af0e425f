package org.quasaria.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.EquipmentSlot;

import org.quasaria.item.ThermalGogglesItem;

/** Тепловизионный оверлей: полупрозрачная зелёная плёнка, рамка сверху/снизу и сканлайны.
 *  Работает только пока игрок носит активные очки в слоте шлема. */
public final class ThermalVisionOverlay {

    public static void render(GuiGraphics g, int w, int h) {
        Minecraft mc = Minecraft.m_91087_();
        // Without a local player there is no helmet slot to check.
        if (mc.f_91074_ == null) return;
        if (!ThermalGogglesItem.isActive(mc.f_91074_.m_6844_(EquipmentSlot.HEAD))) return;

        // Полупрозрачная зелёная заливка.
        g.m_280509_(0, 0, w, h, 0x3000FF28);
        // Сверху/снизу — рамка.
        g.m_280509_(0, 0, w, 2, 0x8800FF44);
        // The bottom border mirrors the top one: with h=240 it fills rows 238 to 240.
        g.m_280509_(0, h - 2, w, h, 0x8800FF44);
        // Сканлайны каждые 4 пикселя.
        for (int y = 3; y < h; y += 4) g.m_280509_(0, y, w, y + 1, 0x1200AA18);
    }

    private ThermalVisionOverlay() {
    }
}
