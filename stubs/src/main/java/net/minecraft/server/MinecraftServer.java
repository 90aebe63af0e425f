// Stand-in for Minecraft's net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import java.util.function.BooleanSupplier;

public class MinecraftServer {
    private int tickCount;

    public int m_129921_() { return tickCount; }

    // Counts a server tick; the host ticks the levels and fires the tick events around it.
    public void tickServer(BooleanSupplier hasTimeLeft) { tickCount++; }
}
