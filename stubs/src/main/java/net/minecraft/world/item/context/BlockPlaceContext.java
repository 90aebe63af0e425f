// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockPlaceContext extends UseOnContext {
    private boolean replaceClicked;

    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockPos clickedPos, Direction clickedFace) {
        super(level, player, hand, stack, clickedPos, clickedFace);
        BlockState clicked = level.m_8055_(clickedPos);
        this.replaceClicked = clicked.m_60734_().m_6864_(clicked, this);
    }

    public BlockPlaceContext(UseOnContext context) {
        this(context.level, context.player, context.hand, context.itemStack, context.clickedPos, context.clickedFace);
    }

    // The clicked block itself when it can be replaced, else the block next to the clicked face.
    @Override public BlockPos m_8083_() { return replaceClicked ? clickedPos : clickedPos.m_121945_(clickedFace); }

    public boolean m_7059_() {
        BlockState target = level.m_8055_(m_8083_());
        return replaceClicked || target.m_60734_().m_6864_(target, this);
    }
}
