// Stand-in for Forge's net.minecraftforge.fml.network.PacketDistributor: which players a server packet goes to.
package net.minecraftforge.fml.network;

import java.util.function.BiFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.dimension.DimensionType;

public class PacketDistributor<T> {
    /** Every player. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>("ALL", (d, s) -> player -> true, NetworkDirection.PLAY_TO_CLIENT);
    /** One player. */
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>("PLAYER", (d, s) -> player -> player == s.get(),
            NetworkDirection.PLAY_TO_CLIENT);
    /** Players within a range of a point in one dimension. */
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>("NEAR", (d, s) -> player -> s.get().contains(player),
            NetworkDirection.PLAY_TO_CLIENT);

    private final String name;
    private final BiFunction<PacketDistributor<T>, Supplier<T>, Predicate<ServerPlayerEntity>> functor;
    private final NetworkDirection direction;

    public PacketDistributor(String name, BiFunction<PacketDistributor<T>, Supplier<T>, Predicate<ServerPlayerEntity>> functor, NetworkDirection direction) {
        this.name = name;
        this.functor = functor;
        this.direction = direction;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(name, functor.apply(this, input), direction);
    }

    public PacketTarget noArg() {
        return new PacketTarget(name, functor.apply(this, () -> null), direction);
    }

    public static class PacketTarget {
        private final String name;
        private final Predicate<ServerPlayerEntity> receives;
        private final NetworkDirection direction;

        PacketTarget(String name, Predicate<ServerPlayerEntity> receives, NetworkDirection direction) {
            this.name = name;
            this.receives = receives;
            this.direction = direction;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** True when this server player is one of the receivers. */
        public boolean reaches(ServerPlayerEntity player) {
            return player != null && receives.test(player);
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final class TargetPoint {
        private final ServerPlayerEntity excluded;
        private final double x;
        private final double y;
        private final double z;
        private final double r2;
        private final DimensionType dim;

        public TargetPoint(ServerPlayerEntity excluded, double x, double y, double z, double r2, DimensionType dim) {
            this.excluded = excluded;
            this.x = x;
            this.y = y;
            this.z = z;
            this.r2 = r2;
            this.dim = dim;
        }

        public TargetPoint(double x, double y, double z, double r2, DimensionType dim) {
            this(null, x, y, z, r2, dim);
        }

        /** A point and a radius r (kept squared). */
        public static Supplier<TargetPoint> p(double x, double y, double z, double r, DimensionType dim) {
            // This stub squares r and compares the squared distance with r2. Forge's p stores its
            // argument unsquared as r2, and the player list squares it. So p(..., 8, ...) reaches
            // players under 8 blocks in both. A TargetPoint built directly with r2 = 64 reaches 8
            // blocks here but 64 blocks in Forge.
            TargetPoint point = new TargetPoint(x, y, z, r * r, dim);
            return () -> point;
        }

        boolean contains(ServerPlayerEntity player) {
            if (player == excluded || player.field_70170_p.func_201675_m().func_186058_p() != dim) {
                return false;
            }
            double dx = x - player.field_70165_t;
            double dy = y - player.field_70163_u;
            double dz = z - player.field_70161_v;
            return dx * dx + dy * dy + dz * dz < r2;
        }
    }
}
