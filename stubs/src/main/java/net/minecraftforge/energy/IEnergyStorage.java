// Stand-in for Forge's net.minecraftforge.energy.IEnergyStorage.
package net.minecraftforge.energy;

public interface IEnergyStorage {
    /** Adds up to maxReceive energy (only computes it when simulate); returns the amount accepted. */
    int receiveEnergy(int maxReceive, boolean simulate);

    int getEnergyStored();
}
