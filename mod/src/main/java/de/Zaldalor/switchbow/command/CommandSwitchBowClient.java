package de.Zaldalor.switchbow.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.proxy.packets.ClientCommandPacket;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * Commands for settings kept in each player's own client config. The server only sends a
 * ClientCommandPacket to the player who ran the command; the client changes and saves its config.
 */
public class CommandSwitchBowClient
{
    public static void register(CommandDispatcher<CommandSource> dispatcher)
    {
        // A root of its own: under "switchbow" the two trees would merge and the level-3
        // requirement of CommandSwitchBow would be lost. Any player may change his own client.
        dispatcher.register(Commands.func_197057_a("switchbowclient")
                .then(Commands.func_197057_a("resetHUD")
                .executes(context -> {return resetHUD(context.getSource());}))
                .then(Commands.func_197057_a("showScope")
                .then(Commands.func_197056_a("true/false", BoolArgumentType.bool())
                .executes(context -> {return showScope(context.getSource(), BoolArgumentType.getBool(context, "true/false"));})))
                .then(Commands.func_197057_a("useMouseWheel")
                .then(Commands.func_197056_a("true/false", BoolArgumentType.bool())
                .executes(context -> {return useMouseWheel(context.getSource(), BoolArgumentType.getBool(context, "true/false"));})))
        );
    }

    /**
     * The packet goes only to the executing player; a source that is no player (the console)
     * fails with the usual command error.
     */
    private static void sendToClient(CommandSource source, int command, boolean flag) throws CommandSyntaxException {
        ServerPlayerEntity player = source.func_197035_h();
        Initial.network.send(PacketDistributor.PLAYER.with(() -> player), new ClientCommandPacket(command, flag));
    }

    private static int resetHUD(CommandSource source) throws CommandSyntaxException {
        // Code 0: the client puts the four HUD positions back to -99; the flag is not read.
        sendToClient(source, 0, false);
        source.func_197030_a(new TranslationTextComponent("Reset the positions of the arrow HUD", new Object[0]), false);
        return 1;
    }

    private static int showScope(CommandSource source, boolean bool) throws CommandSyntaxException {
        sendToClient(source, 1, bool);
        source.func_197030_a(new TranslationTextComponent("Show Scope to " + bool, new Object[0]), false);
        return 1;
    }

    private static int useMouseWheel(CommandSource source, boolean bool) throws CommandSyntaxException {
        sendToClient(source, 2, bool);
        source.func_197030_a(new TranslationTextComponent("Use Mouse-Wheel to " + bool, new Object[0]), false);
        return 1;
    }
}
