// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

// What the player does in the world, as the server carries out the client's actions.
public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    private boolean blocked(ItemStack stack) { return stack.m_41619_() || player.m_36335_().m_41519_(stack.m_41720_()); }

    // Right-click in the air: RightClickItem (cancelled: nothing more), then the item's use; the stack it
    // gives back goes into the hand. An item with a use duration finishes as the player ticks.
    public InteractionResult useItem(InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (player.m_5833_() || blocked(stack)) return InteractionResult.PASS;
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand))) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(player.m_9236_(), player, hand);
        ItemStack after = result.m_19095_();
        if (after != stack || after.m_41619_()) player.m_21008_(hand, after.m_41619_() ? ItemStack.f_41583_ : after);
        return result.m_19089_();
    }

    // Right-click on a block's face: the block's use (skipped when sneaking with something in hand), else the
    // item's useOn. A block placed that way is announced by EntityPlaceEvent; cancelled, block and item go back.
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos, Direction face) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        ItemStack stack = player.m_21120_(hand);
        if (player.m_5833_()) return InteractionResult.PASS;
        boolean handsFull = !player.m_21120_(InteractionHand.MAIN_HAND).m_41619_() || !player.m_21120_(InteractionHand.OFF_HAND).m_41619_();
        if (!(player.m_6047_() && handsFull)) {
            BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), face, pos, false);
            InteractionResult result = state.m_60734_().m_6227_(state, level, pos, player, hand, hit);
            if (result.m_19077_()) return result;
        }
        if (blocked(stack)) return InteractionResult.PASS;
        UseOnContext context = new UseOnContext(level, player, hand, stack, pos, face);
        if (!(stack.m_41720_() instanceof BlockItem)) return stack.m_41720_().m_6225_(context);
        BlockPos target = new BlockPlaceContext(context).m_8083_();
        BlockState before = level.m_8055_(target);
        int count = stack.m_41613_();
        InteractionResult result = stack.m_41720_().m_6225_(context);
        BlockState placed = level.m_8055_(target);
        if (placed != before && MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, target, placed))) {
            level.m_7731_(target, before, 2);
            stack.m_41764_(count);
            return InteractionResult.FAIL;
        }
        return result;
    }

    // Breaking: BreakEvent (cancelled: nothing), then the block goes (its onRemove runs) and, unless in
    // creative, its drop falls at its place as an item entity.
    public boolean destroyBlock(BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (player.m_5833_() || state.m_60795_() || MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos))) return false;
        if (!level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3)) return false;
        if (!player.m_7500_()) Containers.m_18992_(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, state.getDrop());
        return true;
    }

    // After death: a new player at the spawn, in the same game mode, replaces this one; PlayerEvent.Clone
    // (wasDeath) lets mods copy their data from the old one, whose capabilities are invalidated.
    public ServerPlayer respawn() {
        ServerLevel level = (ServerLevel) player.m_9236_();
        level.removeEntity(player);
        level.m_7654_().getPlayers().remove(player);
        ServerPlayer fresh = level.m_7654_().addPlayer(player.m_5446_().getString());
        fresh.m_143403_(player.gameType());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, player, true));
        if (Minecraft.m_91087_() != null) Minecraft.m_91087_().respawn(fresh);
        return fresh;
    }
}
