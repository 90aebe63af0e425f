/*
 * Keeps each server level's RadiationWorldIndex in step with the world. Chunks are added and
 * removed as they load and unload, and block placement, breaking and fluid placement report the
 * new state at the changed position. Pending rebuilds are processed at the end of each server
 * tick. A level unload discards that level's index and also clears its mobs from RadiationEvents.
 */
package org.quasaria.event;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.quasaria.RadiationWorldIndex;

@Mod.EventBusSubscriber(modid = "radmod")
public final class RadiationIndexEvents {
    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        // Only server levels and full LevelChunk instances are indexed; other chunk types are
        // ignored.
        if (!(event.getLevel() instanceof ServerLevel level) || !(event.getChunk() instanceof LevelChunk chunk)) {
            return;
        }
        RadiationWorldIndex.get(level).addChunk(chunk);
    }

    @SubscribeEvent
    public static void onChunkUnload(ChunkEvent.Unload event) {
        if (!(event.getLevel() instanceof ServerLevel level) || !(event.getChunk() instanceof LevelChunk chunk)) {
            return;
        }
        RadiationWorldIndex.get(level).removeChunk(chunk);
    }

    @SubscribeEvent
    public static void onLevelUnload(LevelEvent.Unload event) {
        if (event.getLevel() instanceof ServerLevel level) {
            RadiationWorldIndex.unload(level);
            RadiationEvents.clearLevel(level);
        }
    }

    /**
     * Lowest priority combined with the cancel check means the index records only placements that
     * every other handler let through.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBlockPlaced(BlockEvent.EntityPlaceEvent event) {
        if (event.isCanceled() || !(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        RadiationWorldIndex.get(level).onBlockChanged(event.getPos(), event.getPlacedBlock());
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBlockBroken(BlockEvent.BreakEvent event) {
        if (event.isCanceled() || !(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        // A break reports Blocks.f_50016_.m_49966_() as the new state at the broken position.
        RadiationWorldIndex.get(level).onBlockChanged(event.getPos(), Blocks.f_50016_.m_49966_());
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onFluidPlaced(BlockEvent.FluidPlaceBlockEvent event) {
        if (event.isCanceled() || !(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        // Fluid placement reports the state the fluid leaves at that position.
        RadiationWorldIndex.get(level).onBlockChanged(event.getPos(), event.getNewState());
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // Runs once per server tick, in the END phase only.
        RadiationWorldIndex.processPendingRebuilds();
    }

    private RadiationIndexEvents() {
    }
}
