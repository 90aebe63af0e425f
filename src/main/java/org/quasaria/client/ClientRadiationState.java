/*
 * Holds the client's last known ambient radiation level in one volatile static, so every reader
 * sees the latest value written, never below zero.
 */
package org.quasaria.client;

public final class ClientRadiationState {
    private static volatile double ambientRadiation;

    public static double getAmbientRadiation() {
        return ambientRadiation;
    }

    public static void setAmbientRadiation(double ambientRadiation) {
        ClientRadiationState.ambientRadiation = Math.max(0.0D, ambientRadiation);
    }

    public static void reset() {
        ambientRadiation = 0.0D;
    }

    private ClientRadiationState() {
    }
}
