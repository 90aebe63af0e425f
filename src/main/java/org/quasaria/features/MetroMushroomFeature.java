/*
 * Scatters patches of metro mushroom blocks over one chunk during world generation, with every
 * limit read from Config. place checks the enable flag and patch count, rolls each candidate patch
 * against a fixed 1-in-25 chance and the configured percentage, then picks a centre inside the
 * chunk. placePatch scatters tries around that centre on the surface, and each try sets a random
 * mushroom count and the bonus-drop flag. Placement is reported as successful only if at least one
 * block landed.
 */
package org.quasaria.features;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

import org.quasaria.Config;
import org.quasaria.block.MetroMushroomBlock;
import org.quasaria.other.ModBlocks;

public class MetroMushroomFeature extends Feature<NoneFeatureConfiguration> {
    public MetroMushroomFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        // Turning generation off or setting zero patches skips all random draws and reports
        // nothing placed.
        if (!Config.mushroomGenerationEnabled || Config.mushroomPatchesPerChunk <= 0) {
            return false;
        }

        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockState mushroomState = ModBlocks.METRO_MUSHROOM_BLOCK.get().m_49966_();
        int placedPatches = 0;

        // floorDiv keeps negative coordinates in the right chunk: x = -5 gives floorDiv(-5, 16) =
        // -1, so the origin is -16 and not 0.
        int chunkX = Math.floorDiv(context.m_159777_().m_123341_(), 16) * 16;
        int chunkZ = Math.floorDiv(context.m_159777_().m_123343_(), 16) * 16;

        // Each roll passes with probability (1/25) × (percent/100); with 40 percent that is 0.016
        // per roll.
        for (int i = 0; i < Config.mushroomPatchesPerChunk; i++) {
            // 1:25 base chance for each rolled patch, then the user-configured percentage.
            if (random.m_188503_(25) != 0 || random.m_188503_(100) >= Config.mushroomPatchChancePercent) {
                continue;
            }

            // Centres fall on chunk-relative offsets 0..15, so a centre always lies inside this
            // chunk, though tries may spill past its edge.
            int centerX = chunkX + random.m_188503_(16);
            int centerZ = chunkZ + random.m_188503_(16);
            placedPatches += placePatch(level, random, mushroomState, centerX, centerZ);
        }

        // The return value is true only when at least one block was set across all patches.
        return placedPatches > 0;
    }

    /**
     * Returns how many of the mushroomPatchTries attempts placed a block, from 0 up to the try
     * count; failed tries are not retried.
     */
    private int placePatch(WorldGenLevel level, RandomSource random, BlockState mushroomState, int centerX, int centerZ) {
        int placed = 0;
        int radius = Config.mushroomPatchRadius;

        for (int i = 0; i < Config.mushroomPatchTries; i++) {
            // Subtracting two draws from 0..radius skews offsets toward the centre. With radius 2,
            // offsets run from -2 to 2 and 0 is the most likely (3 of 9 outcomes).
            int x = centerX + random.m_188503_(radius + 1) - random.m_188503_(radius + 1);
            int z = centerZ + random.m_188503_(radius + 1) - random.m_188503_(radius + 1);
            // The block goes at the heightmap's top Y for this column, which ignores leaves.
            int topY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            BlockPos pos = new BlockPos(x, topY, z);

            // Each placed block gets its own random mushroom count from 1 to 9 and has the
            // bonus-drop property set to true.
            BlockState configuredState = mushroomState
                    .m_61124_(MetroMushroomBlock.MUSHROOMS, random.m_188503_(9) + 1)
                    .m_61124_(MetroMushroomBlock.BONUS_DROP, true);

            // The three checks short-circuit in order: the level check on pos, the state's check
            // against level and pos, then the write. Only a successful write is counted.
            if (level.m_46859_(pos) && configuredState.m_60710_(level, pos) && level.m_7731_(pos, configuredState, 2)) {
                placed++;
            }
        }

        return placed;
    }
}
