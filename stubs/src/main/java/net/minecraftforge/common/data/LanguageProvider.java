// Stand-in for Forge's net.minecraftforge.common.data.LanguageProvider.
package net.minecraftforge.common.data;

import com.google.gson.JsonObject;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

public abstract class LanguageProvider implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    protected final String locale;
    public final Map<String, String> data = new TreeMap<>();

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    public void add(String key, String value) {
        if (data.put(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        data.clear();
        addTranslations();
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        // Writes the lang file even when no translation was added; Forge's LanguageProvider writes
        // nothing for an empty map.
        return DataProvider.m_253162_(cache, json, output.m_245269_(PackOutput.Target.RESOURCE_PACK, "lang")
                .m_245731_(ResourceLocation.fromNamespaceAndPath(modid, locale)));
    }

    @Override
    public String m_6055_() {
        return "Languages: " + locale;
    }
}
