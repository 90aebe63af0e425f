// Stand-in for Minecraft's net.minecraft.commands.arguments.selector.EntitySelector.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Comparator;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

/** Picks players: @s (the source), @p (nearest to the source), @a (all) or one by name (any case). */
public class EntitySelector {
    private final String target;

    public EntitySelector(String target) { this.target = target; }

    /**
     * The game refuses @ selectors to sources below permission level 2, but no permission is
     * checked here.
     */
    public List<ServerPlayer> findPlayers(CommandSourceStack source) {
        if (target.equals("@s")) return source.getEntity() instanceof ServerPlayer player ? List.of(player) : List.of();
        List<ServerPlayer> players = source.m_81377_().getPlayers();
        Vec3 at = source.getPosition();
        return switch (target) {
            case "@a" -> List.copyOf(players);
            case "@p" -> players.stream().min(Comparator.comparingDouble(p -> p.m_20275_(at.f_82479_, at.f_82480_, at.f_82481_))).stream().toList();
            default -> players.stream().filter(p -> p.m_5446_().getString().equalsIgnoreCase(target)).limit(1).toList();
        };
    }

    public ServerPlayer findSinglePlayer(CommandSourceStack source) throws CommandSyntaxException {
        List<ServerPlayer> players = findPlayers(source);
        if (players.size() != 1) throw new CommandSyntaxException("No player was found");
        return players.get(0);
    }
}
