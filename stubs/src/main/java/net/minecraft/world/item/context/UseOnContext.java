// Stand-in for Minecraft's net.minecraft.world.item.context.UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UseOnContext {
    protected final Level level;
    protected final Player player;
    protected final InteractionHand hand;
    protected final ItemStack itemStack;
    protected final BlockPos clickedPos;
    /**
     * Stores the clicked face, but unlike Minecraft's UseOnContext this stub offers no getter for
     * it or for the exact click location.
     */
    protected final Direction clickedFace;

    // The block clicked and its clicked face (the stand-in's hit result carries no getters).
    public UseOnContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockPos clickedPos, Direction clickedFace) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.itemStack = stack;
        this.clickedPos = clickedPos;
        this.clickedFace = clickedFace;
    }

    public BlockPos m_8083_() { return clickedPos; }
    public Player m_43723_() { return player; }
    public ItemStack m_43722_() { return itemStack; }
    public Level m_43725_() { return level; }
    public InteractionHand m_43724_() { return hand; }
    // Secondary use: the player is sneaking.
    public boolean m_7078_() { return player != null && player.m_6047_(); }
    public Direction m_8125_() { return player == null ? Direction.NORTH : player.m_6350_(); }
}
