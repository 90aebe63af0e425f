// Stand-in for Minecraft's net.minecraft.data.DataGenerator.
package net.minecraft.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataGenerator {
    private final Path outputFolder;
    private final Map<String, DataProvider> providers = new LinkedHashMap<>();

    public DataGenerator(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    public PackOutput getPackOutput() {
        return new PackOutput(outputFolder);
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run && providers.putIfAbsent(provider.m_6055_(), provider) != null)
            throw new IllegalStateException("Duplicate provider: " + provider.m_6055_());
        return provider;
    }

    // Runs the providers in the order they were added, each to the end of its writes.
    public void run() {
        // Writes every file outright, with no hash cache skipping unchanged output as Minecraft's
        // data generator keeps.
        CachedOutput output = (path, data, hash) -> {
            Files.createDirectories(path.getParent());
            Files.write(path, data);
        };
        providers.values().forEach(provider -> provider.m_213708_(output).join());
    }
}
