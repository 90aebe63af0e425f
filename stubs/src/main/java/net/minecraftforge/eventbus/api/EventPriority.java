// Stand-in for Forge's net.minecraftforge.eventbus.api.EventPriority.
package net.minecraftforge.eventbus.api;

// Declaration order is dispatch order.
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
