// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.HeightmapPlacement.
package net.minecraft.world.level.levelgen.placement;

// Moves the position up to the named heightmap (a Heightmap.Types name, e.g. WORLD_SURFACE).
public class HeightmapPlacement extends PlacementModifier {
    public final String heightmap;

    /**
     * Takes a name string, where Minecraft takes Heightmap.Types.
     */
    public HeightmapPlacement(String heightmap) {
        this.heightmap = heightmap;
    }
}
