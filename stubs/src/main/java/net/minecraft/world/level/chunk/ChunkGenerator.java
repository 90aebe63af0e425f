// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator: the features new chunks are decorated with.
package net.minecraft.world.level.chunk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagLoader;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraftforge.registries.RegistryManager;

public class ChunkGenerator {
    private record Decoration(Set<ResourceLocation> biomes, JsonArray placement, Feature<?> feature) {}

    private final List<Decoration> decorations = new ArrayList<>();

    // Data's forge:add_features biome modifiers (biomes by tag), by step: placed -> configured feature -> registered
    // Feature (the mod's take no configuration); the game's own, such as minecraft:ore, are not run.
    public ChunkGenerator() {
        Map<ResourceLocation, Set<ResourceLocation>> biomeTags = TagLoader.load("worldgen/biome");
        Map<ResourceLocation, List<JsonElement>> placed = ResourceManager.listJson("worldgen/placed_feature"),
                configured = ResourceManager.listJson("worldgen/configured_feature");
        ResourceManager.listJson("forge/biome_modifier").values().stream().map(ChunkGenerator::last)
                .filter(json -> json.get("type").getAsString().equals("forge:add_features"))
                .sorted(Comparator.comparing(json -> GenerationStep.Decoration.valueOf(json.get("step").getAsString().toUpperCase(Locale.ROOT))))
                .forEach(modifier -> {
                    JsonObject placedFeature = last(placed.get(ResourceLocation.parse(modifier.get("features").getAsString())));
                    JsonObject configuredFeature = last(configured.get(ResourceLocation.parse(placedFeature.get("feature").getAsString())));
                    Feature<?> feature = RegistryManager.ACTIVE.getRegistry(Registries.f_256833_)
                            .getValue(ResourceLocation.parse(configuredFeature.get("type").getAsString()));
                    if (feature != null) decorations.add(new Decoration(biomeTags.get(ResourceLocation.parse(modifier.get("biomes").getAsString()
                            .substring(1))), placedFeature.getAsJsonArray("placement"), feature));
                });
    }

    private static JsonObject last(List<JsonElement> packs) { return packs.get(packs.size() - 1).getAsJsonObject(); }

    // Each feature at the positions its placement gives from the chunk's bottom corner, with a random seeded by
    // chunk and feature.
    public void applyBiomeDecoration(WorldGenLevel level, LevelChunk chunk) {
        RandomSource random = RandomSource.m_216327_();
        for (int i = 0; i < decorations.size(); i++) {
            Decoration decoration = decorations.get(i);
            // Seeded only by the chunk coordinates and the feature index, with no world seed as
            // the game's decoration seed has, so a chunk is decorated alike in every world. Chunk
            // (1, 2), feature 3 gives ((1 << 32) ^ 2) * 31 + 3.
            random.m_188584_(((long) chunk.m_7697_().x << 32 ^ chunk.m_7697_().z) * 31 + i);
            Stream<BlockPos> positions = Stream.of(new BlockPos(chunk.m_7697_().m_45604_(), chunk.m_7103_()[0].m_63017_(), chunk.m_7697_().m_45605_()));
            for (JsonElement modifier : decoration.placement()) positions = place(modifier.getAsJsonObject(), positions, level, random, decoration.biomes());
            positions.forEach(pos -> decoration.feature().m_142674_(new FeaturePlaceContext<>(level, random, pos)));
        }
    }

    // The placement modifiers of the mod's placed features: each makes its own positions of every position.
    private static Stream<BlockPos> place(JsonObject modifier, Stream<BlockPos> positions, WorldGenLevel level, RandomSource random,
                                          Set<ResourceLocation> biomes) {
        return switch (modifier.get("type").getAsString()) {
            // The count must be a plain number here. The game also accepts a distribution object
            // in this place, which getAsInt rejects.
            case "minecraft:count" -> positions.flatMap(pos -> Stream.generate(() -> pos).limit(modifier.get("count").getAsInt()));
            case "minecraft:in_square" -> positions.map(pos -> pos.m_7918_(random.m_188503_(16), 0, random.m_188503_(16)));
            case "minecraft:heightmap" -> positions.map(pos -> new BlockPos(pos.m_123341_(), level.m_6924_(
                    Heightmap.Types.valueOf(modifier.get("heightmap").getAsString()), pos.m_123341_(), pos.m_123343_()), pos.m_123343_()));
            case "minecraft:height_range" -> positions.map(pos -> { // a trapezoid without plateau: most likely in the middle
                JsonObject height = modifier.getAsJsonObject("height");
                int min = height.getAsJsonObject("min_inclusive").get("absolute").getAsInt();
                int span = height.getAsJsonObject("max_inclusive").get("absolute").getAsInt() - min;
                // Ignores the height provider's type and draws any provider as the sum of two
                // draws, where the game's uniform provider gives every y alike. With min 0 and max
                // 10, this adds 0..5 and 0..5, so 5 is the likeliest y.
                return new BlockPos(pos.m_123341_(), min + random.m_188503_(span / 2 + 1) + random.m_188503_(span - span / 2 + 1), pos.m_123343_());
            });
            case "minecraft:biome" -> positions.filter(pos -> level.m_204166_(pos) instanceof Holder.Reference<?> biome
                    && biomes.contains(biome.key().location()));
            default -> throw new JsonParseException("Unknown placement modifier " + modifier.get("type"));
        };
    }
}
