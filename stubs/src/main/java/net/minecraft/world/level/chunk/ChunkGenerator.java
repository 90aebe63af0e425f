// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator: the features new chunks are decorated with.
package net.minecraft.world.level.chunk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagLoader;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraftforge.registries.RegistryManager;

public class ChunkGenerator {
    private record Decoration(GenerationStep.Decoration step, Set<ResourceLocation> biomes, PlacedFeature feature) {}

    private final List<Decoration> decorations = new ArrayList<>();

    // Data's forge:add_features biome modifiers, by step: placed feature -> configured feature -> registered Feature.
    // Features the stand-in has no Feature for (the game's own, e.g. minecraft:ore) are not run.
    @SuppressWarnings("unchecked")
    public ChunkGenerator() {
        Map<ResourceLocation, Set<ResourceLocation>> biomeTags = TagLoader.load("worldgen/biome");
        Map<ResourceLocation, List<JsonElement>> placed = ResourceManager.listJson("worldgen/placed_feature");
        Map<ResourceLocation, List<JsonElement>> configured = ResourceManager.listJson("worldgen/configured_feature");
        ResourceManager.listJson("forge/biome_modifier").forEach((id, packs) -> {
            JsonObject modifier = last(packs);
            if (!modifier.get("type").getAsString().equals("forge:add_features")) return;
            String biomes = modifier.get("biomes").getAsString();
            Set<ResourceLocation> biomeIds = biomes.startsWith("#")
                    ? biomeTags.getOrDefault(ResourceLocation.parse(biomes.substring(1)), Set.of()) : Set.of(ResourceLocation.parse(biomes));
            GenerationStep.Decoration step = GenerationStep.Decoration.valueOf(modifier.get("step").getAsString().toUpperCase(Locale.ROOT));
            JsonElement features = modifier.get("features");
            for (JsonElement featureId : features.isJsonArray() ? features.getAsJsonArray().asList() : List.of(features)) {
                JsonObject placedJson = last(placed.get(ResourceLocation.parse(featureId.getAsString())));
                ResourceLocation configuredId = ResourceLocation.parse(placedJson.get("feature").getAsString());
                ResourceLocation type = ResourceLocation.parse(last(configured.get(configuredId)).get("type").getAsString());
                Feature<NoneFeatureConfiguration> feature = (Feature<NoneFeatureConfiguration>) RegistryManager.ACTIVE.getRegistry(Registries.f_256833_).getValue(type);
                if (feature == null) continue;
                List<PlacementModifier> placement = new ArrayList<>();
                placedJson.getAsJsonArray("placement").forEach(json -> placement.add(PlacementModifier.fromJson(json.getAsJsonObject())));
                // the mod's features take no configuration
                decorations.add(new Decoration(step, biomeIds, new PlacedFeature(new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256911_,
                        configuredId), new ConfiguredFeature<>(feature, NoneFeatureConfiguration.f_67816_)), placement)));
            }
        });
        decorations.sort(Comparator.comparing(Decoration::step));
    }

    private static JsonObject last(List<JsonElement> packs) { return packs.get(packs.size() - 1).getAsJsonObject(); }

    // Places each feature of the chunk's biome from the chunk's bottom corner, with a random seeded by chunk and feature.
    public void applyBiomeDecoration(WorldGenLevel level, LevelChunk chunk) {
        RandomSource random = RandomSource.m_216327_();
        BlockPos origin = new BlockPos(chunk.m_7697_().m_45604_(), chunk.m_7103_()[0].m_63017_(), chunk.m_7697_().m_45605_());
        for (int i = 0; i < decorations.size(); i++) {
            Decoration decoration = decorations.get(i);
            random.m_188584_(((long) chunk.m_7697_().x << 32 ^ chunk.m_7697_().z) * 31 + i);
            Predicate<BlockPos> inBiome = pos -> level.m_204166_(pos) instanceof Holder.Reference<?> biome
                    && decoration.biomes().contains(biome.key().location());
            decoration.feature().place(level, random, origin, inBiome);
        }
    }
}
