/*
 * Reads JSON files from the test classpath and checks chosen values in each. The values come from
 * blockstates, models, language files, tags, recipes, advancements, loot tables, Curios slots,
 * trim patterns and world generation. One recipe is also run through the mod's own serializer,
 * which needs the mods loaded by TestHost first.
 */
package org.quasaria.datagen;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;

import org.junit.jupiter.api.Test;
import org.quasaria.TestHost;
import org.quasaria.other.ModItems;
import org.quasaria.recipe.MushroomCookingRecipe;

// The build's data run wrote these files into the classes; one file of each provider is checked.
class DataGenerationTest {
    /**
     * The path is resolved from the classpath root. A missing file fails with a message naming the
     * path rather than a null error. The stream is closed by try-with-resources.
     */
    private static JsonObject json(String path) throws IOException {
        try (InputStream in = DataGenerationTest.class.getResourceAsStream("/" + path)) {
            assertNotNull(in, path + " was not generated");
            // The file is read as UTF-8, which the Russian string checked below depends on.
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String string(JsonObject json, String key) {
        // A missing key makes get return null, so the test ends with an exception rather than an
        // assertion failure.
        return json.get(key).getAsString();
    }

    @Test
    void clientProvidersWriteBlockstatesModelsAndLanguages() throws IOException {
        JsonObject kitchen = json("assets/radmod/blockstates/mushroom_kitchen.json").getAsJsonObject("variants");
        // Eight variants means four facings times the two lit values.
        assertEquals(8, kitchen.size());
        assertEquals("radmod:block/mushroom_kitchen_on", string(kitchen.getAsJsonObject("facing=east,lit=true"), "model"));
        // East is rotated 90 around y, while north carries no y and keeps the model's own
        // orientation.
        assertEquals(90, kitchen.getAsJsonObject("facing=east,lit=true").get("y").getAsInt());
        assertFalse(kitchen.getAsJsonObject("facing=north,lit=false").has("y"));

        JsonObject cluster = json("assets/radmod/models/block/metro_mushroom_block_3.json");
        assertEquals("minecraft:cutout", string(cluster, "render_type"));
        // The three-mushroom cluster model must use the cutout render type and have 6 elements.
        assertEquals(6, cluster.getAsJsonArray("elements").size());

        JsonObject geiger = json("assets/radmod/models/item/geiger_counter.json");
        assertEquals("minecraft:item/generated", string(geiger, "parent"));
        assertEquals("radmod:item/geiger_counter", string(geiger.getAsJsonObject("textures"), "layer0"));

        assertEquals("Geiger Counter", string(json("assets/radmod/lang/en_us.json"), "item.radmod.geiger_counter"));
        assertEquals("Счётчик Гейгера", string(json("assets/radmod/lang/ru_ru.json"), "item.radmod.geiger_counter"));
    }

    @Test
    void serverProvidersWriteTagsRecipesAndLootTables() throws IOException {
        assertTrue(json("data/minecraft/tags/blocks/mineable/pickaxe.json").getAsJsonArray("values").toString().contains("\"radmod:lead_ore\""));
        // The list is compared as raw JSON text, so the order matters: lead ore first, then
        // deepslate lead ore.
        assertEquals("[\"radmod:lead_ore\",\"radmod:deepslate_lead_ore\"]", json("data/forge/tags/items/ores/lead.json").get("values").toString());
        assertEquals(4, json("data/radmod/tags/items/mushrooms.json").getAsJsonArray("values").size());

        JsonObject stew = json("data/radmod/recipes/metro_mushroom_stew.json");
        assertEquals("radmod:mushroom_cooking", string(stew, "type"));
        // Reading TestHost.LOADER forces TestHost's static set-up, so the mod loader exists before
        // the serializer parses the recipe below.
        assertNotNull(TestHost.LOADER);
        // The generated JSON is fed back through the mod's own serializer. It must come out with 4
        // entries in m_7527_() and the stew as the item of m_8043_(null).
        Recipe<?> cooking = new MushroomCookingRecipe.Serializer().m_6729_(ResourceLocation.fromNamespaceAndPath("radmod", "metro_mushroom_stew"), stew);
        assertEquals(4, cooking.m_7527_().size());
        assertSame(ModItems.METRO_MUSHROOM_STEW.get(), cooking.m_8043_(null).m_41720_());

        JsonObject plate = json("data/radmod/recipes/lead_plate.json");
        assertEquals("minecraft:crafting_shaped", string(plate, "type"));
        assertEquals(2, plate.getAsJsonObject("result").get("count").getAsInt());
        assertEquals("minecraft:smithing_trim", string(json("data/radmod/recipes/communist_smithing_trim.json"), "type"));
        // The smelting recipe is written under the minecraft namespace, and its result is stored
        // as a plain string.
        assertEquals("radmod:lead_ingot", string(json("data/minecraft/recipes/lead_ingot_from_smelting_raw_lead.json"), "result"));
        assertEquals("[\"radmod:lead_plate\"]", json("data/radmod/advancements/recipes/misc/lead_plate.json").getAsJsonObject("rewards").get("recipes").toString());

        JsonObject ore = json("data/radmod/loot_tables/blocks/lead_ore.json");
        assertEquals("minecraft:block", string(ore, "type"));
        // The path goes through the first pool, its first entry and that entry's children. The
        // second child must be the raw lead drop.
        JsonArray choices = ore.getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject().getAsJsonArray("children");
        assertEquals("radmod:raw_lead", string(choices.get(1).getAsJsonObject(), "name"));
    }

    @Test
    void curiosTrimAndWorldgenDataAreWritten() throws IOException {
        assertTrue(json("data/radmod/curios/slots/head.json").get("add_cosmetic").getAsBoolean());
        JsonObject entities = json("data/radmod/curios/entities/entities.json");
        // The Curios entity file must list the player and the zombie, both getting the head slot.
        assertEquals("[\"minecraft:player\",\"minecraft:zombie\"]", entities.get("entities").toString());
        assertEquals("[\"head\"]", entities.get("slots").toString());

        assertEquals("radmod:communist_armor_trim_smithing_template", string(json("data/radmod/trim_pattern/communist.json"), "template_item"));

        JsonObject ore = json("data/radmod/worldgen/configured_feature/lead_ore.json");
        assertEquals("minecraft:ore", string(ore, "type"));
        assertEquals(8, ore.getAsJsonObject("config").get("size").getAsInt());
        JsonObject placed = json("data/radmod/worldgen/placed_feature/mushroom_placed.json");
        assertEquals("radmod:metro_mushroom_block", string(placed, "feature"));
        // The placed mushroom feature must point at the metro mushroom block feature and have 3
        // placement modifiers.
        assertEquals(3, placed.getAsJsonArray("placement").size());
        JsonObject modifier = json("data/radmod/forge/biome_modifier/add_mushroom.json");
        assertEquals("forge:add_features", string(modifier, "type"));
        // The biome modifier adds the feature to every biome tagged overworld, in the vegetal
        // decoration step.
        assertEquals("#minecraft:is_overworld", string(modifier, "biomes"));
        assertEquals("vegetal_decoration", string(modifier, "step"));
    }
}
