/*
 * Runs the reactor multiblock from its controller. Every 20th tick, serverTick rescans the shell
 * and decides whether to stay active, then burns fuel, changes heat, adds energy, may trigger a
 * meltdown, and keeps the ACTIVE state in step. The controller block calls addFuel, toggle and
 * showStatus. fuelTicks, heat and stored energy are saved under tags, but structure is not saved
 * and is rebuilt by the next scan. The energy store is offered to other blocks through the Forge
 * ENERGY capability.
 */
package org.quasaria.block.entity;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.quasaria.block.ReactorControllerBlock;
import org.quasaria.other.ModBlockEntities;
import org.quasaria.other.ModBlocks;

/**
 * Dynamic reactor controller. The controller is part of the 3..9 block shell.
 */
public class ReactorControllerBlockEntity extends BlockEntity {
    /**
     * Limits each dimension of the bounding box; validateStructure also requires at least 3.
     */
    private static final int MAX_SIZE = 9;

    /**
     * Counted in ticks. Each active scan removes 20, and addFuel caps the total at 240000.
     */
    private int fuelTicks;
    /**
     * Kept between 0 and 1200 while active. A scan ending at 1000 or more triggers a meltdown.
     */
    private int heat;
    private final ReactorEnergyStorage energy = new ReactorEnergyStorage();
    /**
     * Not final, because reviveCaps swaps in a fresh optional after invalidateCaps has invalidated
     * this one.
     */
    private LazyOptional<IEnergyStorage> energyCapability = LazyOptional.of(() -> energy);
    /**
     * Starts invalid with the "unchecked" key until the first scan replaces it.
     */
    private Structure structure = Structure.invalid("message.radmod.reactor.unchecked");

