// Stand-in for Minecraft's net.minecraft.commands.arguments.blocks.BlockInput.
package net.minecraft.commands.arguments.blocks;

import net.minecraft.world.level.block.state.BlockState;

/**
 * Only the state; no NBT.
 */
public class BlockInput {
    private final BlockState state;

    public BlockInput(BlockState state) { this.state = state; }

    public BlockState m_114669_() { return state; }
}
