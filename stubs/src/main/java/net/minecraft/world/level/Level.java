// Stand-in for Minecraft's net.minecraft.world.level.Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

// A world of one biome with the overworld's build height; chunks are made when first used.
public abstract class Level implements LevelAccessor, ICapabilityProvider {
    private static final int MIN_Y = -64, MAX_Y = 320;

    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final boolean f_46443_;
    private final RegistryAccess registryAccess;
    private final RecipeManager recipeManager;
    private final FeatureFlagSet enabledFeatures;
    private final Holder<Biome> biome;
    private final DamageSources damageSources = new DamageSources();
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final Map<Long, LevelChunk> savedChunks = new HashMap<>(); // unloaded chunks, as on disk
    private final List<Entity> entities = new ArrayList<>();
    protected long gameTime;
    protected float rainLevel;

    protected Level(boolean isClientSide, RegistryAccess registryAccess, RecipeManager recipeManager,
                    FeatureFlagSet enabledFeatures, Holder<Biome> biome) {
        this.f_46443_ = isClientSide;
        this.registryAccess = registryAccess;
        this.recipeManager = recipeManager;
        this.enabledFeatures = enabledFeatures;
        this.biome = biome;
    }

    public LevelChunk getChunk(int chunkX, int chunkZ) {
        LevelChunk chunk = chunks.get(chunkKey(chunkX, chunkZ));
        if (chunk == null) {
            LevelChunk saved = savedChunks.remove(chunkKey(chunkX, chunkZ));
            chunks.put(chunkKey(chunkX, chunkZ), chunk = saved != null ? saved : new LevelChunk(this, new ChunkPos(chunkX, chunkZ)));
            onChunkLoad(chunk, saved == null);
        }
        return chunk;
    }

    // A chunk was just made (fresh) or loaded back: the server fills a fresh one and tells the mods.
    protected void onChunkLoad(LevelChunk chunk, boolean fresh) {}

    // The chunk leaves memory, kept as saved until it is used again; returns it, or null if it was not loaded.
    protected LevelChunk unloadChunk(ChunkPos pos) {
        LevelChunk chunk = chunks.remove(chunkKey(pos.x, pos.z));
        if (chunk != null) savedChunks.put(chunkKey(pos.x, pos.z), chunk);
        return chunk;
    }

    public Collection<LevelChunk> getLoadedChunks() { return chunks.values(); }

    private static long chunkKey(int chunkX, int chunkZ) { return (long) chunkX & 0xFFFFFFFFL | ((long) chunkZ & 0xFFFFFFFFL) << 32; }

    public boolean m_46739_(BlockPos pos) {
        return pos.m_123342_() >= MIN_Y && pos.m_123342_() < MAX_Y
                && Math.abs(pos.m_123341_()) < 30_000_000 && Math.abs(pos.m_123343_()) < 30_000_000;
    }

    public boolean m_46749_(BlockPos pos) { return m_46739_(pos) && m_46805_(pos); }

