// Stand-in for Minecraft's net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

// The integrated server of the stand-in host: one flat overworld, its players, 20 ticks a second.
public class MinecraftServer {
    private static final int VIEW_DISTANCE = 2; // chunks kept loaded around spawn and each player, each way
    private final Path gameDir;
    private final List<ServerPlayer> players = new ArrayList<>();
    private ServerLevel overworld;
    private Commands commands;
    private int tickCount;

    public MinecraftServer(Path gameDir) {
        this.gameDir = gameDir;
    }

    // Tags and recipes from data, the overworld (a plains-like biome: rain falls as rain), the commands, the chunks around spawn.
    public void start() {
        TagLoader.bind(BuiltInRegistries.f_256975_, Registries.f_256747_, "blocks");
        TagLoader.bind(BuiltInRegistries.f_257033_, Registries.f_256913_, "items");
        RecipeManager recipes = new RecipeManager();
        recipes.loadFromData();
        Biome plains = new Biome(true, 0.8F);
        overworld = new ServerLevel(this, new RegistryAccess() {}, recipes, FeatureFlags.f_244280_.m_247355_(),
                new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256952_, ResourceLocation.parse("plains")), plains));
        commands = new Commands();
        overworld.loadChunksAround(overworld.getSpawnPos(), VIEW_DISTANCE);
    }

    public Path getGameDir() { return gameDir; }
    public ServerLevel m_129783_() { return overworld; }
    public List<ServerPlayer> getPlayers() { return players; }
    public Commands m_129892_() { return commands; }
    public int m_129921_() { return tickCount; }

    // A player joins at the spawn.
    public ServerPlayer addPlayer(String name) {
        ServerPlayer player = new ServerPlayer(overworld, name);
        BlockPos spawn = overworld.getSpawnPos();
        player.m_6034_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5);
        overworld.m_7967_(player);
        players.add(player);
        overworld.loadChunksAround(spawn, VIEW_DISTANCE);
        return player;
    }

    // One game tick: ServerTickEvent START, the level, chunks loading around the players and unloading behind them, ServerTickEvent END.
    public void tickServer(BooleanSupplier hasTimeLeft) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        tickCount++;
        overworld.tick(hasTimeLeft);
        for (ServerPlayer player : List.copyOf(players)) overworld.loadChunksAround(player.m_20183_(), VIEW_DISTANCE);
        overworld.unloadChunksLeftBehind(players, VIEW_DISTANCE);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    public void stop() { overworld.unload(); }
}
