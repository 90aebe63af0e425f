// Stand-in for Minecraft's net.minecraft.world.level.levelgen.Heightmap.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        /**
         * Two of Minecraft's six types, in another order, so ordinals differ.
         */
        MOTION_BLOCKING_NO_LEAVES, WORLD_SURFACE
    }
}
