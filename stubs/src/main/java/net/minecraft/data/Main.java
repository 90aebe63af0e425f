// Stand-in for Minecraft's net.minecraft.data.Main: the data run, as Forge starts it.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;
import net.minecraft.core.HolderLookup;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.loading.ModLoader;

public class Main {
    // Arguments: --output <dir>. Loads the mod, gathers its providers and runs them all (client and server data).
    public static void main(String[] args) throws IOException {
        int at = List.of(args).indexOf("--output");
        if (at < 0 || at + 1 >= args.length) throw new IllegalArgumentException("Usage: --output <dir>");
        Path gameDir = Files.createTempDirectory("datagen");
        try {
            ModLoader loader = ModLoader.load(gameDir);
            DataGenerator generator = new DataGenerator(Path.of(args[at + 1]));
            CompletableFuture<HolderLookup.Provider> lookup = CompletableFuture.completedFuture(new HolderLookup.Provider() {});
            loader.modBus().post(new GatherDataEvent(generator, lookup, true, true));
            generator.run();
        } finally {
            try (Stream<Path> files = Files.walk(gameDir)) {
                for (Path file : files.sorted(Comparator.reverseOrder()).toList()) Files.delete(file);
            }
        }
    }
}
