// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.event.level.LevelEvent;

// A flat world: bedrock at y -64, two dirt, grass on top.
public class ServerLevel extends Level implements WorldGenLevel {
    private static final int RANDOM_TICK_SPEED = 3; // the randomTickSpeed game rule's default
    private final MinecraftServer server;
    private boolean raining;
    private Set<ChunkPos> playerChunks = Set.of(); // the chunks within the view distance of a player, last tick
    private final ChunkGenerator generator = new ChunkGenerator();
    private final Set<LevelChunk> undecorated = new HashSet<>();

    public ServerLevel(MinecraftServer server, RegistryAccess registryAccess, RecipeManager recipeManager,
                       FeatureFlagSet enabledFeatures, Holder<Biome> biome) {
        super(false, registryAccess, recipeManager, enabledFeatures, biome);
        this.server = server;
    }

    @Override public MinecraftServer m_7654_() { return server; }

    @Override
    protected void onChunkLoad(LevelChunk chunk, boolean fresh) {
        Block[] layers = {Blocks.BEDROCK, Blocks.DIRT, Blocks.DIRT, Blocks.GRASS_BLOCK};
        LevelChunkSection bottom = chunk.m_7103_()[0];
        for (int y = 0; fresh && y < layers.length; y++) {
            for (int i = 0; i < 256; i++) bottom.setBlockState(i & 15, y, i >> 4, layers[y].m_49966_());
        }
        if (fresh) undecorated.add(chunk);
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(this, chunk));
    }

    // Loads the chunks up to `radius` chunks away from pos's chunk, then decorates the new ones among them
    // (their features may reach into the next chunks, which are decorated when they come in range).
    public void loadChunksAround(BlockPos pos, int radius) {
        List<LevelChunk> around = new ArrayList<>();
        for (ChunkPos chunkPos : chunksAround(pos, radius)) around.add(getChunk(chunkPos.x, chunkPos.z));
        for (LevelChunk chunk : around) if (undecorated.remove(chunk)) generator.applyBiomeDecoration(this, chunk);
    }

    // Chunks the players had within `radius` and have no more unload, unless within `radius` of the spawn.
    public void unloadChunksLeftBehind(List<ServerPlayer> players, int radius) {
        Set<ChunkPos> kept = new HashSet<>(chunksAround(getSpawnPos(), radius)), viewed = new HashSet<>();
        for (ServerPlayer player : players) viewed.addAll(chunksAround(player.m_20183_(), radius));
        kept.addAll(viewed);
        for (ChunkPos pos : playerChunks) {
            LevelChunk chunk = kept.contains(pos) ? null : unloadChunk(pos);
            if (chunk != null) MinecraftForge.EVENT_BUS.post(new ChunkEvent.Unload(this, chunk));
        }
        playerChunks = viewed;
    }

    private static List<ChunkPos> chunksAround(BlockPos pos, int radius) {
        List<ChunkPos> around = new ArrayList<>();
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) around.add(new ChunkPos((pos.m_123341_() >> 4) + x, (pos.m_123343_() >> 4) + z));
        }
        return around;
    }

    // Where players appear: on top of the column at 0, 0.
    public BlockPos getSpawnPos() { return new BlockPos(0, m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 0, 0), 0); }

    // The rain level follows, by 0.01 a tick.
    public void setRaining(boolean raining) { this.raining = raining; }

    // One game tick: time, weather, random ticks, block entities, entities (the dead and removed leave).
    public void tick(BooleanSupplier hasTimeLeft) {
        gameTime++;
        rainLevel = Math.max(0.0F, Math.min(1.0F, rainLevel + (raining ? 0.01F : -0.01F)));
        for (LevelChunk chunk : List.copyOf(getLoadedChunks())) randomTick(chunk);
        tickBlockEntities();
        for (Entity entity : List.copyOf(getAllEntities())) {
            if (!entity.m_213877_()) entity.m_8119_();
            if (!(entity instanceof Player) && !entity.m_6084_()) entity.m_146870_();
            if (entity.m_213877_()) removeEntity(entity);
        }
    }

    // A few random blocks in each non-empty section get their random tick, if they take one.
    private void randomTick(LevelChunk chunk) {
        for (LevelChunkSection section : chunk.m_7103_()) {
            if (section.m_188008_()) continue;
            for (int i = 0; i < RANDOM_TICK_SPEED; i++) {
                BlockPos pos = new BlockPos(chunk.m_7697_().m_45604_() + f_46441_.m_188503_(16),
                        section.m_63017_() + f_46441_.m_188503_(16), chunk.m_7697_().m_45605_() + f_46441_.m_188503_(16));
                BlockState state = m_8055_(pos);
                if (state.isRandomlyTicking()) state.m_60734_().m_213898_(state, this, pos, f_46441_);
            }
        }
    }

    void removeEntity(Entity entity) {
        getAllEntities().remove(entity);
        entity.onRemovedFromWorld();
        entity.invalidateCaps();
    }

    // The server stops: each chunk unloads, then the level.
    public void unload() {
        for (LevelChunk chunk : List.copyOf(getLoadedChunks())) MinecraftForge.EVENT_BUS.post(new ChunkEvent.Unload(this, chunk));
        getLoadedChunks().clear();
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(this));
    }

    // Particles are sent to the players near by; returns how many got them (no player is connected here).
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        return 0;
    }
}
