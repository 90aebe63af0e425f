// Stand-in for Minecraft's net.minecraft.data.loot.LootTableProvider.
package net.minecraft.data.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.AlternativesEntry;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.pathProvider = output.m_245269_(PackOutput.Target.DATA_PACK, "loot_tables");
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
    }

    // Writes data/<namespace>/loot_tables/<path>.json for every table the sub-providers give.
    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        Map<ResourceLocation, JsonObject> tables = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders)
            entry.provider().get().m_245126_((id, table) -> {
                if (tables.put(id, table(table, entry.paramSet(), id)) != null) throw new IllegalStateException("Duplicate loot table " + id);
            });
        // Throws on the first missing table; Minecraft gathers every problem, including loot table
        // validation that this stub never does, and throws once after logging them.
        for (ResourceLocation id : requiredTables)
            if (!tables.containsKey(id)) throw new IllegalStateException("Missing built-in table: " + id);
        return CompletableFuture.allOf(tables.entrySet().stream()
                .map(e -> DataProvider.m_253162_(cache, e.getValue(), pathProvider.m_245731_(e.getKey())))
                .toArray(CompletableFuture[]::new));
    }

    @Override
    public String m_6055_() {
        return "Loot Tables";
    }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {
    }

    private static JsonObject table(LootTable.Builder table, LootContextParamSet params, ResourceLocation id) {
        JsonObject json = new JsonObject();
        json.addProperty("type", params.name.toString());
        json.add("pools", list(table.pools, pool -> {
            JsonObject p = new JsonObject();
            p.add("rolls", number(pool.rolls));
            // Always 0.0 here; Minecraft writes the pool's own bonus rolls.
            p.addProperty("bonus_rolls", 0.0F);
            p.add("entries", list(pool.entries, LootTableProvider::entry));
            conditions(p, pool.conditions);
            return p;
        }));
        json.addProperty("random_sequence", id.toString());
        return json;
    }

    private static <T> JsonArray list(List<T> values, Function<T, JsonElement> encode) {
        JsonArray array = new JsonArray();
        values.forEach(v -> array.add(encode.apply(v)));
        return array;
    }

    private static JsonElement entry(LootPoolEntryContainer.Builder<?> entry) {
        JsonObject json = new JsonObject();
        if (entry instanceof LootItem item) {
            json.addProperty("type", "minecraft:item");
            json.addProperty("name", ForgeRegistries.ITEMS.getKey(item.item).toString());
            if (!item.functions.isEmpty()) json.add("functions", list(item.functions, LootTableProvider::function));
        } else if (entry instanceof AlternativesEntry alternatives) {
            json.addProperty("type", "minecraft:alternatives");
            json.add("children", list(alternatives.children, LootTableProvider::entry));
        } else throw new IllegalArgumentException("No loot table form for " + entry);
        conditions(json, entry.conditions);
        return json;
    }

    private static void conditions(JsonObject json, List<LootItemCondition.Builder> conditions) {
        if (!conditions.isEmpty()) json.add("conditions", list(conditions, LootTableProvider::condition));
    }

    private static JsonElement condition(LootItemCondition.Builder condition) {
        JsonObject json = new JsonObject();
        if (condition instanceof ExplosionCondition) {
            json.addProperty("condition", "minecraft:survives_explosion");
        } else if (condition instanceof LootItemRandomChanceCondition chance) {
            json.addProperty("condition", "minecraft:random_chance");
            json.addProperty("chance", chance.probability);
        } else if (condition instanceof LootItemBlockStatePropertyCondition.Builder state) {
            json.addProperty("condition", "minecraft:block_state_property");
            json.addProperty("block", ForgeRegistries.BLOCKS.getKey(state.block).toString());
            if (state.properties != null) {
                JsonObject properties = new JsonObject();
                state.properties.matchers.forEach((property, value) -> properties.addProperty(property.getName(), value));
                json.add("properties", properties);
            }
        } else if (condition instanceof MatchTool tool) {
            JsonObject levels = new JsonObject(), enchantment = new JsonObject(), predicate = new JsonObject();
            levels.addProperty("min", tool.minLevel);
            enchantment.addProperty("enchantment", tool.enchantment.toString());
            enchantment.add("levels", levels);
            predicate.add("enchantments", list(List.of(enchantment), e -> e));
            json.addProperty("condition", "minecraft:match_tool");
            json.add("predicate", predicate);
        } else throw new IllegalArgumentException("No loot table form for " + condition);
        return json;
    }

    private static JsonElement function(LootItemFunction.Builder function) {
        JsonObject json = new JsonObject();
        if (function instanceof ApplyExplosionDecay) {
            json.addProperty("function", "minecraft:explosion_decay");
        } else if (function instanceof ApplyBonusCount bonus) {
            json.addProperty("function", "minecraft:apply_bonus");
            json.addProperty("enchantment", enchantmentId(bonus.enchantment));
            json.addProperty("formula", bonus.formula);
        } else if (function instanceof SetItemCountFunction count) {
            json.addProperty("function", "minecraft:set_count");
            json.add("count", number(count.value));
            json.addProperty("add", false);
        } else throw new IllegalArgumentException("No loot table form for " + function);
        if (function instanceof LootItemConditionalFunction.Builder<?> conditional) conditions(json, conditional.conditions);
        return json;
    }

    // "enchantment.minecraft.fortune" -> "minecraft:fortune"
    private static String enchantmentId(Enchantment enchantment) {
        // Derived from the translation key, where Minecraft writes the enchantment's registry id;
        // the two agree only for keys of the form enchantment.<namespace>.<path>.
        return enchantment.m_44704_().substring("enchantment.".length()).replaceFirst("\\.", ":");
    }

    private static JsonElement number(NumberProvider number) {
        if (number instanceof ConstantValue constant) return new JsonPrimitive(constant.value);
        if (!(number instanceof UniformGenerator uniform)) throw new IllegalArgumentException("No loot table form for " + number);
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:uniform");
        json.add("min", number(uniform.min));
        json.add("max", number(uniform.max));
        return json;
    }
}
