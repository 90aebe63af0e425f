// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;

public class Biome {
    private final boolean hasPrecipitation;
    private float temperature;

    public Biome(boolean hasPrecipitation, float temperature) {
        this.hasPrecipitation = hasPrecipitation;
        this.temperature = temperature;
    }

    // A test may make the biome cold (below 0.15 it snows) or warm.
    public void setTemperature(float temperature) { this.temperature = temperature; }

    // Above y 80 the air cools with height; below 0.15 it snows instead of raining.
    public Precipitation m_264600_(BlockPos pos) {
        if (!hasPrecipitation) return Precipitation.NONE;
        float t = pos.m_123342_() > 80 ? temperature - (pos.m_123342_() - 80) * 0.05F / 40.0F : temperature;
        return t < 0.15F ? Precipitation.SNOW : Precipitation.RAIN;
    }

    public enum Precipitation {
        NONE, RAIN, SNOW
    }
}
