/*
 * Computes ambient radiation at a block in one of two ways. On a ServerLevel it walks the sources
 * listed in a RadiationWorldIndex and caches the result for each point and radius. On any other
 * Level it scans every cell of the sphere instead. Both paths use getEmission to price a source,
 * distanceFactor for zone falloff and traceRay for attenuation. They then subtract decon
 * suppression and clamp at zero. Config supplies the master switch and every tuning value.
 */
package org.quasaria.other;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

import org.quasaria.Config;
import org.quasaria.RadiationWorldIndex;
import org.quasaria.block.entity.ReactorControllerBlockEntity;

// Ambient radiation at a point is the sum of the emission of all sources within the
// radius, each scaled by a distance factor (near/mid/far zones) and attenuated along
// a straight line to the point by distance cost and solid blocks in the way.
// Nearby decon blocks subtract from the result.
public final class RadiationCalc {

    /**
     * Shielding s multiplies the ray by 100/(100 + s), so s = 100 halves it and s = 0 leaves it
     * unchanged.
     */
    private static final double SOLID_SHIELDING_REFERENCE = 100.0;

    public static double getAmbientRadiation(Level level, BlockPos center) {
        return getAmbientRadiation(level, center, Config.radiationMaxRadius);
    }

    public static double getAmbientRadiation(Level level, BlockPos center, int maxRadius) {
        if (!Config.enableRadiation) {
            return 0.0;
        }
        // The radius is capped at the far-zone radius, since distanceFactor returns 0 beyond it.
        // The capped value is also part of the cache key.
        int radius = Math.min(maxRadius, Config.radiationFarZoneRadius);

        if (level instanceof ServerLevel serverLevel) {
            RadiationWorldIndex index = RadiationWorldIndex.get(serverLevel);
            // A cache hit skips all source and decon work, so how fresh the value is depends on
            // the index's cache.
            Double cached = index.getCachedRadiation(center, radius);
            if (cached != null) {
                return cached;
            }

            // The one-element array lets the lambda add to the total, because captured locals must
            // be effectively final.
            double[] total = {0.0};
            index.forEachSource(center, radius, packed -> {
                BlockPos source = BlockPos.m_122022_(packed);
                double emission = getEmission(serverLevel, source);
                // Each index entry is priced again from the current block, so an entry that no
                // longer emits adds nothing.
                if (emission <= 0.0) {
                    return;
                }
                double distSq = source.m_123331_(center);
                // A source at the point itself counts in full, with no zone factor and no ray.
                if (distSq == 0.0) {
                    total[0] += emission;
                    return;
                }
                double zoneFactor = distanceFactor(Math.sqrt(distSq));
                // This skips the costly trace when even an unshielded ray could not beat the
                // budget. Example: emission 10, factor 0.05 and budget 0.5 give 0.5, which is not
                // above the budget, so the source is dropped.
                if (zoneFactor <= 0.0 || emission * zoneFactor <= Config.radiationSearchBudget) {
                    return;
                }
                double arrived = traceRay(serverLevel, source, center, emission) * zoneFactor;
                if (arrived > Config.radiationSearchBudget) {
                    total[0] += arrived;
                }
            });
            // Suppression is subtracted once all sources are summed, and the result is floored at
            // 0, so decon blocks can cancel radiation but never make it negative.
            double result = Math.max(0.0, total[0] - getDeconSuppression(serverLevel, center, index));
            index.cacheRadiation(center, radius, result);
            return result;
        }

        return scanAmbientFallback(level, center, radius);
    }