    @Override public boolean m_46805_(BlockPos pos) { return chunks.containsKey(chunkKey(pos.m_123341_() >> 4, pos.m_123343_() >> 4)); }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Outside the bounds the game gives void air, while this stub gives plain air.
        if (!m_46739_(pos)) return Blocks.f_50016_.m_49966_();
        return getChunk(pos.m_123341_() >> 4, pos.m_123343_() >> 4).m_8055_(pos);
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return m_46739_(pos) ? getChunk(pos.m_123341_() >> 4, pos.m_123343_() >> 4).m_7702_(pos) : null;
    }

    public void removeBlockEntity(BlockPos pos) {
        if (m_46739_(pos)) getChunk(pos.m_123341_() >> 4, pos.m_123343_() >> 4).removeBlockEntity(pos);
    }

    // Flag 1 tells the six neighbours (neighborChanged); other flags concern clients and are not modelled.
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (!m_46739_(pos)) return false;
        BlockState old = getChunk(pos.m_123341_() >> 4, pos.m_123343_() >> 4).m_6978_(pos, state, (flags & 64) != 0);
        if (old == null) return false;
        if ((flags & 1) != 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighbour = pos.m_121945_(direction);
                BlockState neighbourState = m_8055_(neighbour);
                neighbourState.m_60734_().m_6861_(neighbourState, this, neighbour, state.m_60734_(), pos, false);
            }
        }
        // Unless flag 16, the neighbours' shapes follow (updateShape); one that turns to air drops what it gives.
        if ((flags & 16) == 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighbour = pos.m_121945_(direction);
                BlockState neighbourState = m_8055_(neighbour);
                BlockState shaped = neighbourState.m_60734_().m_7417_(neighbourState, direction.m_122424_(), state, this, neighbour, pos);
                // The game caps this chain of shape updates at a recursion depth of 512, but this
                // stub recurses with no cap.
                if (shaped != neighbourState && m_7731_(neighbour, shaped, flags & ~33) && shaped.m_60795_() && !f_46443_) {
                    Containers.m_18992_(this, neighbour.m_123341_() + 0.5, neighbour.m_123342_() + 0.5, neighbour.m_123343_() + 0.5, neighbourState.getDrop());
                }
            }
        }
        return true;
    }

    // The top of the column: one above the highest block that has collision or holds fluid.
    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // This stub ignores the type and uses one rule for every type. The game keeps a separate
        // height map per type, so that WORLD_SURFACE counts any non-air block.
        for (int y = MAX_Y - 1; y >= MIN_Y; y--) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = m_8055_(pos);
            if (state.getCollisionShape(this, pos) != null || !state.m_60819_().isEmpty()) return y + 1;
        }
        return MIN_Y;
    }

    // Open to the sky when no block from here up blocks light fully.
    public boolean m_45527_(BlockPos pos) {
        for (int y = Math.max(pos.m_123342_(), MIN_Y); y < MAX_Y; y++) {
            if (m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60815_()) return false;
        }
        return true;
    }

    public boolean m_276867_(BlockPos pos) {
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.m_121945_(direction);
            BlockState state = m_8055_(neighbour);
            // Only the neighbour's own signal counts here. The game also counts a solid neighbour
            // that is strongly powered from its other sides.
            if (state.m_60734_().getSignal(state, this, neighbour, direction) > 0) return true;
        }
        return false;
    }

    // Comparators are the listeners of this in the game; none is modelled.
    public void m_46717_(BlockPos pos, Block block) {}

    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // This stub ignores the interaction kind, which in the game decides whether and how blocks
        // break.
        Explosion explosion = new Explosion(this, source, x, y, z, radius);
        if (!f_46443_) explosion.explode();
        return explosion;
    }

    public void tickBlockEntities() {
        for (LevelChunk chunk : List.copyOf(chunks.values())) {
            for (Map.Entry<BlockPos, BlockEntity> entry : List.copyOf(chunk.getBlockEntities().entrySet())) {
                BlockEntity blockEntity = entry.getValue();
                BlockState state = blockEntity.m_58900_();
                if (chunk.m_7702_(entry.getKey()) == blockEntity && state.m_60734_() instanceof EntityBlock block) {
                    tick(block, entry.getKey(), state, blockEntity);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tick(EntityBlock block, BlockPos pos, BlockState state, T blockEntity) {
        BlockEntityTicker<T> ticker = block.m_142354_(this, state, (BlockEntityType<T>) blockEntity.getType());
        if (ticker != null) ticker.tick(this, pos, state, blockEntity);
    }

    public boolean m_7967_(Entity entity) {
        entity.onAddedToWorld();
        // This stub adds any entity and returns true. The game refuses one whose UUID is already
        // present.
        return entities.add(entity);
    }

    // The entities added to the level; the host ticks them and takes out the removed ones.
    public List<Entity> getAllEntities() { return entities; }

    public long m_46467_() { return gameTime; }
    public boolean m_46471_() { return rainLevel > 0.2F; }
    public void setRainLevel(float level) { this.rainLevel = level; }

    @Override public Holder<Biome> m_204166_(BlockPos pos) { return biome; }
    @Override public RegistryAccess m_9598_() { return registryAccess; }
    @Override public FeatureFlagSet m_246046_() { return enabledFeatures; }
    public RecipeManager m_7465_() { return recipeManager; }
    public DamageSources m_269111_() { return damageSources; }
    /**
     * This stub gives null even for a server-side level, where the game returns the running
     * server.
     */
    @Override public MinecraftServer m_7654_() { return null; }

    // Sounds go to the players around; the stand-in has no audio or network, so they are not kept.
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}

    @Override
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public enum ExplosionInteraction {
        BLOCK
    }
}
