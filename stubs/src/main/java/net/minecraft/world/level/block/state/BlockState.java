// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }

    public Block m_60734_() { return owner; }
    public boolean m_60713_(Block block) { return owner == block; }

    public boolean m_204336_(TagKey<Block> tag) {
        for (Block block : BuiltInRegistries.f_256975_.getTag(tag)) if (block == owner) return true;
        return false;
    }

    public boolean m_60795_() { return owner.properties.isAir; }
    public boolean isRandomlyTicking() { return owner.properties.isRandomlyTicking; }
    // What breaking it gives without loot tables: the block's item, unless it drops nothing.
    public ItemStack getDrop() {
        return owner.properties.noLootTable || owner.m_5456_() == null ? ItemStack.f_41583_ : new ItemStack(owner.m_5456_());
    }
    public boolean m_60815_() { return owner.properties.canOcclude; }
    public FluidState m_60819_() { return owner.getFluidState(this); }
    public boolean m_60710_(LevelReader level, BlockPos pos) { return owner.m_7898_(this, level, pos); }

    // The shape entities collide with; null when the block has no collision.
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        // Gives null for a block without collision, where the game returns an empty shape. The
        // shape query also gets a null context, where the game passes an empty one.
        return owner.hasCollision ? owner.m_5940_(this, level, pos, null) : null;
    }
}
