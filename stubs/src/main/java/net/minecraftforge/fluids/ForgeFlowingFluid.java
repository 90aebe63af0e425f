// Stand-in for Forge's net.minecraftforge.fluids.ForgeFlowingFluid.
package net.minecraftforge.fluids;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;

/** A flowing fluid defined by a Properties: its type, its source and flowing forms, block and bucket. */
public abstract class ForgeFlowingFluid extends FlowingFluid {
    protected final Properties properties;

    protected ForgeFlowingFluid(Properties properties) { this.properties = properties; }

    // The fluid's block in its default state, level 0: a source.
    @Override public BlockState sourceBlock() { return properties.block.get().m_49966_(); }

    public static class Properties {
        private final Supplier<? extends FluidType> fluidType;
        private final Supplier<? extends Fluid> still;
        private final Supplier<? extends Fluid> flowing;
        private Supplier<? extends LiquidBlock> block;
        private Supplier<? extends Item> bucket;
        private int slopeFindDistance = 4;
        private int levelDecreasePerBlock = 1;
        private int tickRate = 5;

        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.fluidType = fluidType;
            this.still = still;
            this.flowing = flowing;
        }

        public Properties block(Supplier<? extends LiquidBlock> block) { this.block = block; return this; }

        public Properties bucket(Supplier<? extends Item> bucket) { this.bucket = bucket; return this; }

        public Properties slopeFindDistance(int slopeFindDistance) { this.slopeFindDistance = slopeFindDistance; return this; }

        public Properties levelDecreasePerBlock(int levelDecreasePerBlock) { this.levelDecreasePerBlock = levelDecreasePerBlock; return this; }

        public Properties tickRate(int tickRate) { this.tickRate = tickRate; return this; }
    }

    public static class Source extends ForgeFlowingFluid {
        /**
         * Empty body: Forge's Source reports every state as a source with amount 8.
         */
        public Source(Properties properties) { super(properties); }
    }

    public static class Flowing extends ForgeFlowingFluid {
        /**
         * Empty body: Forge's Flowing adds the LEVEL property, reads its amount from it and is
         * never a source.
         */
        public Flowing(Properties properties) { super(properties); }
    }
}
