/*
 * Registers two beneficial status effects that act on an entity's radiation dose, each built
 * lazily by a supplier handed to one deferred register under "radmod". Both look up the entity's
 * radiation data through CapabilityHandler.get, skip entities that lack it, and return early when
 * the m_9236_() result has f_46443_ set. One lowers the dose by a rate scaled with the amplifier;
 * the other sets the dose to zero.
 */
package org.quasaria.other;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.quasaria.CapabilityHandler;

public class ModEffects {

    /**
     * Dose removed per second at amplifier 0. The reduction effect multiplies it by amplifier + 1
     * and divides by 20 on each call.
     */
    public static final double RAD_RESISTANCE_DOSE_REMOVAL_PER_SECOND = 30.0D;

    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "radmod");

    public static final RegistryObject<MobEffect> RAD_RESISTANCE =
            EFFECTS.register("rad_resistance", () -> new DoseReductionEffect(MobEffectCategory.BENEFICIAL, 0x33ff33, RAD_RESISTANCE_DOSE_REMOVAL_PER_SECOND));
    public static final RegistryObject<MobEffect> RAD_IMMUNITY =
            EFFECTS.register("rad_immunity", () -> new DoseClearingEffect(MobEffectCategory.BENEFICIAL, 0x228822));

    private static final class DoseReductionEffect extends SimpleEffect {
        private final double doseRemovalPerSecond;

        private DoseReductionEffect(MobEffectCategory category, int color, double doseRemovalPerSecond) {
            super(category, color);
            this.doseRemovalPerSecond = doseRemovalPerSecond;
        }

        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            if (entity.m_9236_().f_46443_) {
                return;
            }
            // Example: amplifier 1 gives -30 * 2 / 20 = -3.0 passed to addDose on each call, which
            // comes to 60 over twenty calls.
            CapabilityHandler.get(entity).ifPresent(radiation ->
                    radiation.addDose(-doseRemovalPerSecond * (amplifier + 1) / 20.0D));
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            return true;
        }
    }

    private static final class DoseClearingEffect extends SimpleEffect {
        private DoseClearingEffect(MobEffectCategory category, int color) {
            super(category, color);
        }

        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            if (entity.m_9236_().f_46443_) {
                return;
            }
            // The amplifier is ignored, so any level clears the whole dose on every call.
            CapabilityHandler.get(entity).ifPresent(radiation -> radiation.setDose(0.0D));
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            return true;
        }
    }

    public static class SimpleEffect extends MobEffect {
        protected SimpleEffect(MobEffectCategory cat, int color) {
            super(cat, color);
        }
    }
}
