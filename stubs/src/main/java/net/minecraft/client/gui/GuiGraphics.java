// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    // Drawing is done by the game's renderer; this stand-in has none.
    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }
}
