// Stand-in for Mojang's Brigadier com.mojang.brigadier.tree.RootCommandNode (not served): the root of the tree.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super(null, s -> true);
    }

    @Override
    public String getName() {
        return "";
    }
}
