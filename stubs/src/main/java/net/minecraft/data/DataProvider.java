// Stand-in for Minecraft's net.minecraft.data.DataProvider.
package net.minecraft.data;

import com.google.common.hash.Hashing;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    CompletableFuture<?> m_213708_(CachedOutput output);

    String m_6055_();

    // Writes the JSON pretty-printed with keys sorted ("type", "parent", then alphabetical) through the cache.
    static CompletableFuture<?> m_253162_(CachedOutput output, JsonElement json, Path path) {
        // This runs on the common fork-join pool, whereas the game hands the task to its own
        // background executor.
        return CompletableFuture.runAsync(() -> {
            try {
                StringWriter text = new StringWriter();
                JsonWriter writer = new JsonWriter(text);
                writer.setIndent("  ");
                new GsonBuilder().disableHtmlEscaping().create().toJson(sorted(json), writer);
                writer.close();
                byte[] bytes = text.toString().getBytes(StandardCharsets.UTF_8);
                output.m_213871_(path, bytes, Hashing.sha1().hashBytes(bytes));
            } catch (IOException e) {
                throw new UncheckedIOException("Failed to save file to " + path, e);
            }
        });
    }

    private static JsonElement sorted(JsonElement json) {
        if (json.isJsonArray()) {
            JsonArray copy = new JsonArray();
            json.getAsJsonArray().forEach(e -> copy.add(sorted(e)));
            return copy;
        }
        if (!json.isJsonObject()) return json;
        Comparator<String> order = Comparator.comparingInt((String k) -> k.equals("type") ? 0 : k.equals("parent") ? 1 : 2)
                .thenComparing(Comparator.naturalOrder());
        JsonObject copy = new JsonObject();
        json.getAsJsonObject().entrySet().stream().sorted(Map.Entry.comparingByKey(order))
                .forEach(e -> copy.add(e.getKey(), sorted(e.getValue())));
        return copy;
    }
}
