// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.HeightmapPlacement.
package net.minecraft.world.level.levelgen.placement;

import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.Heightmap;

// Moves the position up to the named heightmap (a Heightmap.Types name, e.g. WORLD_SURFACE).
public class HeightmapPlacement extends PlacementModifier {
    public final String heightmap;

    public HeightmapPlacement(String heightmap) {
        this.heightmap = heightmap;
    }

    @Override
    public Stream<BlockPos> getPositions(WorldGenLevel level, RandomSource random, BlockPos pos, Predicate<BlockPos> inBiome) {
        return Stream.of(new BlockPos(pos.m_123341_(), level.m_6924_(Heightmap.Types.valueOf(heightmap), pos.m_123341_(), pos.m_123343_()), pos.m_123343_()));
    }
}
