// Stand-in for Minecraft's net.minecraft.world.level.chunk.LevelChunkSection.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

// A 16x16x16 cube of a chunk; x, y, z are local coordinates (0..15).
public class LevelChunkSection {
    private final int bottomBlockY;
    private BlockState[] states;
    private int nonAirBlocks;

    public LevelChunkSection(int bottomBlockY) { this.bottomBlockY = bottomBlockY; }

    public int m_63017_() { return bottomBlockY; }
    public boolean m_188008_() { return nonAirBlocks == 0; }

    public BlockState m_62982_(int x, int y, int z) {
        BlockState state = states == null ? null : states[(y << 8) | (z << 4) | x];
        return state == null ? Blocks.f_50016_.m_49966_() : state;
    }

    // Returns the state that was there.
    public BlockState setBlockState(int x, int y, int z, BlockState state) {
        if (states == null) states = new BlockState[4096];
        BlockState old = m_62982_(x, y, z);
        states[(y << 8) | (z << 4) | x] = state;
        nonAirBlocks += (state.m_60795_() ? 0 : 1) - (old.m_60795_() ? 0 : 1);
        return old;
    }
}
