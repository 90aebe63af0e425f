/*
 * Attaches a radiation record, an accumulated dose plus an ambient level, to every living entity
 * through a Forge capability, and carries the dose over when a player is cloned. ModBusEvents
 * registers the interface on the mod bus, while attaching and cloning are handled on the game bus.
 * Each entity gets its own Provider, and that Provider's RadiationData is the single mutable store
 * behind the LazyOptional that get returns. Only the dose is saved to and loaded from NBT.
 */
package org.quasaria;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber(modid = RadMod.MODID)
public class CapabilityHandler {

    // Forge capability handle
    public static final Capability<IRadiationData> RADIATION_DATA =
            CapabilityManager.get(new CapabilityToken<>() {});

    /**
     * Key that onAttachCapabilities uses to attach each Provider.
     */
    private static final ResourceLocation ID =
            ResourceLocation.fromNamespaceAndPath(RadMod.MODID, "radiation_data");

    /** Interface stored on living entities */
    public interface IRadiationData {
        double getDose();

        void setDose(double v);

        void addDose(double delta);

        double getAmbient();

        void setAmbient(double v);
    }

    /** Simple data store */
    public static class RadiationData implements IRadiationData, INBTSerializable<CompoundTag> {
        private double dose = 0.0D;
        private double ambient = 0.0D;

        @Override
        public double getDose() {
            return dose;
        }

        @Override
        public void setDose(double v) {
            // Clamps into the range 0 to Config.doseMax; with doseMax 100, setDose(150) stores 100
            // and setDose(-5) stores 0.
            this.dose = Math.max(0.0, Math.min(v, Config.doseMax));
        }

        @Override
        public void addDose(double delta) {
            // Goes through setDose so the sum is clamped too: a dose of 95 plus 10 with doseMax
            // 100 gives 100, and a negative delta can lower the dose but never below 0.
            setDose(this.dose + delta);
        }

        @Override
        public double getAmbient() {
            return ambient;
        }

        @Override
        public void setAmbient(double v) {
            this.ambient = Math.max(0, v); // Allow any non-negative value
        }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag tag = new CompoundTag();
            // Only the dose is written, under the key Dose; ambient is left out, so after a load
            // it stays at 0 until something sets it again.
            tag.m_128347_("Dose", dose);
            return tag;
        }

        @Override
        public void deserializeNBT(CompoundTag nbt) {
            // Reads back through setDose, so a stored dose above the current Config.doseMax is
            // clamped on load.
            this.setDose(nbt.m_128459_("Dose"));
        }
    }

    /** Capability provider for entities */
    public static class Provider implements ICapabilityProvider, ICapabilitySerializable<CompoundTag> {
        private final RadiationData data = new RadiationData();
        /**
         * The optional always hands out this one data instance; after invalidate() it reports
         * nothing present, so later lookups see no data.
         */
        private final LazyOptional<IRadiationData> opt = LazyOptional.of(() -> data);

        @NotNull
        @Override
        public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
            // Returns opt only when cap is RADIATION_DATA and an empty optional otherwise; side is
            // ignored, so every side sees the same data.
            return RADIATION_DATA.orEmpty(cap, opt);
        }

        @Override
        public CompoundTag serializeNBT() {
            return data.serializeNBT();
        }

        @Override
        public void deserializeNBT(CompoundTag nbt) {
            data.deserializeNBT(nbt);
        }

        public void invalidate() {
            opt.invalidate();
        }
    }

    // === PUBLIC API ===
    /** Convenience helper to fetch capability */
    public static LazyOptional<IRadiationData> get(LivingEntity entity) {
        // Empty when the capability was never attached or has been invalidated, so callers should
        // go through ifPresent rather than assume a value.
        return entity.getCapability(RADIATION_DATA);
    }

    // === EVENTS ===
    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only living entities get the data, which matches get() taking a LivingEntity.
        if (event.getObject() instanceof LivingEntity) {
            event.addCapability(ID, new Provider());
        }
    }

    /**
     * The original player's capabilities are revived so its data can be read, then invalidated
     * again after the copy; only the dose is carried over, so the new player's ambient starts at
     * 0.
     */
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Copy dose from old player to new player
        event.getOriginal().reviveCaps();
        event.getOriginal().getCapability(RADIATION_DATA).ifPresent(old -> {
            // Nothing is copied if either player lacks the capability, and setDose clamps the
            // copied value.
            event.getEntity().getCapability(RADIATION_DATA).ifPresent(cur -> cur.setDose(old.getDose()));
        });
        event.getOriginal().invalidateCaps();
    }

    @Mod.EventBusSubscriber(modid = RadMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModBusEvents {
        @SubscribeEvent
        public static void registerCaps(RegisterCapabilitiesEvent event) {
            // Registers the interface type so that RADIATION_DATA can be resolved; this handler
            // listens on the mod bus, unlike the outer class's handlers.
            event.register(IRadiationData.class);
        }
    }
}
