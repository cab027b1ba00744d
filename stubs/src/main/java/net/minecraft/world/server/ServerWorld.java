// Stand-in for Minecraft's net.minecraft.world.server.ServerWorld: the server side world; keeps lightning bolts and the particles it would send.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;
import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

public class ServerWorld extends World {
    private final MinecraftServer field_73061_a;
    public final List<Entity> field_217497_w = new ArrayList<>();

    public ServerWorld(MinecraftServer server) {
        this(server, DimensionType.field_223227_a_);
    }

    public ServerWorld(MinecraftServer server, DimensionType dimensionType) {
        super(false, dimensionType);
        this.field_73061_a = server;
    }

    /** Adds a lightning bolt: it joins the global entities and the entity list, so it ticks. */
    public void func_217468_a(LightningBoltEntity entityIn) {
        this.field_217497_w.add(entityIn);
        this.func_217376_c(entityIn);
    }

    public Stream<Entity> getEntities() {
        return new ArrayList<>(this.field_72996_f).stream();
    }

    public Entity func_217461_a(UUID uuid) {
        for (Entity e : this.field_72996_f) {
            if (uuid.equals(e.func_110124_au())) {
                return e;
            }
        }
        return null;
    }
}
