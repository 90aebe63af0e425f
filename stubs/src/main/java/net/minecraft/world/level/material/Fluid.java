// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

public abstract class Fluid {
    // The block a full source of this fluid stands as in the world (what a bucket places).
    public abstract BlockState sourceBlock();
}
