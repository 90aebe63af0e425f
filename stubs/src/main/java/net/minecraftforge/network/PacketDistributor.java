// Stand-in for Forge's net.minecraftforge.network.PacketDistributor.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

/** A way of choosing the receivers of a packet from an input of type T. */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(this, input); }

    public static class PacketTarget {
        private final PacketDistributor<?> distributor;
        private final Supplier<?> input;

        PacketTarget(PacketDistributor<?> distributor, Supplier<?> input) {
            this.distributor = distributor;
            this.input = input;
        }
    }
}