    // Full scan of the sphere around the point, used for levels that are not a ServerLevel
    // and so have no RadiationWorldIndex.
    private static double scanAmbientFallback(Level level, BlockPos center, int radius) {
        // The centre cell counts first and in full, and the loop skips offset 0,0,0 so it is not
        // counted twice.
        double total = getEmission(level, center);

        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    if (dx == 0 && dy == 0 && dz == 0) {
                        continue;
                    }
                    double distSq = dx * dx + dy * dy + dz * dz;
                    // Cube corners outside the sphere are skipped, so radius 2 visits 33 of the
                    // 125 cells.
                    if (distSq > (double) radius * radius) {
                        continue;
                    }
                    mutable.m_122178_(center.m_123341_() + dx, center.m_123342_() + dy, center.m_123343_() + dz);
                    if (!level.m_46749_(mutable)) {
                        continue;
                    }
                    double emission = getEmission(level, mutable);
                    double factor = distanceFactor(Math.sqrt(distSq));
                    if (emission <= 0.0 || emission * factor <= Config.radiationSearchBudget) {
                        continue;
                    }
                    double arrived = traceRay(level, mutable, center, emission) * factor;
                    if (arrived > Config.radiationSearchBudget) {
                        total += arrived;
                    }
                }
            }
        }
        return Math.max(0.0, total - getDeconSuppressionFallback(level, center));
    }

    /**
     * Multiplies a geometric falloff by a piecewise-linear envelope: 1 up to near, a ramp to
     * radiationMidZoneFactor at mid, then a ramp down to 0 at far. Example: near 4, mid 12, far
     * 24, softness 2 and mid factor 0.5 at distance 8 give geometric 6/10 = 0.6, t = 0.5, envelope
     * 0.75, result 0.45.
     */
    private static double distanceFactor(double dist) {
        int near = Config.radiationNearZoneRadius;
        int mid = Config.radiationMidZoneRadius;
        int far = Config.radiationFarZoneRadius;
        if (dist > far) return 0.0;
        if (dist <= near) return 1.0;
        double geometric = (near + Config.radiationFalloffSoftness) / (dist + Config.radiationFalloffSoftness);
        double envelope;
        if (dist <= mid) {
            // This requires mid greater than near (and far greater than mid below), because equal
            // radii divide by zero.
            double t = (dist - near) / (mid - near);
            envelope = 1.0 + t * (Config.radiationMidZoneFactor - 1.0);
        } else {
            double t = (dist - mid) / (far - mid);
            envelope = Config.radiationMidZoneFactor * (1.0 - t);
        }
        return geometric * envelope;
    }

    public static double getEmission(Level level, BlockPos pos) {
        // A reactor controller's emission comes from its block entity and takes the place of any
        // per-block config for that cell.
        if (level.m_7702_(pos) instanceof ReactorControllerBlockEntity reactor) {
            return reactor.getRadiationEmission();
        }
        return getEmission(level.m_8055_(pos));
    }

    public static double getEmission(BlockState state) {
        // Mist emits one eighth of radiationWasteEmission, whatever its block state.
        if (state.m_60713_(ModBlocks.RADIOACTIVE_MIST.get())) {
            return Config.radiationWasteEmission / 8.0;
        }
        double configured = Config.getRadioactiveBlockEmission(state.m_60734_());
        // snow layers: configured emission scaled by how many layers are piled
        if (state.m_60713_(Blocks.f_50125_)) {
            // Example: configured 0.2 with 3 layers gives 0.6. With no configured value snow
            // returns 0, and the fluid check is never reached.
            return state.m_61143_(SnowLayerBlock.f_56581_) * configured;
        }
        if (configured > 0.0) {
            return configured;
        }
        FluidState fluid = state.m_60819_();
        // This is reached only when the block has no configured emission, so a configured block
        // that holds waste fluid uses its block value alone.
        if (fluid.m_192917_(ModFluids.RADIOACTIVE_WASTE.get())
                || fluid.m_192917_(ModFluids.RADIOACTIVE_WASTE_FLOWING.get())) {
            return Config.radiationWasteEmission * fluid.m_76186_() / 8.0;
        }
        return 0.0;
    }

    /**
     * Uses the same path as getEmission, so reactor controllers count as sources whenever their
     * emission is above 0.
     */
    public static boolean isRadiationSource(Level level, BlockPos pos) {
        return getEmission(level, pos) > 0.0;
    }

    public static boolean isDeconBlock(Level level, BlockPos pos) {
        return level.m_8055_(pos).m_60713_(ModBlocks.DECON_BLOCK.get());
    }

    // Sums the suppression of decon blocks within the radius, weighted down with distance.
    private static double getDeconSuppression(ServerLevel level, BlockPos center, RadiationWorldIndex index) {
        int radius = Config.deconSuppressionRadius;
        double[] suppression = {0.0};
        index.forEachDecon(center, radius, packed -> {
            BlockPos pos = BlockPos.m_122022_(packed);
            // index entries may be stale; verify against the actual block
            if (!level.m_8055_(pos).m_60713_(ModBlocks.DECON_BLOCK.get())) {
                return;
            }
            double distance = Math.sqrt(pos.m_123331_(center));
            // The weight reaches 0 just past the radius. With radius 4, a block at distance 2
            // counts 1 - 2/5 = 0.6 of deconSuppressionPerBlock.
            double factor = 1.0 - distance / (radius + 1.0);
            suppression[0] += Config.deconSuppressionPerBlock * factor;
        });
        return suppression[0];
    }

    /**
     * Uses the same weighting as the indexed version but scans the sphere directly, and unlike the
     * source scan it includes the centre cell.
     */
    private static double getDeconSuppressionFallback(Level level, BlockPos center) {
        int radius = Config.deconSuppressionRadius;
        double suppression = 0.0;
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    double distSq = dx * dx + dy * dy + dz * dz;
                    if (distSq > (double) radius * radius) {
                        continue;
                    }
                    mutable.m_122178_(center.m_123341_() + dx, center.m_123342_() + dy, center.m_123343_() + dz);
                    if (level.m_46749_(mutable) && level.m_8055_(mutable).m_60713_(ModBlocks.DECON_BLOCK.get())) {
                        suppression += Config.deconSuppressionPerBlock * (1.0 - Math.sqrt(distSq) / (radius + 1.0));
                    }
                }
            }
        }
        return suppression;
    }

    // Steps along the straight line from `from` to `to`, skipping both end cells.
    // Every step beyond the near zone multiplies the ray by (1 - radiationDistanceCost);
    // every solid block shields it by its explosion resistance, scaled and capped.
    // Returns 0 once the ray falls to the search budget or crosses an unloaded cell,
    // otherwise what is left of `emission` at the target.
    private static double traceRay(Level level, BlockPos from, BlockPos to, double emission) {
        int x0 = from.m_123341_(), y0 = from.m_123342_(), z0 = from.m_123343_();
        int x1 = to.m_123341_(), y1 = to.m_123342_(), z1 = to.m_123343_();

        int dx = Math.abs(x1 - x0);
        int dy = Math.abs(y1 - y0);
        int dz = Math.abs(z1 - z0);
        // The step count is the largest axis difference, so each step moves at most one cell per
        // axis. Steps 1 to steps-1 visit only cells strictly between the two ends.
        int steps = Math.max(dx, Math.max(dy, dz));
        if (steps == 0) {
            return emission;
        }

        double remaining = emission;
        double distanceTransmission = 1.0 - Config.radiationDistanceCost;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            pos.m_122178_(
                    (int) Math.floor(x0 + 0.5 + (x1 - x0) * t),
                    (int) Math.floor(y0 + 0.5 + (y1 - y0) * t),
                    (int) Math.floor(z0 + 0.5 + (z1 - z0) * t)
            );
            if (!level.m_46749_(pos)) {
                return 0.0;
            }
            BlockState state = level.m_8055_(pos);
            // This compares the step index, not the true distance, with the near radius, so on a
            // diagonal the cost starts farther out than along an axis.
            if (i > Config.radiationNearZoneRadius) {
                remaining *= distanceTransmission;
            }
            if (state.m_60815_()) {
                // Example: resistance 6, scale 10 and cap 50 give shielding 50 after the cap, so
                // the ray is multiplied by 100/150, about 0.67.
                double shielding = Math.min(
                        state.m_60734_().m_7325_() * Config.radiationAbsorptionScale,
                        Config.radiationAbsorptionCap);
                remaining *= SOLID_SHIELDING_REFERENCE
                        / (SOLID_SHIELDING_REFERENCE + shielding);
            }
            // Stopping here avoids walking the rest of a ray that can no longer count.
            if (remaining <= Config.radiationSearchBudget) {
                return 0.0;
            }
        }
        return remaining;
    }

    private RadiationCalc() {}
}
