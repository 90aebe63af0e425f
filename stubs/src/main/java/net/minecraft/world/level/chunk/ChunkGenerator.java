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
    private final List<Map.Entry<Set<ResourceLocation>, PlacedFeature>> features = new ArrayList<>();

    // Data's forge:add_features biome modifiers (biomes by tag), by step: placed -> configured feature -> registered
    // Feature (the mod's take no configuration); the game's own, such as minecraft:ore, are not run.
    @SuppressWarnings("unchecked")
    public ChunkGenerator() {
        Map<ResourceLocation, Set<ResourceLocation>> biomeTags = TagLoader.load("worldgen/biome");
        Map<ResourceLocation, List<JsonElement>> placed = ResourceManager.listJson("worldgen/placed_feature"),
                configured = ResourceManager.listJson("worldgen/configured_feature");
        ResourceManager.listJson("forge/biome_modifier").values().stream().map(ChunkGenerator::last)
                .filter(json -> json.get("type").getAsString().equals("forge:add_features"))
                .sorted(Comparator.comparing(json -> GenerationStep.Decoration.valueOf(json.get("step").getAsString().toUpperCase(Locale.ROOT))))
                .forEach(modifier -> {
                    JsonObject placedJson = last(placed.get(ResourceLocation.parse(modifier.get("features").getAsString())));
                    ResourceLocation configuredId = ResourceLocation.parse(placedJson.get("feature").getAsString());
                    Feature<NoneFeatureConfiguration> feature = (Feature<NoneFeatureConfiguration>) RegistryManager.ACTIVE
                            .getRegistry(Registries.f_256833_).getValue(ResourceLocation.parse(last(configured.get(configuredId)).get("type").getAsString()));
                    if (feature == null) return;
                    List<PlacementModifier> placement = placedJson.getAsJsonArray("placement").asList().stream()
                            .map(json -> PlacementModifier.fromJson(json.getAsJsonObject())).toList();
                    features.add(Map.entry(biomeTags.get(ResourceLocation.parse(modifier.get("biomes").getAsString().substring(1))),
                            new PlacedFeature(new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256911_, configuredId),
                                    new ConfiguredFeature<>(feature, NoneFeatureConfiguration.f_67816_)), placement)));
                });
    }

    private static JsonObject last(List<JsonElement> packs) { return packs.get(packs.size() - 1).getAsJsonObject(); }

    // Places each feature from the chunk's bottom corner, with a random seeded by chunk and feature.
    public void applyBiomeDecoration(WorldGenLevel level, LevelChunk chunk) {
        RandomSource random = RandomSource.m_216327_();
        BlockPos origin = new BlockPos(chunk.m_7697_().m_45604_(), chunk.m_7103_()[0].m_63017_(), chunk.m_7697_().m_45605_());
        for (int i = 0; i < features.size(); i++) {
            Set<ResourceLocation> biomes = features.get(i).getKey();
            random.m_188584_(((long) chunk.m_7697_().x << 32 ^ chunk.m_7697_().z) * 31 + i);
            features.get(i).getValue().place(level, random, origin,
                    pos -> level.m_204166_(pos) instanceof Holder.Reference<?> biome && biomes.contains(biome.key().location()));
        }
    }
}
