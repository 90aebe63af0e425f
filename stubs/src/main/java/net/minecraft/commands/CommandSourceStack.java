// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Who runs a command: the feedback receiver, where, in which level, the executing entity (may be null), its permission level. */
public class CommandSourceStack implements SharedSuggestionProvider {
    private final CommandSource source;
    private final Vec3 position;
    private final ServerLevel level;
    private final int permissionLevel;
    private final Entity entity;
    private final MinecraftServer server;

    public CommandSourceStack(CommandSource source, Vec3 position, ServerLevel level, int permissionLevel, Entity entity, MinecraftServer server) {
        this.source = source;
        this.position = position;
        this.level = level;
        this.permissionLevel = permissionLevel;
        this.entity = entity;
        this.server = server;
    }

    // A player's own source: at the player, feedback into the player's chat.
    public static CommandSourceStack forPlayer(ServerPlayer player, int permissionLevel) {
        ServerLevel level = (ServerLevel) player.m_9236_();
        return new CommandSourceStack(message -> player.m_5661_(message, false), new Vec3(player.m_20185_(), player.m_20186_(), player.m_20189_()),
                level, permissionLevel, player, level.m_7654_());
    }

    public Vec3 getPosition() { return position; }
    public ServerLevel getLevel() { return level; }
    public Entity getEntity() { return entity; }
    public MinecraftServer m_81377_() { return server; }

    @Override
    public boolean m_6761_(int level) { return permissionLevel >= level; }

    /** Sends the message to the source; telling the other operators (allowLogging) is the server's job. */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) { source.m_213846_(message.get()); }

    // Shown red in the game; recorded as given here.
    public void m_81352_(Component message) { source.m_213846_(message); }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }
}
