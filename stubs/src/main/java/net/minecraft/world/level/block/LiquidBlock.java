// Stand-in for Minecraft's net.minecraft.world.level.block.LiquidBlock.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    public static final IntegerProperty LEVEL = IntegerProperty.m_61631_("level", 0, 15);
    private final Supplier<? extends FlowingFluid> fluid;

    public LiquidBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties) {
        super(properties);
        this.fluid = fluid;
        m_49959_(f_49792_.m_61090_().m_61124_(LEVEL, 0));
    }

    // Level 0 is a source (8 eighths); 1..7 flow with 8 - level eighths; 8 and up are falling, full.
    @Override
    protected FluidState getFluidState(BlockState state) {
        int level = state.m_61143_(LEVEL);
        // Builds a plain amount on each call, whereas Minecraft returns cached states that tell
        // source from flowing and mark levels 8 and up as falling.
        return new FluidState(fluid.get(), level == 0 || level >= 8 ? 8 : 8 - level);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(LEVEL); }
}
