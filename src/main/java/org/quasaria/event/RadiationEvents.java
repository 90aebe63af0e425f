/*
 * Turns ambient radiation into an accumulated dose and status effects for players and mobs on the
 * server. Players are handled in their own end-of-tick event every radiationCheckIntervalTicks.
 * Mobs are only enqueued from their tick, staggered by entity id, and a server-tick loop drains up
 * to mobRadiationChecksPerTick of them, scaling each dose by the real ticks since that mob's last
 * check. MOB_QUEUE, QUEUED_MOBS and LAST_MOB_CHECK are shared by these handlers and are emptied
 * when mob radiation is off, or per level through clearLevel.
 */
package org.quasaria.event;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.quasaria.CapabilityHandler;
import org.quasaria.Config;
import org.quasaria.item.GasMaskItem;
import org.quasaria.item.HazmatArmorItem;
import org.quasaria.other.ModBlocks;
import org.quasaria.other.ModEffects;
import org.quasaria.other.ModNetworking;
import org.quasaria.other.RadiationCalc;

@Mod.EventBusSubscriber(modid = "radmod")
public final class RadiationEvents {
    /**
     * Mobs awaiting a check, served first in, first out by onServerTick.
     */
    private static final Queue<LivingEntity> MOB_QUEUE = new ArrayDeque<>();
    /**
     * Identity set mirroring MOB_QUEUE membership, so a mob that is already waiting is not queued
     * twice.
     */
    private static final Set<LivingEntity> QUEUED_MOBS = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * Server tick of each mob's last processing. Weak keys let an entry go once nothing else
     * references the entity.
     */
    private static final Map<LivingEntity, Long> LAST_MOB_CHECK = new WeakHashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent e) {
        if (e.phase != TickEvent.Phase.END) return;

        Player p = e.player;
        Level level = p.m_9236_();
        // The client side does nothing here; dose values reach it through syncRadiation from the
        // server.
        if (level.f_46443_) {
            return;
        }

        // With radiation off, the ambient value is zeroed every tick while the stored dose is left
        // unchanged. Zero is sent to the client only on ticks divisible by 20.
        if (!Config.enableRadiation) {
            CapabilityHandler.get(p).ifPresent(rad -> {
                rad.setAmbient(0.0);
            });
            if (p instanceof ServerPlayer sp && (p.f_19797_ % 20 == 0)) {
                ModNetworking.syncRadiation(sp, 0.0);
            }
            return;
        }

        // Players passing m_7500_ or m_5833_ get the same treatment: ambient is zeroed and the
        // dose is untouched.
        if (p.m_7500_() || p.m_5833_()) {
            CapabilityHandler.get(p).ifPresent(rad -> {
                rad.setAmbient(0.0);
            });
            if (p instanceof ServerPlayer sp && (p.f_19797_ % 20 == 0)) {
                ModNetworking.syncRadiation(sp, 0.0);
            }
            return;
        }

        int interval = Config.radiationCheckIntervalTicks;
        // Only ticks that are a multiple of the interval continue, so the config value must be
        // positive.
        if (p.f_19797_ % interval != 0) return;

        CapabilityHandler.get(p).ifPresent(rad -> {
            double rawAmbient = getPlayerAmbientRadiation(p);
            double effectiveAmbient = applyProtection(p, rawAmbient);
            rad.setAmbient(effectiveAmbient);

            // Seconds covered by one check. With an interval of 40 ticks and an effective ambient
            // of 3, the dose grows by 3 × 2.0 = 6.
            double dt = interval / 20.0D;

            if (effectiveAmbient > 0.0D) {
                rad.addDose(effectiveAmbient * dt);
            }

            // Decay keys off the raw value. If armor cuts a nonzero ambient down to zero, the dose
            // neither grows nor decays.
            if (rawAmbient <= 0.0D) {
                rad.addDose(-Config.doseDecayPerSecond * dt);
            }

            BlockPos pos = p.m_20183_();
            // A decon block at the feet or the block beneath lowers the dose, even in a check
            // where ambient is also adding to it.
            if (level.m_8055_(pos).m_60713_(ModBlocks.DECON_BLOCK.get()) || level.m_8055_(pos.m_7495_()).m_60713_(ModBlocks.DECON_BLOCK.get())) {
                rad.addDose(-Config.deconDosePerSecond * dt);
            }

            // Immunity is applied last, so it overrides every adjustment made above in this check.
            if (p.m_21023_(ModEffects.RAD_IMMUNITY.get())) {
                rad.setDose(0.0D);
            }

            // Effects use the dose after all adjustments, and the client receives the
            // post-protection ambient.
            if (p instanceof ServerPlayer sp) {
                applyRadiationEffects(sp, rad.getDose());
                ModNetworking.syncRadiation(sp, effectiveAmbient);
            }
        });
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent e) {
        LivingEntity entity = e.getEntity();
        // Players are left to onPlayerTick, and only server levels are considered.
        if (entity instanceof Player || !(entity.m_9236_() instanceof ServerLevel level)) return;
        if (!Config.enableRadiation || !Config.enableMobRadiation || entity.m_21222_()) return;

        int interval = Config.radiationCheckIntervalTicks;
        // Adding the entity id spreads mobs across the interval. With an interval of 20, the mob
        // with id 7 is enqueued on ticks where its tick count modulo 20 is 13.
        if (((entity.f_19797_ + entity.m_19879_()) % interval) != 0) return;

        // add returns false for a mob that is still waiting, so each mob holds at most one queue
        // slot.
        if (QUEUED_MOBS.add(entity)) {
            // Seeds the last-check time one interval back so the first processing counts at least
            // one interval. An existing timestamp is kept.
            LAST_MOB_CHECK.putIfAbsent(entity, (long) level.m_7654_().m_129921_() - interval);
            MOB_QUEUE.add(entity);
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent e) {
        if (e.phase != TickEvent.Phase.END) return;
        // Turning mob radiation off drops all pending work and all timestamps.
        if (!Config.enableRadiation || !Config.enableMobRadiation) {
            MOB_QUEUE.clear();
            QUEUED_MOBS.clear();
            LAST_MOB_CHECK.clear();
            return;
        }

        // At most this many mobs are processed per tick. The rest wait, and their longer wait is
        // folded into elapsedTicks when they are served.
        int budget = Config.mobRadiationChecksPerTick;
        long now = e.getServer().m_129921_();
        while (budget-- > 0 && !MOB_QUEUE.isEmpty()) {
            LivingEntity entity = MOB_QUEUE.remove();
            QUEUED_MOBS.remove(entity);
            // Mobs that fail any liveness, world or loaded-position check are dropped along with
            // their timestamp.
            if (!entity.m_6084_() || entity.m_213877_() || !entity.isAddedToWorld() || !(entity.m_9236_() instanceof ServerLevel level) || !level.m_46805_(entity.m_20183_())) {
                LAST_MOB_CHECK.remove(entity);
                continue;
            }
            processMobRadiation(entity, level, now);
        }
    }

    private static void processMobRadiation(LivingEntity entity, ServerLevel level, long now) {
        // put records now and returns the previous check time, and Math.max keeps the gap at one
        // tick or more. For example, a mob seeded at 980 when enqueued on tick 1000 with an
        // interval of 20, then served on tick 1003, gets 23 elapsed ticks and a dt of 1.15
        // seconds.
        Long last = LAST_MOB_CHECK.put(entity, now);
        long elapsedTicks = last == null ? Config.radiationCheckIntervalTicks : Math.max(1L, now - last);

        CapabilityHandler.get(entity).ifPresent(rad -> {
            BlockPos pos = entity.m_20183_();
            // Mobs use a config search radius and add full emission at their feet. They get
            // neither the half-weight block-below term nor the decon check that players get.
            double rawAmbient = RadiationCalc.getAmbientRadiation(level, pos, Config.mobRadiationSearchRadius);
            double emissionAtFeet = RadiationCalc.getEmission(level, pos);
            if (emissionAtFeet > 0.0D) {
                rawAmbient += emissionAtFeet;
            }

            double effectiveAmbient = applyProtection(entity, rawAmbient);
            rad.setAmbient(effectiveAmbient);

            double dt = elapsedTicks / 20.0D;
            if (effectiveAmbient > 0.0D) {
                rad.addDose(effectiveAmbient * dt);
            } else if (rawAmbient <= 0.0D) {
                rad.addDose(-Config.doseDecayPerSecond * dt);
            }

            if (entity.m_21023_(ModEffects.RAD_IMMUNITY.get())) {
                rad.setDose(0.0D);
            }

            applyRadiationEffects(entity, rad.getDose());
        });
    }

    public static double applyProtection(LivingEntity entity, double ambient) {
        return calculateProtectedRadiation(entity, ambient, true);
    }

    public static double previewProtection(LivingEntity entity, double ambient) {
        return calculateProtectedRadiation(entity, ambient, false);
    }

    /**
     * Hazmat armor reduces first, then an active gas mask subtracts a flat
     * gasMaskReductionPerSecond. For example, if armor leaves ambient 10 at 4 and the reduction is
     * 1.5, the result is 2.5. Non-positive input returns 0 before any item is touched, and the
     * result is clamped at 0.
     */
    private static double calculateProtectedRadiation(LivingEntity entity, double ambient, boolean consumeResources) {
        if (ambient <= 0.0D) {
            return 0.0D;
        }

        double remaining = HazmatArmorItem.applyProtection(entity, ambient);

        if (remaining > 0.0D && Config.gasMaskReductionPerSecond > 0.0D) {
            if (GasMaskItem.isProtecting(entity)) {
                remaining -= Config.gasMaskReductionPerSecond;
                // Only applyProtection reaches tryConsume; previewProtection returns the same
                // value without using up the mask.
                if (consumeResources) {
                    GasMaskItem.tryConsume(entity);
                }
            }
        }

        return Math.max(0.0D, remaining);
    }

    /**
     * Adds full emission at the feet and half the emission of the block below to the area value.
     * For ambient 2, below 4 and feet 0, the result is 4.
     */
    public static double getPlayerAmbientRadiation(Player p) {
        Level level = p.m_9236_();
        BlockPos pos = p.m_20183_();
        double ambient = RadiationCalc.getAmbientRadiation(level, pos);
        double blockBelowEmission = RadiationCalc.getEmission(level, pos.m_7495_());
        double playerFeetEmission = RadiationCalc.getEmission(level, pos);
        if (blockBelowEmission > 0.0D) {
            ambient += blockBelowEmission * 0.5D;
        }
        if (playerFeetEmission > 0.0D) {
            ambient += playerFeetEmission;
        }
        return Math.max(0.0, ambient);
    }

    private static void applyRadiationEffects(LivingEntity entity, double dose) {
        // Each effect lasts 40 ticks beyond the check interval, outlasting the gap to the next
        // regular check by two seconds.
        int duration = Config.radiationCheckIntervalTicks + 40;
        // Tiers are cumulative, so a dose of 3000 receives the 600, 1500 and 3000 effects. At 6000
        // the f_19615_ effect is added again with amplifier 2.
        if (dose >= 600) entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, duration, 0, false, false));
        if (dose >= 1500) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, duration, 0, false, false));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, duration, 1, false, false));
        }
        if (dose >= 3000) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, duration, 0, false, false));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, 1, false, false));
        }
        if (dose >= 6000) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, duration, 2, false, false));
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, duration, 0, false, false));
        }
    }

    static void clearLevel(ServerLevel level) {
        // Removes the level's mobs from all three structures together so that queue and set stay
        // in step. It is called when a server level unloads.
        MOB_QUEUE.removeIf(entity -> entity.m_9236_() == level);
        QUEUED_MOBS.removeIf(entity -> entity.m_9236_() == level);
        LAST_MOB_CHECK.keySet().removeIf(entity -> entity.m_9236_() == level);
    }

    private RadiationEvents() {
    }
}
