// Stand-in for Minecraft's net.minecraft.command.CommandSource: who runs a command, with what permission, and where replies go.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {
    private final ICommandSource field_197041_a;
    private final Vec3d field_197042_b;
    private final ServerWorld field_197043_c;
    private final int field_197044_d;
    private final String field_197045_e;
    private final ITextComponent field_197046_f;
    private final MinecraftServer field_197047_g;
    private final Entity field_197049_i;
    /** Every reply sent to this source, in order ("error: " before errors). */
    public final List<String> messages = new ArrayList<>();

    public CommandSource(ICommandSource source, Vec3d pos, ServerWorld world, int permissionLevel, String name, ITextComponent displayName,
            MinecraftServer server, Entity entity) {
        this.field_197041_a = source;
        this.field_197042_b = pos;
        this.field_197043_c = world;
        this.field_197044_d = permissionLevel;
        this.field_197045_e = name;
        this.field_197046_f = displayName;
        this.field_197047_g = server;
        this.field_197049_i = entity;
    }

    /** hasPermissionLevel. */
    public boolean func_197034_c(int level) {
        return this.field_197044_d >= level;
    }

    /** sendFeedback. */
    public void func_197030_a(ITextComponent message, boolean allowLogging) {
        // allowLogging is ignored in this stub, unlike Minecraft, which also relays logged
        // feedback to operators; messages records every reply, whether or not the source takes
        // feedback.
        messages.add(message.func_150260_c());
        if (this.field_197041_a.func_195039_a()) {
            this.field_197041_a.func_145747_a(message);
        }
    }

    /** sendErrorMessage. */
    public void func_197021_a(ITextComponent message) {
        messages.add("error: " + message.func_150260_c());
        // Minecraft shows errors in red; this stub passes the message on unchanged.
        if (this.field_197041_a.func_195040_b()) {
            this.field_197041_a.func_145747_a(message);
        }
    }

    /** asPlayer: fails for a source that is no player. */
    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (!(this.field_197049_i instanceof ServerPlayerEntity)) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return (ServerPlayerEntity) this.field_197049_i;
    }
}
