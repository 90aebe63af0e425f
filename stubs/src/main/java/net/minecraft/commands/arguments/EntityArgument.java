// Stand-in for Minecraft's net.minecraft.commands.arguments.EntityArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;

/** A player argument: a name, @s, @p or @a (selector options in [] are not supported); single ones refuse @a. */
public class EntityArgument implements ArgumentType<EntitySelector> {
    private static final List<String> SELECTORS = List.of("@a", "@p", "@s");
    private final boolean single;

    private EntityArgument(boolean single) { this.single = single; }

    public static EntityArgument m_91460_() { return new EntityArgument(false); }

    public static EntityArgument m_91466_() { return new EntityArgument(true); }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        List<ServerPlayer> players = context.getArgument(name, EntitySelector.class).findPlayers(context.getSource());
        if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
        return players;
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, EntitySelector.class).findSinglePlayer(context.getSource());
    }

    @Override
    public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        String target = reader.getString().substring(start, reader.getCursor());
        reader.setCursor(start);
        if (target.isEmpty()) throw new CommandSyntaxException("Invalid name or UUID at position " + start + ": " + reader.getString());
        if (target.startsWith("@") && !SELECTORS.contains(target)) throw new CommandSyntaxException("Unknown selector type '" + target + "'");
        if (single && target.equals("@a")) throw new CommandSyntaxException("Only one player is allowed, but the provided selector allows more than one");
        reader.setCursor(start + target.length());
        return new EntitySelector(target);
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        List<String> options = new ArrayList<>(SELECTORS);
        if (context.getSource() instanceof CommandSourceStack source && source.m_81377_() != null)
            source.m_81377_().getPlayers().forEach(p -> options.add(p.m_5446_().getString()));
        String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
        for (String option : options) if (option.toLowerCase(Locale.ROOT).startsWith(typed)) builder.suggest(option);
        return builder.buildFuture();
    }
}
