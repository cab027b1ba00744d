// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: worlds, commands and recipes of the server; ticks the worlds.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ICommandSource;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class MinecraftServer implements ICommandSource {
    private final boolean dedicated;
    private final Commands field_195579_af;
    private final RecipeManager field_199530_ag = new RecipeManager();
    private final List<ServerWorld> worlds = new ArrayList<>();
    private int field_71315_w;
    /** Everything sent to the console, in order. */
    public final List<String> consoleLog = new ArrayList<>();
    /** Console replies are also printed when true. */
    public boolean printConsole = true;

    public MinecraftServer(boolean dedicated) {
        this.dedicated = dedicated;
        this.field_195579_af = new Commands(dedicated);
    }

    public void addWorld(ServerWorld world) {
        worlds.add(world);
    }

    /** getCommandManager. */
    public Commands func_195571_aL() {
        return field_195579_af;
    }

    /** getRecipeManager. */
    public RecipeManager func_199529_aN() {
        return field_199530_ag;
    }

    /** getCommandSource: the console, permission level 4, in the first world. */
    public CommandSource func_195573_aH() {
        ServerWorld world = worlds.isEmpty() ? null : worlds.get(0);
        return new CommandSource(this, new Vec3d(0.0D, 0.0D, 0.0D), world, 4, "Server", new StringTextComponent("Server"), this, null);
    }

    /** tick: one server tick; each world is ticked between its start and end WorldTickEvent. */
    public void func_71217_p(java.util.function.BooleanSupplier hasTimeLeft) {
        ++field_71315_w;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerWorld world : new ArrayList<>(worlds)) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, world));
            world.func_72835_b(hasTimeLeft);
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, world));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /** sendMessage to the console. */
    @Override
    public void func_145747_a(ITextComponent component) {
        String text = component.func_150260_c();
        consoleLog.add(text);
        if (printConsole) {
            System.out.println(text);
        }
    }
}
