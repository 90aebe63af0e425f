// Stand-in for Minecraft's net.minecraft.world.level.chunk.LevelChunk.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

// A 16-wide column of the level, from y -64 to 320 in sections of 16, and its block entities.
public class LevelChunk extends ChunkAccess {
    private static final int MIN_Y = -64;
    private final Level level;
    private final ChunkPos pos;
    /**
     * Always 24 sections from y -64, where the game sizes a chunk by its level's height.
     */
    private final LevelChunkSection[] sections = new LevelChunkSection[24];
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public LevelChunk(Level level, ChunkPos pos) {
        this.level = level;
        this.pos = pos;
        for (int i = 0; i < sections.length; i++) sections[i] = new LevelChunkSection(MIN_Y + i * 16);
    }

    public Level m_62953_() { return level; }
    public ChunkPos m_7697_() { return pos; }
    public LevelChunkSection[] m_7103_() { return sections; }
    public Map<BlockPos, BlockEntity> getBlockEntities() { return blockEntities; }

    private LevelChunkSection section(BlockPos pos) {
        int i = (pos.m_123342_() - MIN_Y) >> 4;
        return i >= 0 && i < sections.length ? sections[i] : null;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        LevelChunkSection section = section(pos);
        return section == null ? Blocks.f_50016_.m_49966_()
                : section.m_62982_(pos.m_123341_() & 15, pos.m_123342_() & 15, pos.m_123343_() & 15);
    }

    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }

    // Returns the state replaced, or null when nothing changed. The old block's onRemove runs on the
    // server (it drops the block entity when the block changes); a new entity block gets its block entity.
    public BlockState m_6978_(BlockPos pos, BlockState state, boolean moved) {
        LevelChunkSection section = section(pos);
        if (section == null) return null;
        BlockState old = section.setBlockState(pos.m_123341_() & 15, pos.m_123342_() & 15, pos.m_123343_() & 15, state);
        if (old == state) return null;
        BlockPos key = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        if (!level.f_46443_) old.m_60734_().m_6810_(old, level, key, state, moved);
        else if (old.m_60734_() != state.m_60734_()) removeBlockEntity(key);
        // Unlike the game's chunk, this never calls the new state's onPlace and updates no
        // heightmap or unsaved mark.
        if (!m_8055_(key).m_60713_(state.m_60734_())) return null;
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = blockEntities.get(key);
            if (blockEntity != null) {
                blockEntity.setBlockState(state);
            } else if ((blockEntity = entityBlock.m_142194_(key, state)) != null) {
                blockEntity.setLevel(level);
                blockEntities.put(key, blockEntity);
            }
        }
        return old;
    }
}
