// Stand-in for Minecraft's net.minecraft.world.level.block.SnowLayerBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class SnowLayerBlock extends Block {
    public static final IntegerProperty f_56581_ = IntegerProperty.m_61631_("layers", 1, 8);

    /**
     * This stub has no per-layer shapes, survival check or melting, unlike Minecraft's snow layer.
     */
    public SnowLayerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_56581_, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_56581_); }
}
