// Stand-in for Brigadier's com.mojang.brigadier.CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/** Holds the registered command trees; execute() parses input along them and runs the command reached. */
public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    /**
     * Unlike Brigadier, registering returns nothing and builds no node tree; the builder itself is
     * kept, so two registrations of one literal stay separate roots tried in order instead of
     * being merged.
     */
    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

    /**
     * Brigadier parses into ParseResults first and also runs redirects and forks; this stub has
     * neither and returns the reached command's result directly.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Parse parse = new Parse(new StringReader(input), source);
        Command<S> command = parse.walk(roots);
        if (command == null) throw parse.error != null ? parse.error : new CommandSyntaxException("Unknown or incomplete command: " + input);
        return command.run(new CommandContext<>(source, parse.args));
    }

    // What a client offers to complete the last word of a partial command with, sorted.
    public List<String> listSuggestions(String input, S source) {
        Set<String> found = new TreeSet<>();
        new Parse(new StringReader(input), source).suggest(roots, 0, found);
        return List.copyOf(found);
    }

    private class Parse {
        final StringReader reader;
        final S source;
        final Map<String, Object> args = new HashMap<>();
        CommandSyntaxException error;

        Parse(StringReader reader, S source) {
            this.reader = reader;
            this.source = source;
        }

        // Children are tried in order (backtracking); input must end on a node with a command.
        Command<S> walk(List<ArgumentBuilder<S, ?>> nodes) {
            int start = reader.getCursor();
            // Brigadier narrows the children to a literal that matches the next word when there is
            // one, while here every child is tried in registration order.
            for (ArgumentBuilder<S, ?> node : nodes) {
                reader.setCursor(start);
                if (!node.getRequirement().test(source)) continue;
                if (consume(node)) {
                    if (!reader.canRead()) {
                        if (node.getCommand() != null) return node.getCommand();
                    } else {
                        reader.skip();
                        Command<S> found = walk(node.getArguments());
                        if (found != null) return found;
                    }
                }
                if (node instanceof RequiredArgumentBuilder<?, ?> argument) args.remove(argument.getName());
            }
            return null;
        }

        // Goes down the nodes the input completes (followed by a space); the others suggest for the word at start.
        @SuppressWarnings("unchecked")
        void suggest(List<ArgumentBuilder<S, ?>> nodes, int start, Set<String> found) {
            for (ArgumentBuilder<S, ?> node : nodes) {
                if (!node.getRequirement().test(source)) continue;
                reader.setCursor(start);
                if (consume(node) && reader.canRead()) {
                    reader.skip();
                    suggest(node.getArguments(), reader.getCursor(), found);
                } else {
                    SuggestionsBuilder builder = new SuggestionsBuilder(reader.getString(), start);
                    if (node instanceof LiteralArgumentBuilder<?> literal) {
                        if (literal.getLiteral().startsWith(builder.getRemaining().toLowerCase(Locale.ROOT))) builder.suggest(literal.getLiteral());
                        found.addAll(builder.build().getList());
                    } else {
                        RequiredArgumentBuilder<S, ?> argument = (RequiredArgumentBuilder<S, ?>) node;
                        SuggestionProvider<S> provider = argument.getSuggestionsProvider();
                        CommandContext<S> context = new CommandContext<>(source, args);
                        try {
                            found.addAll((provider != null ? provider.getSuggestions(context, builder)
                                    : argument.getType().listSuggestions(context, builder)).join().getList());
                        } catch (CommandSyntaxException ignored) {
                        }
                    }
                }
                if (node instanceof RequiredArgumentBuilder<?, ?> argument) args.remove(argument.getName());
            }
        }

        // Reads this node's part of the input, which must end at a space or at the end of the input.
        boolean consume(ArgumentBuilder<S, ?> node) {
            if (node instanceof LiteralArgumentBuilder<?> literal) {
                String text = reader.getString();
                int end = reader.getCursor() + literal.getLiteral().length();
                if (!text.startsWith(literal.getLiteral(), reader.getCursor())) return false;
                reader.setCursor(end);
            } else {
                RequiredArgumentBuilder<?, ?> argument = (RequiredArgumentBuilder<?, ?>) node;
                try {
                    args.put(argument.getName(), argument.getType().parse(reader));
                } catch (CommandSyntaxException e) {
                    error = e;
                    return false;
                }
                if (reader.canRead() && reader.peek() != ' ') {
                    error = new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data at position " + reader.getCursor() + ": " + reader.getString());
                    return false;
                }
            }
            return !reader.canRead() || reader.peek() == ' ';
        }
    }
}
