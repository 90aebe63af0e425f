// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlagSet.
package net.minecraft.world.flag;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class FeatureFlagSet {
    private final Set<ResourceLocation> flags;

    public FeatureFlagSet(Set<ResourceLocation> flags) { this.flags = Set.copyOf(flags); }

    @Override public String toString() { return flags.toString(); }
}
