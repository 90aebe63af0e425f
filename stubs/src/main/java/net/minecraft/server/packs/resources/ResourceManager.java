// Stand-in for Minecraft's net.minecraft.server.packs.resources.ResourceManager: the data on the class path.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    // Each data/<namespace>/<dir>/<path>.json on the class path by <namespace>:<path>, one element per pack holding it.
    public static Map<ResourceLocation, List<JsonElement>> listJson(String dir) { return listJson("data", dir); }

    // The same under another top folder of the packs (assets for the client's).
    public static Map<ResourceLocation, List<JsonElement>> listJson(String top, String dir) {
        Map<ResourceLocation, List<JsonElement>> found = new TreeMap<>();
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources(top))) {
                URI uri = url.toURI();
                if (uri.getScheme().equals("jar")) {
                    try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException ignored) {}
                }
                List<Path> namespaces;
                try (Stream<Path> list = Files.list(Path.of(uri))) { namespaces = list.toList(); }
                for (Path namespace : namespaces) {
                    Path root = namespace.resolve(dir);
                    if (!Files.isDirectory(root)) continue;
                    try (Stream<Path> files = Files.walk(root)) {
                        for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                            String path = root.relativize(file).toString();
                            // A file that is not valid JSON throws out of the whole call here;
                            // Minecraft's JSON data loaders log such a file and skip it.
                            found.computeIfAbsent(ResourceLocation.fromNamespaceAndPath(namespace.getFileName().toString().replace("/", ""),
                                    path.substring(0, path.length() - 5)), id -> new ArrayList<>()).add(JsonParser.parseString(Files.readString(file)));
                        }
                    }
                }
            }
        } catch (java.io.IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Reading " + top + "/*/" + dir + " failed", e);
        }
        return found;
    }
}
