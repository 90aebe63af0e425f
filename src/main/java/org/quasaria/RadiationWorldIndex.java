/*
 * Holds, for each ServerLevel, the packed positions of emitters and decon blocks for each indexed
 * chunk, plus a short-lived cache of computed values keyed by packed center and radius. addChunk
 * and removeChunk maintain the chunk entries, onBlockChanged keeps them current block by block,
 * and forEachSource and forEachDecon answer sphere queries by visiting only the chunks under the
 * sphere. Adding or removing a chunk clears the whole cache, while a block change evicts only the
 * results whose sphere contains it.
 */
package org.quasaria;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.LongConsumer;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;

import org.quasaria.other.ModBlocks;
import org.quasaria.other.RadiationCalc;

// Per server level: the packed positions of radiation sources and decon blocks in each loaded chunk,
// so that RadiationCalc visits only those instead of scanning the sphere, and its recent results.
public final class RadiationWorldIndex {
    /**
     * Guarded by the class lock, because WeakHashMap is not thread-safe; get, unload and
     * onRadiationConfigChanged are all synchronized.
     */
    private static final Map<ServerLevel, RadiationWorldIndex> INDEXES = new WeakHashMap<>();
    /**
     * A concurrent set, so processPendingRebuilds can drain it without taking the class lock.
     */
    private static final Set<RadiationWorldIndex> PENDING_REBUILDS = ConcurrentHashMap.newKeySet();

    private final ServerLevel level;
    /**
     * Keyed by chunkKey of the chunk coordinates; it holds only chunks passed to addChunk and not
     * yet removed.
     */
    private final Long2ObjectMap<ChunkEntry> chunks = new Long2ObjectOpenHashMap<>();
    private final Map<CacheKey, CachedRadiation> cache = new ConcurrentHashMap<>();

    private RadiationWorldIndex(ServerLevel level) {
        this.level = level;
    }

    public static synchronized RadiationWorldIndex get(ServerLevel level) {
        return INDEXES.computeIfAbsent(level, RadiationWorldIndex::new);
    }

    public static synchronized void unload(ServerLevel level) {
        RadiationWorldIndex index = INDEXES.remove(level);
        if (index != null) {
            // Without this, processPendingRebuilds would still rescan the chunks of the dropped
            // index.
            PENDING_REBUILDS.remove(index);
        }
    }

    // Emissions and decon blocks come from the config: every index is rescanned at the next server tick end.
    public static synchronized void onRadiationConfigChanged() {
        for (RadiationWorldIndex index : INDEXES.values()) {
            // Cleared at once, so values computed from the old emissions are not returned before
            // the rescan.
            index.cache.clear();
            PENDING_REBUILDS.add(index);
        }
    }

    public static void processPendingRebuilds() {
        // Snapshots the set and removes exactly those entries, so an index queued while the loop
        // runs stays queued for the next call and is not lost.
        List<RadiationWorldIndex> pending = new ArrayList<>(PENDING_REBUILDS);
        PENDING_REBUILDS.removeAll(pending);
        for (RadiationWorldIndex index : pending) {
            // Copied first because addChunk puts a new entry into this same map while it is being
            // walked; each rescan replaces the entry, so positions that no longer qualify drop
            // out.
            for (ChunkEntry entry : new ArrayList<>(index.chunks.values())) {
                index.addChunk(entry.chunk);
            }
        }
    }

    public void addChunk(LevelChunk chunk) {
        ChunkEntry entry = new ChunkEntry(chunk);
        int minX = chunk.m_7697_().m_45604_();
        int minZ = chunk.m_7697_().m_45605_();
        for (LevelChunkSection section : chunk.m_7103_()) {
            // Sections that are null or for which m_188008_ holds are skipped without reading any
            // block.
            if (section == null || section.m_188008_()) {
                continue;
            }
            int minY = section.m_63017_();
            // Visits all 4096 positions of the section, 16 per axis, offsetting local x, y and z
            // by the chunk's minimum x and z and the section's minY.
            for (int y = 0; y < 16; y++) {
                for (int z = 0; z < 16; z++) {
                    for (int x = 0; x < 16; x++) {
                        entry.update(BlockPos.m_121882_(minX + x, minY + y, minZ + z), section.m_62982_(x, y, z));
                    }
                }
            }
        }
        // Shifting the block minimum right by 4 gives the chunk coordinate, e.g. minX 48 gives 3
        // and minX -16 gives -1; put replaces any earlier entry for that chunk.
        chunks.put(chunkKey(minX >> 4, minZ >> 4), entry);
        cache.clear();
    }

    public void removeChunk(LevelChunk chunk) {
        if (chunks.remove(chunkKey(chunk.m_7697_().m_45604_() >> 4, chunk.m_7697_().m_45605_() >> 4)) != null) {
            // Cleared only when an entry was actually removed, so dropping a chunk that was never
            // indexed keeps the cache.
            cache.clear();
        }
    }

