// Stand-in for Minecraft's net.minecraft.world.level.ClipContext.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    final Vec3 from, to;
    final Block block;
    final Fluid fluid;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
        this.fluid = fluid;
    }

    // Which block shape stops the ray: COLLIDER, the collision box.
    public enum Block {
        COLLIDER
    }

    // Which fluids stop the ray: NONE.
    public enum Fluid {
        NONE
    }
}
