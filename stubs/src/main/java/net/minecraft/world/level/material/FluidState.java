// Stand-in for Minecraft's net.minecraft.world.level.material.FluidState.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid fluid;
    private final int amount;

    // A state of `fluid` holding `amount` eighths of a block; a null fluid is the empty state.
    public FluidState(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = fluid == null ? 0 : amount;
    }

    public boolean m_192917_(Fluid other) { return fluid != null && fluid == other; }
    public int m_76186_() { return amount; }
    public boolean isEmpty() { return fluid == null; }
}