    public void onBlockChanged(BlockPos pos, BlockState state) {
        ChunkEntry entry = chunks.get(chunkKey(pos.m_123341_() >> 4, pos.m_123343_() >> 4));
        if (entry != null) {
            // Changes in chunks that are not indexed are ignored here; the next addChunk scan of
            // that chunk picks them up.
            entry.update(pos.m_121878_(), state);
        }
        // Evicts each cached result whose m_123331_ from its center to pos is at most radius
        // squared; results whose sphere does not contain pos stay valid.
        cache.keySet().removeIf(key -> BlockPos.m_122022_(key.center).m_123331_(pos) <= (double) key.radius * key.radius);
    }

    public void forEachSource(BlockPos center, int radius, LongConsumer consumer) {
        forEach(center, radius, false, consumer);
    }

    public void forEachDecon(BlockPos center, int radius, LongConsumer consumer) {
        forEach(center, radius, true, consumer);
    }

    public Double getCachedRadiation(BlockPos center, int radius) {
        CachedRadiation cached = cache.get(new CacheKey(center.m_121878_(), radius));
        // A hit needs an age below radiationCacheTicks: with 20, a value stored at game time 100
        // is returned up to time 119 but not from 120. Stale entries stay in the map until they
        // are overwritten or cleared.
        if (cached == null || level.m_46467_() - cached.gameTime >= Config.radiationCacheTicks) {
            return null;
        }
        return cached.value;
    }

    public void cacheRadiation(BlockPos center, int radius, double value) {
        // With a limit of 0 or less nothing is stored, since getCachedRadiation could never return
        // it.
        if (Config.radiationCacheTicks > 0) {
            cache.put(new CacheKey(center.m_121878_(), radius), new CachedRadiation(value, level.m_46467_()));
        }
    }

    private void forEach(BlockPos center, int radius, boolean decon, LongConsumer consumer) {
        // The cast comes before the multiplication so large radii cannot overflow int; 50000
        // squared, for example, exceeds Integer.MAX_VALUE.
        double radiusSq = (double) radius * radius;
        // Visits every chunk column under the square from center minus radius to center plus
        // radius; >> 4 floors, so x -5 with radius 8 gives chunks -1 through 0. The square covers
        // more than the sphere, so the distance filter below is still needed.
        for (int cx = (center.m_123341_() - radius) >> 4; cx <= (center.m_123341_() + radius) >> 4; cx++) {
            for (int cz = (center.m_123343_() - radius) >> 4; cz <= (center.m_123343_() + radius) >> 4; cz++) {
                ChunkEntry entry = chunks.get(chunkKey(cx, cz));
                // Chunks missing from the index contribute nothing, so a sphere that reaches into
                // unloaded land finds no sources there.
                if (entry == null) {
                    continue;
                }
                // toLongArray copies the set, so the consumer can change the index without
                // breaking this loop.
                for (long packed : (decon ? entry.decons : entry.sources).toLongArray()) {
                    if (BlockPos.m_122022_(packed).m_123331_(center) <= radiusSq) {
                        consumer.accept(packed);
                    }
                }
            }
        }
    }

    private static long chunkKey(int chunkX, int chunkZ) {
        // The low 32 bits hold chunkX and the high 32 bits hold chunkZ; the mask stops a negative
        // chunkX from sign-extending into the Z half, so (-1, 2) packs to 0x00000002FFFFFFFF.
        return (long) chunkX & 0xFFFFFFFFL | ((long) chunkZ & 0xFFFFFFFFL) << 32;
    }

    private static final class ChunkEntry {
        /**
         * Kept so processPendingRebuilds can rescan this chunk.
         */
        private final LevelChunk chunk;
        private final LongSet sources = new LongOpenHashSet();
        private final LongSet decons = new LongOpenHashSet();

        private ChunkEntry(LevelChunk chunk) {
            this.chunk = chunk;
        }

        // Reactor controllers are always sources: their emission changes while they run.
        private void update(long packed, BlockState state) {
            // Each call adds pos to or removes it from both sets, so a source replaced by a plain
            // block leaves the index, and one position can sit in both sets.
            if (RadiationCalc.getEmission(state) > 0.0 || state.m_60713_(ModBlocks.REACTOR_CONTROLLER.get())) {
                sources.add(packed);
            } else {
                sources.remove(packed);
            }
            if (state.m_60713_(ModBlocks.DECON_BLOCK.get())) {
                decons.add(packed);
            } else {
                decons.remove(packed);
            }
        }
    }

    private record CacheKey(long center, int radius) {
    }

    private record CachedRadiation(double value, long gameTime) {
    }
}
