// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.Feature.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    // Ore veins exist here as data for configured features; placing them is not simulated.
    public static final Feature<OreConfiguration> f_65731_ = new Feature<>(null) {
        @Override public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
            throw new UnsupportedOperationException("ore placement is not simulated");
        }
    };

    private final Codec<FC> configuredCodec;

    public Feature(Codec<FC> codec) { this.configuredCodec = codec; }

    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
