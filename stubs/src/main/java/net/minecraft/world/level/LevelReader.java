// Stand-in for Minecraft's net.minecraft.world.level.LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    /**
     * Abstract here, whereas Minecraft's LevelReader resolves the biome through the level's biome
     * manager.
     */
    Holder<Biome> m_204166_(BlockPos pos);

    FeatureFlagSet m_246046_();

    RegistryAccess m_9598_();

    boolean m_46805_(BlockPos pos);

    int m_6924_(Heightmap.Types type, int x, int z);

    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
}
