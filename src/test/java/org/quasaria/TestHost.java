package org.quasaria;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.ModLoader;

// Boots the mod once per test run through the stand-in host, as the game does.
public final class TestHost {
    public static final Path GAME_DIR;
    public static final ModLoader LOADER;

    static {
        try {
            GAME_DIR = Files.createTempDirectory("radmod-game");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        LOADER = ModLoader.load(GAME_DIR);
    }

    private TestHost() {
    }
}
