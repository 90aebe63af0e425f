// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlags.
package net.minecraft.world.flag;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class FeatureFlags {
    public static final FeatureFlagRegistry f_244280_ = new FeatureFlagRegistry(new FeatureFlagSet(Set.of(
            ResourceLocation.parse("minecraft:vanilla"), ResourceLocation.parse("minecraft:bundle"))));
}
