// Stand-in for Mojang's Brigadier com.mojang.brigadier.tree.LiteralCommandNode (not served): a fixed word.
package com.mojang.brigadier.tree;

import java.util.function.Predicate;

import com.mojang.brigadier.Command;

public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;

    /**
     * Brigadier also takes the redirect, modifier and fork flag, but this stub does not.
     */
    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
        super(command, requirement);
        this.literal = literal;
    }

    public String getLiteral() {
        return literal;
    }

    @Override
    public String getName() {
        return literal;
    }

    @Override
    public String toString() {
        return literal;
    }
}
