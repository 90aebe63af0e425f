// Stand-in for Minecraft's net.minecraft.commands.CommandBuildContext.
package net.minecraft.commands;

/** The registry view arguments are built against; this stand-in's arguments read the global registries. */
public interface CommandBuildContext {
}
