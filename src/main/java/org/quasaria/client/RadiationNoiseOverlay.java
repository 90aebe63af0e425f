/*
 * Draws a green static effect whose strength follows the ambient radiation in ClientRadiationState
 * once that level exceeds THRESHOLD_RAD_PER_SECOND. Each call eases the target strength into
 * smoothedStrength and reseeds the shared RANDOM. It then draws a tinted fill, scanlines, noise
 * pixels and glitch bands, in that order, each scaled by smoothedStrength. All helpers draw from
 * RANDOM after the reseed, so their call order fixes the pattern. With no player or level, the
 * radiation state and the smoothing are both reset.
 */
package org.quasaria.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public final class RadiationNoiseOverlay {
    public static final double THRESHOLD_RAD_PER_SECOND = 300.0D;

    private static final RandomSource RANDOM = RandomSource.m_216327_();
    private static final int[] NOISE_COLORS = {
            0xD8FFD0,
            0x52FF35,
            0x17351A,
            0xFFFFFF,
            0x000000
    };
    /**
     * Kept between calls; each render moves it 12% of the remaining way toward the target.
     */
    private static float smoothedStrength;

    public static void render(GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || minecraft.f_91073_ == null) {
            ClientRadiationState.reset();
            smoothedStrength = 0.0F;
            return;
        }

        double ambientRadiation = ClientRadiationState.getAmbientRadiation();
        // Just above the threshold the strength jumps to 0.14. At 750 it is 0.14 + 0.56*0.5 =
        // 0.42, and from 1200 upward it caps at 0.70.
        float targetStrength = ambientRadiation <= THRESHOLD_RAD_PER_SECOND
                ? 0.0F
                : 0.14F + 0.56F * Mth.m_14036_((float)((ambientRadiation - THRESHOLD_RAD_PER_SECOND) / 900.0D), 0.0F, 1.0F);
        smoothedStrength += (targetStrength - smoothedStrength) * 0.12F;
        // Once the radiation drops, the strength decays by a factor of 0.88 per call until it
        // falls below this cutoff and drawing stops.
        if (smoothedStrength < 0.005F) {
            return;
        }

        // Reseed per sub-tick frame so the noise pattern is stable within a frame.
        long frame = minecraft.f_91073_.m_46467_() * 8L + (long)(partialTick * 8.0F);
        // frame advances up to 8 times per tick through the partialTick eighths. Adding the
        // player's m_19879_ value makes the seed differ from player to player.
        RANDOM.m_188584_(frame * 31L + minecraft.f_91074_.m_19879_());

        // At the maximum strength of 0.70 the fill alpha is 31.
        graphics.m_280509_(0, 0, screenWidth, screenHeight, argb((int)(45.0F * smoothedStrength), 0x102510));
        drawScanlines(graphics, screenWidth, screenHeight);
        drawNoise(graphics, screenWidth, screenHeight);
        drawGlitchBands(graphics, screenWidth, screenHeight);
    }

    private static void drawScanlines(GuiGraphics graphics, int screenWidth, int screenHeight) {
        // The alpha is never below 1, so faint strengths still draw.
        int alpha = Math.max(1, (int)(32.0F * smoothedStrength));
        int offset = RANDOM.m_188503_(4);
        for (int y = offset; y < screenHeight; y += 4) {
            graphics.m_280509_(0, y, screenWidth, y + 1, argb(alpha, 0x78FF61));
        }
    }

    private static void drawNoise(GuiGraphics graphics, int screenWidth, int screenHeight) {
        // The noise count scales with screen area, clamped between 120 and 900. For example,
        // 427x240 gives 227, and at strength 0.42 that yields 60 + 95 = 155 samples.
        int areaAdjustedMaximum = Math.min(900, Math.max(120, (screenWidth * screenHeight) / 450));
        int samples = 60 + (int)(areaAdjustedMaximum * smoothedStrength);
        for (int i = 0; i < samples; i++) {
            int x = RANDOM.m_188503_(Math.max(1, screenWidth));
            int y = RANDOM.m_188503_(Math.max(1, screenHeight));
            // About 82% of the specks are 1 pixel and the rest 2 pixels, clipped at the right and
            // bottom edges.
            int size = RANDOM.m_188501_() < 0.82F ? 1 : 2;
            int alpha = Math.max(1, (int)((30 + RANDOM.m_188503_(61)) * smoothedStrength));
            int color = NOISE_COLORS[RANDOM.m_188503_(NOISE_COLORS.length)];
            graphics.m_280509_(x, y, Math.min(screenWidth, x + size), Math.min(screenHeight, y + size), argb(alpha, color));
        }
    }

    private static void drawGlitchBands(GuiGraphics graphics, int screenWidth, int screenHeight) {
        // Since the strength caps at 0.70, this draws between 1 and 4 bands.
        int bands = 1 + (int)(smoothedStrength * 5.0F);
        for (int i = 0; i < bands; i++) {
            int y = RANDOM.m_188503_(Math.max(1, screenHeight));
            int bandHeight = 1 + RANDOM.m_188503_(3);
            int alpha = Math.max(1, (int)((24 + RANDOM.m_188503_(28)) * smoothedStrength));
            // Bands start anywhere from the left edge to about one sixth of the way across and run
            // to the right edge.
            int inset = RANDOM.m_188503_(Math.max(1, screenWidth / 6 + 1));
            graphics.m_280509_(inset, y, screenWidth, Math.min(screenHeight, y + bandHeight), argb(alpha, RANDOM.m_188499_() ? 0x8BFF78 : 0x050805));
        }
    }

    private static int argb(int alpha, int rgb) {
        // The alpha is clamped to 0–255 and placed in the top byte, and any top byte in rgb is
        // masked off. For example, argb(31, 0x102510) gives 0x1F102510.
        return (Mth.m_14045_(alpha, 0, 255) << 24) | (rgb & 0x00FFFFFF);
    }

    private RadiationNoiseOverlay() {
    }
}
