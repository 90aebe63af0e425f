// Stand-in for Minecraft's net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

// The integrated server of the stand-in host: one flat overworld, its players, 20 ticks a second.
public class MinecraftServer {
    private final Path gameDir;
    private final List<ServerPlayer> players = new ArrayList<>();
    private ServerLevel overworld;
    private int tickCount;

    public MinecraftServer(Path gameDir) {
        this.gameDir = gameDir;
    }

    public Path getGameDir() { return gameDir; }

    public ServerLevel m_129783_() { return overworld; }

    public List<ServerPlayer> getPlayers() { return players; }

    public int m_129921_() { return tickCount; }

    // Counts a server tick; the host ticks the levels and fires the tick events around it.
    public void tickServer(BooleanSupplier hasTimeLeft) { tickCount++; }
}
