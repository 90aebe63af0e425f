// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.number.UniformGenerator.
package net.minecraft.world.level.storage.loot.providers.number;

/**
 * No getFloat here; Minecraft's draws uniformly between min and max.
 */
public class UniformGenerator implements NumberProvider {
    public final NumberProvider min;
    public final NumberProvider max;

    private UniformGenerator(NumberProvider min, NumberProvider max) {
        this.min = min;
        this.max = max;
    }

    public static UniformGenerator m_165780_(float min, float max) {
        return new UniformGenerator(ConstantValue.m_165692_(min), ConstantValue.m_165692_(max));
    }
}