    public ReactorControllerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.REACTOR_CONTROLLER.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ReactorControllerBlockEntity reactor) {
        // Runs only when m_46467_ is a multiple of 20, which is why fuel drops by 20 per run.
        if (level.m_46467_() % 20L != 0L) return;

        reactor.structure = reactor.validateStructure();
        boolean wasActive = state.m_61143_(ReactorControllerBlock.ACTIVE);
        // ACTIVE must already be true. A broken structure or empty fuel stops the reactor here,
        // but only toggle can start it.
        boolean active = wasActive && reactor.structure.valid && reactor.fuelTicks > 0;

        if (active) {
            reactor.fuelTicks = Math.max(0, reactor.fuelTicks - 20);
            int cooling = reactor.structure.water * 2 + reactor.structure.coolantPorts * 12;
            int heatGain = reactor.structure.fuelRods * 7 - reactor.structure.controlRods * 3;
            // Example with 4 fuel rods, 2 control rods, 10 water and 1 coolant port: heatGain is
            // 28 - 6 = 22 and cooling is 20 + 12 = 32, so heat falls by 10 per run. Before cooling
            // is applied, heat always rises by at least 1.
            reactor.heat = Mth.m_14045_(reactor.heat + Math.max(1, heatGain) - cooling, 0, 1200);

            // Example with 4 fuel rods, 2 power ports and heat 300: 4 * 2 * (100 - 20) = 640.
            // Higher heat lowers the output.
            int grossPower = reactor.structure.fuelRods * reactor.structure.powerPorts * Math.max(1, 100 - reactor.heat / 15);
            // The EnergyStorage limits (20000 per call, 2000000 total) cut off anything above
            // them.
            reactor.energy.receiveEnergy(grossPower, false);

            if (reactor.heat >= 1000 && level instanceof ServerLevel serverLevel) {
                // The early return skips the ACTIVE update and m_6596_, because meltdown has
                // already replaced the controller position.
                reactor.meltdown(serverLevel);
                return;
            }
        } else {
            // When idle, heat drops by the water count or by 2, whichever is larger. An invalid
            // structure has a water count of 0, so heat drops by 2.
            reactor.heat = Math.max(0, reactor.heat - Math.max(2, reactor.structure.water));
        }

        if (state.m_61143_(ReactorControllerBlock.ACTIVE) != active) {
            level.m_7731_(pos, state.m_61124_(ReactorControllerBlock.ACTIVE, active), 3);
        }

        reactor.m_6596_();
        level.m_46717_(pos, state.m_60734_());
    }

    public boolean addFuel(int ticks) {
        // The whole amount is refused if it would push the total above 20 * 60 * 200 = 240000
        // ticks. No partial amount is added.
        if (this.fuelTicks + ticks > 20 * 60 * 200) return false;
        this.fuelTicks += ticks;
        m_6596_();
        return true;
    }

    public int getFuelSeconds() { return this.fuelTicks / 20; }
    /**
     * Example: heat 500 gives ceil(7.5) = 8, and heat 1000 or more gives 15, before m_14045_ with
     * bounds 0 and 15.
     */
    public int getComparatorLevel() { return Mth.m_14045_((int) Math.ceil(this.heat / 1000.0 * 15.0), 0, 15); }
    public boolean isActive() { return this.m_58900_().m_61143_(ReactorControllerBlock.ACTIVE); }
    /**
     * Example at heat 400: 120.0 when active, 8.0 when idle.
     */
    public double getRadiationEmission() { return isActive() ? 20.0 + this.heat * 0.25 : this.heat * 0.02; }

    /**
     * Stopping is also refused when the structure is invalid or fuel is empty.
     */
    public void toggle(ServerPlayer player) {
        this.structure = validateStructure();
        if (!this.structure.valid) {
            player.m_5661_(Component.m_237115_(this.structure.error), false);
            return;
        }
        if (this.fuelTicks <= 0) {
            player.m_5661_(Component.m_237115_("message.radmod.reactor.no_fuel"), true);
            return;
        }
        BlockState state = m_58900_();
        boolean active = !state.m_61143_(ReactorControllerBlock.ACTIVE);
        this.f_58857_.m_7731_(this.f_58858_, state.m_61124_(ReactorControllerBlock.ACTIVE, active), 3);
        player.m_5661_(Component.m_237115_(active ? "message.radmod.reactor.started" : "message.radmod.reactor.stopped"), true);
    }

    public void showStatus(ServerPlayer player) {
        this.structure = validateStructure();
        if (!this.structure.valid) {
            player.m_5661_(Component.m_237115_(this.structure.error), false);
            return;
        }
        // The argument order is size X/Y/Z, fuel rods, control rods, heat, stored energy, fuel
        // seconds.
        player.m_5661_(Component.m_237110_("message.radmod.reactor.status",
                this.structure.sizeX, this.structure.sizeY, this.structure.sizeZ,
                this.structure.fuelRods, this.structure.controlRods,
                this.heat, this.energy.getEnergyStored(), getFuelSeconds()), false);
    }

    private Structure validateStructure() {
        if (this.f_58857_ == null) return Structure.invalid("message.radmod.reactor.unchecked");
        Set<BlockPos> shell = new HashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        queue.add(this.f_58858_);
        BlockPos min = this.f_58858_;
        BlockPos max = this.f_58858_;

        // flood fill over connected shell blocks, capped in size
        while (!queue.isEmpty() && shell.size() <= 512) {
            BlockPos current = queue.removeFirst();
            // A position that is already recorded is skipped, so a cell queued twice is handled
            // once. Only shell blocks widen min and max.
            if (!shell.add(current) || !isShell(this.f_58857_.m_8055_(current))) continue;
            min = new BlockPos(Math.min(min.m_123341_(), current.m_123341_()), Math.min(min.m_123342_(), current.m_123342_()), Math.min(min.m_123343_(), current.m_123343_()));
            max = new BlockPos(Math.max(max.m_123341_(), current.m_123341_()), Math.max(max.m_123342_(), current.m_123342_()), Math.max(max.m_123343_(), current.m_123343_()));
            for (Direction direction : Direction.values()) {
                BlockPos next = current.m_121945_(direction);
                if (!shell.contains(next) && isShell(this.f_58857_.m_8055_(next))) queue.add(next);
            }
        }

        // Example: shell blocks from x 10 to x 14 give sx = 5.
        int sx = max.m_123341_() - min.m_123341_() + 1;
        int sy = max.m_123342_() - min.m_123342_() + 1;
        int sz = max.m_123343_() - min.m_123343_() + 1;
        if (sx < 3 || sy < 3 || sz < 3 || sx > MAX_SIZE || sy > MAX_SIZE || sz > MAX_SIZE) {
            return Structure.invalid("message.radmod.reactor.bad_size");
        }

        int fuel = 0;
        int control = 0;
        int water = 0;
        int coolantPorts = 0;
        int powerPorts = 0;

        // The fill only fixes the box. This pass checks that every face cell is shell, counts
        // ports only on the faces, and accepts only fuel rods, control rods, Blocks.f_49990_ or
        // empty cells inside.
        for (BlockPos pos : BlockPos.m_121940_(min, max)) {
            boolean outer = pos.m_123341_() == min.m_123341_() || pos.m_123341_() == max.m_123341_()
                    || pos.m_123342_() == min.m_123342_() || pos.m_123342_() == max.m_123342_()
                    || pos.m_123343_() == min.m_123343_() || pos.m_123343_() == max.m_123343_();
            BlockState state = this.f_58857_.m_8055_(pos);
            if (outer) {
                if (!isShell(state)) return Structure.invalid("message.radmod.reactor.open_shell");
                if (state.m_60713_(ModBlocks.REACTOR_COOLANT_PORT.get())) coolantPorts++;
                if (state.m_60713_(ModBlocks.REACTOR_POWER_PORT.get())) powerPorts++;
            } else {
                if (state.m_60713_(ModBlocks.REACTOR_FUEL_ROD.get())) fuel++;
                else if (state.m_60713_(ModBlocks.REACTOR_CONTROL_ROD.get())) control++;
                else if (state.m_60713_(Blocks.f_49990_)) water++;
                else if (!state.m_60795_()) return Structure.invalid("message.radmod.reactor.bad_interior");
            }
        }
        // Each of the five component counts must be at least 1.
        if (fuel == 0 || control == 0 || water == 0 || coolantPorts == 0 || powerPorts == 0) {
            return Structure.invalid("message.radmod.reactor.missing_component");
        }
        return new Structure(true, "", sx, sy, sz, fuel, control, water, coolantPorts, powerPorts);
    }

    private static boolean isShell(BlockState state) {
        return state.m_60713_(ModBlocks.REACTOR_CASING.get())
                || state.m_60713_(ModBlocks.REACTOR_CONTROLLER.get())
                || state.m_60713_(ModBlocks.REACTOR_COOLANT_PORT.get())
                || state.m_60713_(ModBlocks.REACTOR_POWER_PORT.get());
    }

    private void meltdown(ServerLevel level) {
        BlockPos pos = this.f_58858_;
        // Power 7 centred on the controller, after which the controller position becomes
        // RADIOACTIVE_BLOCK.
        level.m_254849_(null, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 7.0F, Level.ExplosionInteraction.BLOCK);
        level.m_7731_(pos, ModBlocks.RADIOACTIVE_BLOCK.get().m_49966_(), 3);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("FuelTicks", this.fuelTicks);
        tag.m_128405_("Heat", this.heat);
        // structure is not written; the next scan rebuilds it.
        tag.m_128405_("Energy", this.energy.getEnergyStored());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.fuelTicks = tag.m_128451_("FuelTicks");
        this.heat = tag.m_128451_("Heat");
        // Goes through setEnergy, so an out-of-range saved value is clamped into the store's
        // capacity.
        this.energy.setEnergy(tag.m_128451_("Energy"));
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> capability, @Nullable Direction side) {
        // The same optional is returned for every side, including a null side.
        if (capability == ForgeCapabilities.ENERGY) return energyCapability.cast();
        return super.getCapability(capability, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        energyCapability.invalidate();
    }

    @Override
    public void reviveCaps() {
        super.reviveCaps();
        this.energyCapability = LazyOptional.of(() -> energy);
    }

    private record Structure(boolean valid, String error, int sizeX, int sizeY, int sizeZ,
                             int fuelRods, int controlRods, int water, int coolantPorts, int powerPorts) {
        private static Structure invalid(String error) {
            return new Structure(false, error, 0, 0, 0, 0, 0, 0, 0, 0);
        }
    }

    private static final class ReactorEnergyStorage extends EnergyStorage {
        private ReactorEnergyStorage() {
            // Capacity 2000000, with at most 20000 received or extracted per call.
            super(2_000_000, 20_000, 20_000);
        }

        private void setEnergy(int stored) {
            // Clamps to 0..capacity because the stored amount is written directly, bypassing
            // receiveEnergy's limits.
            this.energy = Mth.m_14045_(stored, 0, this.capacity);
        }
    }
}
