// Stand-in for Mojang's Brigadier com.mojang.brigadier.CommandDispatcher (not served): holds the command tree, parses and runs lines.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() {
        return root;
    }

    /** Adds the command; a root literal already there is merged with it (its first requirement stays). */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> build = command.build();
        root.addChild(build);
        // Returns the node stored under the name after merging, whereas Brigadier returns the
        // freshly built node even when addChild merged it into an existing one.
        return (LiteralCommandNode<S>) root.getChild(build.getName());
    }

    /** Parses the line against the nodes the source may use and runs the command of the last node. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        List<CommandSyntaxException> errors = new ArrayList<>();
        CommandNode<S> last = parseChildren(root, reader, source, arguments, errors);
        if (last == null) {
            if (!errors.isEmpty()) {
                throw errors.get(0);
            }
            throw new CommandSyntaxException("Unknown command", input, 0);
        }
        if (last.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command", input, input.length());
        }
        return last.getCommand().run(new CommandContext<>(source, input, arguments));
    }

    /** Reads one more token against the children of node; returns the node where the whole line was used, or null. */
    private CommandNode<S> parseChildren(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments,
            List<CommandSyntaxException> errors) {
        int start = reader.getCursor();
        boolean anyTried = false;
        // Keeps the first child whose branch uses up the whole line, whereas Brigadier parses
        // every matching child and picks the best result.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) {
                continue;
            }
            reader.setCursor(start);
            Map<String, Object> childArgs = new LinkedHashMap<>(arguments);
            if (child instanceof LiteralCommandNode) {
                String word = reader.readUnquotedString();
                if (!word.equals(((LiteralCommandNode<S>) child).getLiteral())) {
                    continue;
                }
            } else if (child instanceof ArgumentCommandNode) {
                anyTried = true;
                try {
                    Object value = ((ArgumentCommandNode<S, ?>) child).getType().parse(reader);
                    if (reader.canRead() && reader.peek() != ' ') {
                        throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", reader.getString(), reader.getCursor());
                    }
                    childArgs.put(child.getName(), value);
                } catch (CommandSyntaxException e) {
                    errors.add(e);
                    continue;
                }
            }
            anyTried = true;
            CommandNode<S> result;
            if (!reader.canRead()) {
                result = child;
            } else {
                reader.skip();
                result = parseChildren(child, reader, source, childArgs, errors);
            }
            if (result != null) {
                arguments.clear();
                arguments.putAll(childArgs);
                return result;
            }
        }
        reader.setCursor(start);
        if (!anyTried && node != root && errors.isEmpty()) {
            errors.add(new CommandSyntaxException("Incorrect argument for command", reader.getString(), start));
        }
        return null;
    }

    /** Each runnable path below node that the source may use, e.g. "switchbow spawnFire <true/false>". */
    public String[] getAllUsage(CommandNode<S> node, S source, boolean restricted) {
        List<String> result = new ArrayList<>();
        collectUsage(node, source, result, "", restricted);
        return result.toArray(new String[0]);
    }

    private void collectUsage(CommandNode<S> node, S source, List<String> result, String prefix, boolean restricted) {
        if (restricted && !node.canUse(source)) {
            return;
        }
        if (node.getCommand() != null && !prefix.isEmpty()) {
            result.add(prefix);
        }
        for (CommandNode<S> child : node.getChildren()) {
            collectUsage(child, source, result, prefix.isEmpty() ? child.toString() : prefix + " " + child, restricted);
        }
    }
}
