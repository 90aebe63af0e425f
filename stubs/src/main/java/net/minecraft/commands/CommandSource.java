// Stand-in for Minecraft's net.minecraft.commands.CommandSource.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

/** Whoever receives the feedback of the commands it runs (a player, the console, a command block). */
public interface CommandSource {
    void m_213846_(Component message);
}
