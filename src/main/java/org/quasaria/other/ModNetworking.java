/*
 * Sets up one network channel for the mod and one message that carries a player's ambient
 * radiation from server to client. register must run before syncRadiation sends anything, because
 * register gives the message its id on the channel. On the server, syncRadiation narrows the
 * double to a float and sends it to a single player. On the client, the float is decoded and
 * passed to ClientRadiationState on the main thread.
 */
package org.quasaria.other;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import org.quasaria.client.ClientRadiationState;

public final class ModNetworking {

    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both version predicates accept only "1", so a peer that reports any other string is refused.
     * A change to the packet layout therefore needs a new version string, or old and new peers
     * would misread each other.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("radmod", "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    /**
     * Ids are handed out in registration order, so both sides must register messages in the same
     * order for the ids to match.
     */
    private static int nextPacketId = 0;

    public static void register() {
        CHANNEL.registerMessage(
                nextPacketId++,
                RadiationSyncPacket.class,
                RadiationSyncPacket::encode,
                RadiationSyncPacket::decode,
                RadiationSyncPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
    }

    // Called from the server to sync the player's ambient radiation to their client.
    // The value is sent as a float.
    public static void syncRadiation(ServerPlayer player, double ambientRadiation) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new RadiationSyncPacket((float) ambientRadiation));
    }

    /**
     * The wire format is one 4-byte float, and encode and decode must write and read the fields in
     * the same order.
     */
    private record RadiationSyncPacket(float ambientRadiation) {

        private static void encode(RadiationSyncPacket packet, FriendlyByteBuf buffer) {
            buffer.writeFloat(packet.ambientRadiation);
        }

        private static RadiationSyncPacket decode(FriendlyByteBuf buffer) {
            return new RadiationSyncPacket(buffer.readFloat());
        }

        // DistExecutor ensures the client-only ClientRadiationState class is only referenced
        // on the client; the server never loads it.
        private static void handle(RadiationSyncPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
            NetworkEvent.Context context = contextSupplier.get();
            // The handler runs on the network thread, and enqueueWork moves the state update onto
            // the main thread.
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                    () -> () -> ClientRadiationState.setAmbientRadiation(packet.ambientRadiation)));
            context.setPacketHandled(true);
        }
    }

    private ModNetworking() {}
}
