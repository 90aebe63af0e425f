// Stand-in for Minecraft's net.minecraft.data.PackOutput.
package net.minecraft.data;

import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    public PathProvider m_245269_(Target target, String kind) {
        return new PathProvider(outputFolder.resolve(target.directory), kind);
    }

    public enum Target {
        /**
         * Minecraft's PackOutput.Target also has REPORTS, writing to a reports folder; this stub
         * offers only the data and assets folders.
         */
        DATA_PACK("data"), RESOURCE_PACK("assets");

        final String directory;

        Target(String directory) {
            this.directory = directory;
        }
    }

    public static class PathProvider {
        private final Path root;
        private final String kind;

        PathProvider(Path root, String kind) {
            this.root = root;
            this.kind = kind;
        }

        public Path m_245731_(ResourceLocation id) {
            return root.resolve(id.getNamespace()).resolve(kind).resolve(id.m_135815_() + ".json");
        }
    }
}
