// Stand-in for Brigadier's com.mojang.brigadier.builder.ArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/** A node of the command tree: its children, the command run when input ends here, and who may use it. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = s -> true;

    protected abstract T getThis();

    public T then(ArgumentBuilder<S, ?> argument) {
        // Same-named children both stay here; Brigadier merges them into one node.
        arguments.add(argument);
        return getThis();
    }

    public List<ArgumentBuilder<S, ?>> getArguments() { return Collections.unmodifiableList(arguments); }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public Command<S> getCommand() { return command; }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public Predicate<S> getRequirement() { return requirement; }
}
