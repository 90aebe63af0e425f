// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics.
package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

// Nothing is rasterised: each call is recorded in the frame's list of what was drawn.
public class GuiGraphics {
    private final List<Object> drawn;

    public GuiGraphics(List<Object> drawn) {
        this.drawn = drawn;
    }

    /**
     * Corners stay as passed; Minecraft reorders them.
     */
    public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
        drawn.add(new Fill(minX, minY, maxX, maxY, color));
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        drawn.add(new Blit(texture, x, y, u, v, width, height));
    }

    public record Fill(int minX, int minY, int maxX, int maxY, int color) {}

    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}
}
