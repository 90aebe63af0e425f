// Stand-in for Minecraft's net.minecraft.util.RandomSource.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    boolean m_188499_();
    double m_188500_();
    float m_188501_();
    int m_188503_(int bound);
    void m_188584_(long seed);

    static RandomSource m_216327_() {
        Random random = new Random();
        return new RandomSource() {
            @Override public boolean m_188499_() { return random.nextBoolean(); }
            @Override public double m_188500_() { return random.nextDouble(); }
            @Override public float m_188501_() { return random.nextFloat(); }
            @Override public int m_188503_(int bound) { return random.nextInt(bound); }
            @Override public void m_188584_(long seed) { random.setSeed(seed); }
        };
    }
}
