/*
 * Hurts players who stand out in snowfall unless a gas mask protects them. Every 20 ticks on the
 * server, for players not passing m_7500_ or m_5833_, isSnowingOn tests the player's position. A
 * protecting mask absorbs the check and is consumed; otherwise the player takes DAMAGE and a sound
 * plays at their position.
 */
package org.quasaria.event;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.quasaria.Config;
import org.quasaria.item.GasMaskItem;

@Mod.EventBusSubscriber(modid = "radmod")
public class SnowSuffocationHandler {

    /**
     * With 20 ticks between checks, an unprotected player takes 1.0 damage per check while
     * exposed.
     */
    private static final int CHECK_INTERVAL = 20;
    private static final float DAMAGE = 1.0F;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        Level level = player.m_9236_();
        if (!Config.enableSnowSuffocation || level.f_46443_) return;
        if (player.m_7500_() || player.m_5833_()) return;
        if (player.f_19797_ % CHECK_INTERVAL != 0) return;

        BlockPos playerPos = player.m_20183_();
        if (!isSnowingOn(level, playerPos)) return;

        // A protecting mask returns before damage, so each snowy check costs one tryConsume
        // instead of health.
        if (GasMaskItem.isProtecting(player)) {
            GasMaskItem.tryConsume(player);
            return;
        }

        player.m_6469_(player.m_269291_().m_269109_(), DAMAGE);
        level.m_5594_(null, playerPos, SoundEvents.f_144205_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    /**
     * True only when the level's m_46471_ check passes, the m_45527_ check at pos passes, and the
     * biome at pos reports SNOW precipitation there.
     */
    private static boolean isSnowingOn(Level level, BlockPos pos) {
        if (!level.m_46471_()) return false;
        if (!level.m_45527_(pos)) return false;
        Biome biome = level.m_204166_(pos).m_203334_();
        return biome.m_264600_(pos) == Biome.Precipitation.SNOW;
    }
}
