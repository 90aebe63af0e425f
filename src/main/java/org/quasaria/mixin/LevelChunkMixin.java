/*
 * Hooks every return of LevelChunk.setBlockState so that server-side block changes reach the
 * per-level RadiationWorldIndex, which receives the position and the new state once the chunk has
 * stored it.
 */
package org.quasaria.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

import org.quasaria.RadiationWorldIndex;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LevelChunk.class)
public abstract class LevelChunkMixin {
    @Inject(method = "setBlockState", at = @At("RETURN"))
    private void radmod$updateRadiationIndex(
            BlockPos pos,
            BlockState state,
            boolean moved,
            CallbackInfoReturnable<BlockState> callback
    ) {
        LevelChunk self = (LevelChunk) (Object) this;
        // A null return value is treated as nothing to report, and chunks whose m_62953_ level is
        // not a ServerLevel are ignored.
        if (callback.getReturnValue() == null || !(self.m_62953_() instanceof ServerLevel level)) {
            return;
        }
        RadiationWorldIndex.get(level).onBlockChanged(pos, state);
    }
}
