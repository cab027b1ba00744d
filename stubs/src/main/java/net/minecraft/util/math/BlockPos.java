// Stand-in for Minecraft's net.minecraft.util.math.BlockPos: a block position and its neighbours.
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.util.Direction;

public class BlockPos extends Vec3i {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(x, y, z);
    }

    public BlockPos(Entity entity) {
        this(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    public BlockPos(Vec3d vec) {
        this(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
    }

    public BlockPos(Vec3i source) {
        this(source.func_177958_n(), source.func_177956_o(), source.func_177952_p());
    }

    public BlockPos func_177963_a(double x, double y, double z) {
        return x == 0.0D && y == 0.0D && z == 0.0D ? this : new BlockPos((double) this.func_177958_n() + x, (double) this.func_177956_o() + y, (double) this.func_177952_p() + z);
    }

    public BlockPos func_177982_a(int x, int y, int z) {
        return x == 0 && y == 0 && z == 0 ? this : new BlockPos(this.func_177958_n() + x, this.func_177956_o() + y, this.func_177952_p() + z);
    }

    public BlockPos func_177984_a() {
        return this.func_177967_a(Direction.UP, 1);
    }

    public BlockPos func_177977_b() {
        return this.func_177967_a(Direction.DOWN, 1);
    }

    public BlockPos func_177978_c() {
        return this.func_177967_a(Direction.NORTH, 1);
    }

    public BlockPos func_177968_d() {
        return this.func_177967_a(Direction.SOUTH, 1);
    }

    public BlockPos func_177976_e() {
        return this.func_177967_a(Direction.WEST, 1);
    }

    public BlockPos func_177974_f() {
        return this.func_177967_a(Direction.EAST, 1);
    }

    public BlockPos func_177972_a(Direction facing) {
        return this.func_177967_a(facing, 1);
    }

    public BlockPos func_177967_a(Direction facing, int n) {
        return n == 0 ? this : new BlockPos(this.func_177958_n() + facing.func_82601_c() * n, this.func_177956_o() + facing.func_96559_d() * n, this.func_177952_p() + facing.func_82599_e() * n);
    }

    public BlockPos func_185334_h() {
        return this;
    }

    /** Every position in the box spanned by the two corners, inclusive. */
    public static Iterable<BlockPos> func_218278_a(BlockPos from, BlockPos to) {
        // Each position is a new BlockPos in this stub; Minecraft's version hands out one
        // MutableBlockPos that it moves at every step, so callers there must call func_185334_h to
        // keep a position.
        List<BlockPos> list = new ArrayList<>();
        int x0 = Math.min(from.func_177958_n(), to.func_177958_n());
        int y0 = Math.min(from.func_177956_o(), to.func_177956_o());
        int z0 = Math.min(from.func_177952_p(), to.func_177952_p());
        int x1 = Math.max(from.func_177958_n(), to.func_177958_n());
        int y1 = Math.max(from.func_177956_o(), to.func_177956_o());
        int z1 = Math.max(from.func_177952_p(), to.func_177952_p());
        for (int y = y0; y <= y1; y++) {
            for (int z = z0; z <= z1; z++) {
                for (int x = x0; x <= x1; x++) {
                    list.add(new BlockPos(x, y, z));
                }
            }
        }
        return list;
    }

    public static Iterable<BlockPos> func_191532_a(int x0, int y0, int z0, int x1, int y1, int z1) {
        return func_218278_a(new BlockPos(x0, y0, z0), new BlockPos(x1, y1, z1));
    }

    /**
     * Unlike Minecraft's MutableBlockPos, this one does not override the add and offset methods to
     * return immutable copies, so a zero offset hands back this same mutable object.
     */
    public static class MutableBlockPos extends BlockPos {
        protected int field_177997_b;
        protected int field_177998_c;
        protected int field_177996_d;

        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(0, 0, 0);
            this.field_177997_b = x;
            this.field_177998_c = y;
            this.field_177996_d = z;
        }

        @Override
        public int func_177958_n() {
            return this.field_177997_b;
        }

        @Override
        public int func_177956_o() {
            return this.field_177998_c;
        }

        @Override
        public int func_177952_p() {
            return this.field_177996_d;
        }

        public MutableBlockPos func_181079_c(int x, int y, int z) {
            this.field_177997_b = x;
            this.field_177998_c = y;
            this.field_177996_d = z;
            return this;
        }

        @Override
        public BlockPos func_185334_h() {
            return new BlockPos(this);
        }
    }
}
