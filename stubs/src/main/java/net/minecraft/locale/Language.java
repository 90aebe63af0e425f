// Stand-in for Minecraft's net.minecraft.locale.Language.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.packs.resources.ResourceManager;

// The English texts: every assets/<namespace>/lang/en_us.json on the class path, read once.
public class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    private Language() {
        ResourceManager.listJson("assets", "lang").forEach((id, files) -> {
            if (id.m_135815_().equals("en_us")) files.forEach(json -> json.getAsJsonObject().entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString())));
        });
    }

    public static synchronized Language getInstance() {
        if (instance == null) instance = new Language();
        return instance;
    }

    // The text for the key, or null when no language file has it.
    public String get(String key) { return table.get(key); }
}
