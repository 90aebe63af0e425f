/*
 * All tests share one game. The static block makes a temporary game directory and loads the mods
 * into it. The server and its single "Player" are kept in a static field, and player() always
 * hands back the first player in the list. tick() runs server and client in step, and every test
 * drives the world through it.
 */
package org.quasaria;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.ModLoader;

// Boots the mod once per test run through the stand-in host, as the game does; the server starts on first use.
public final class TestHost {
    public static final Path GAME_DIR;
    public static final ModLoader LOADER;
    private static MinecraftServer server;

    static {
        try {
            GAME_DIR = Files.createTempDirectory("radmod-game");
        } catch (java.io.IOException e) {
            // A static initializer cannot throw a checked exception, so the IOException is
            // wrapped. A failure here stops TestHost from initializing at all.
            throw new IllegalStateException(e);
        }
        LOADER = ModLoader.load(GAME_DIR);
    }

    /**
     * The method is synchronized so that two first calls at the same moment still create only one
     * server. After that, the null check returns the same instance every time.
     */
    public static synchronized MinecraftServer server() {
        if (server == null) {
            server = new MinecraftServer(GAME_DIR);
            server.start();
            // The client joins as the added player, which is why player() can rely on index 0.
            Minecraft.m_91087_().join(server.addPlayer("Player"));
        }
        return server;
    }

    public static ServerPlayer player() {
        return server().getPlayers().get(0);
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Within each step the server ticks first and the client second.
            server().tickServer(() -> true);
            Minecraft.m_91087_().tick();
        }
    }

    private TestHost() {
    }
}
