// Stand-in for Forge's net.minecraftforge.common.data.DatapackBuiltinEntriesProvider.
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;
import net.minecraftforge.common.world.ForgeBiomeModifiers;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryManager;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder datapackEntriesBuilder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.datapackEntriesBuilder = datapackEntriesBuilder;
        this.modIds = modIds;
    }

    // Writes each entry of the mods' namespaces to data/<namespace>/<registry dir>/<path>.json;
    // a registry outside "minecraft" keeps its namespace as a folder (forge/biome_modifier).
    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        // The lookup is awaited but never used to encode, unlike Forge, whose entries go through
        // registry codecs.
        return registries.thenCompose(lookup -> {
            List<CompletableFuture<?>> saves = new ArrayList<>();
            datapackEntriesBuilder.build().forEach((registry, entries) -> {
                ResourceLocation name = registry.location();
                PackOutput.PathProvider paths = output.m_245269_(PackOutput.Target.DATA_PACK,
                        name.getNamespace().equals("minecraft") ? name.m_135815_() : name.getNamespace() + "/" + name.m_135815_());
                entries.forEach((key, value) -> {
                    if (modIds.contains(key.location().getNamespace()))
                        saves.add(DataProvider.m_253162_(cache, encode(value), paths.m_245731_(key.location())));
                });
            });
            return CompletableFuture.allOf(saves.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String m_6055_() {
        return "Registries";
    }

    // The JSON form of the worldgen values the mod registers, as data packs hold them.
    private static JsonElement encode(Object value) {
        // Only the value types tested below have a form here, each written by hand, and any other
        // throws; Forge encodes every entry with its registry's codec, so any registered type is
        // written.
        JsonObject json = new JsonObject();
        if (value instanceof ConfiguredFeature<?, ?> feature) {
            ResourceLocation id = RegistryManager.ACTIVE.getRegistry(Registries.f_256833_).getKey(feature.feature());
            json.addProperty("type", feature.feature() == Feature.f_65731_ ? "minecraft:ore" : id.toString());
            json.add("config", encode(feature.config()));
        } else if (value instanceof PlacedFeature placed) {
            json.add("feature", holder(placed.feature()));
            JsonArray placement = new JsonArray();
            placed.placement().forEach(modifier -> placement.add(encode(modifier)));
            json.add("placement", placement);
        } else if (value instanceof ForgeBiomeModifiers.AddFeaturesBiomeModifier modifier) {
            json.addProperty("type", "forge:add_features");
            json.add("biomes", holders(modifier.biomes()));
            json.add("features", holders(modifier.features()));
            json.addProperty("step", modifier.step().name().toLowerCase(Locale.ROOT));
        } else if (value instanceof OreConfiguration ore) {
            JsonArray targets = new JsonArray();
            ore.targetStates.forEach(target -> {
                JsonObject t = new JsonObject();
                t.add("state", state(target.state));
                t.add("target", encode(target.target));
                targets.add(t);
            });
            json.add("targets", targets);
            json.addProperty("size", ore.size);
            json.addProperty("discard_chance_on_air_exposure", 0.0F); // what the two-argument constructor gives
        } else if (value instanceof TagMatchTest) {
            json.addProperty("predicate_type", "minecraft:tag_match");
            json.addProperty("tag", ((TagKey<?>) field(value, "tag")).location().toString());
        } else if (value instanceof CountPlacement) {
            json.addProperty("type", "minecraft:count");
            json.add("count", new JsonPrimitive((Integer) field(value, "count")));
        } else if (value instanceof InSquarePlacement) {
            json.addProperty("type", "minecraft:in_square");
        } else if (value instanceof HeightmapPlacement heightmap) {
            json.addProperty("type", "minecraft:heightmap");
            json.addProperty("heightmap", heightmap.heightmap);
        } else if (value instanceof BiomeFilter) {
            json.addProperty("type", "minecraft:biome");
        } else if (value instanceof HeightRangePlacement) {
            JsonObject height = new JsonObject();
            // The height is always written as a trapezoid from two anchors here, whereas the
            // game's codec writes whatever height provider the placement holds.
            height.addProperty("type", "minecraft:trapezoid");
            height.add("min_inclusive", anchor((VerticalAnchor) field(value, "minInclusive")));
            height.add("max_inclusive", anchor((VerticalAnchor) field(value, "maxInclusive")));
            json.addProperty("type", "minecraft:height_range");
            json.add("height", height);
        } else if (!(value instanceof NoneFeatureConfiguration)) {
            throw new IllegalArgumentException("No data pack form for " + value);
        }
        return json;
    }

    private static JsonObject anchor(VerticalAnchor anchor) {
        JsonObject json = new JsonObject();
        // Every anchor is written as absolute here; the game's codec also has above_bottom and
        // below_top forms.
        json.add("absolute", new JsonPrimitive((Integer) field(anchor, "y")));
        return json;
    }

    // {"Name": block id, "Properties": {name: value}}
    private static JsonObject state(BlockState state) {
        JsonObject json = new JsonObject(), properties = new JsonObject();
        json.addProperty("Name", ForgeRegistries.BLOCKS.getKey(state.m_60734_()).toString());
        state.getValues().forEach((property, v) ->
                properties.addProperty(property.getName(), v instanceof Enum<?> e ? e.name().toLowerCase(Locale.ROOT) : v.toString()));
        if (properties.size() > 0) json.add("Properties", properties);
        return json;
    }

    private static JsonElement holder(Holder<?> holder) {
        if (holder instanceof Holder.Reference<?> reference) return new JsonPrimitive(reference.key().location().toString());
        throw new IllegalArgumentException("Only registered entries can be referred to: " + holder);
    }

    // A tag as "#id", one entry as its id, several as a list.
    private static JsonElement holders(HolderSet<?> set) {
        if (set instanceof HolderSet.Named<?> named) return new JsonPrimitive("#" + named.key().location());
        if (set.contents().size() == 1) return holder(set.contents().get(0));
        JsonArray array = new JsonArray();
        set.contents().forEach(h -> array.add(holder(h)));
        return array;
    }

    // The worldgen stand-in classes keep these values private.
    private static Object field(Object owner, String name) {
        try {
            var field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + name + " of " + owner, e);
        }
    }
}
