/*
 * Writes one armour trim pattern JSON file for each of four ids into the data pack's trim_pattern
 * folder. run collects one save future per id through add and returns a future that completes when
 * all of them have finished.
 */
package org.quasaria.datagen;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

public final class ModTrimPatternProvider implements DataProvider {
    private final PackOutput.PathProvider output;

    public ModTrimPatternProvider(PackOutput packOutput) {
        // Resolves ids to JSON files in the data pack's trim_pattern directory.
        this.output = packOutput.m_245269_(PackOutput.Target.DATA_PACK, "trim_pattern");
    }

    /**
     * The saves list is created here and filled by add. If any save fails, the combined future
     * fails too.
     */
    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        List<CompletableFuture<?>> saves = new ArrayList<>();
        add(cache, saves, "communist");
        add(cache, saves, "reich");
        add(cache, saves, "hansa");
        add(cache, saves, "sparta");
        return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
    }

    private void add(CachedOutput cache, List<CompletableFuture<?>> saves, String id) {
        var json = new JsonObject();
        // For id "hansa", this gives asset_id radmod:hansa, template_item
        // radmod:hansa_armor_trim_smithing_template and translation key trim_pattern.radmod.hansa,
        // written as radmod:hansa.
        json.addProperty("asset_id", "radmod:" + id);
        json.addProperty("template_item", "radmod:" + id + "_armor_trim_smithing_template");
        var description = new JsonObject();
        description.addProperty("translate", "trim_pattern.radmod." + id);
        json.add("description", description);
        saves.add(DataProvider.m_253162_(
            cache,
            json,
            output.m_245731_(ResourceLocation.fromNamespaceAndPath("radmod", id))
        ));
    }

    /**
     * Labels this provider's output in the data generator's cache and log.
     */
    @Override
    public String m_6055_() {
        return "RadMod armor trim patterns";
    }
}
