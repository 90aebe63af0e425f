// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacementModifier.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public abstract class PlacementModifier {
    // The positions this modifier makes of one; inBiome tells the biomes the feature is added to.
    public abstract Stream<BlockPos> getPositions(WorldGenLevel level, RandomSource random, BlockPos pos, Predicate<BlockPos> inBiome);

    // The data pack form, as the mod's placed features hold it.
    public static PlacementModifier fromJson(JsonObject json) {
        JsonObject height = json.getAsJsonObject("height");
        return switch (json.get("type").getAsString()) {
            case "minecraft:count" -> CountPlacement.m_191628_(json.get("count").getAsInt());
            case "minecraft:in_square" -> InSquarePlacement.m_191715_();
            case "minecraft:heightmap" -> new HeightmapPlacement(json.get("heightmap").getAsString());
            case "minecraft:height_range" -> HeightRangePlacement.m_191692_(
                    VerticalAnchor.m_158922_(height.getAsJsonObject("min_inclusive").get("absolute").getAsInt()),
                    VerticalAnchor.m_158922_(height.getAsJsonObject("max_inclusive").get("absolute").getAsInt()));
            case "minecraft:biome" -> BiomeFilter.m_191561_();
            default -> throw new JsonParseException("Unknown placement modifier " + json.get("type"));
        };
    }
}
