// Stand-in for Minecraft's net.minecraft.commands.arguments.selector.EntitySelector.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

/** The @s selector: the player running the command (this stand-in has no player list to search). */
public class EntitySelector {
    public ServerPlayer m_121163_(CommandSourceStack source) throws CommandSyntaxException { return source.m_81375_(); }

    public List<ServerPlayer> m_121166_(CommandSourceStack source) throws CommandSyntaxException { return List.of(source.m_81375_()); }
}
