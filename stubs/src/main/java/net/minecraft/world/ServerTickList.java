// Stand-in for Minecraft's net.minecraft.world.ServerTickList: scheduled ticks kept in order of their due game time.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.util.math.BlockPos;

public class ServerTickList<T> implements ITickList<T> {
    private final List<Object[]> field_205375_c = new ArrayList<>();
    private long field_205374_b;

    @Override
    public boolean func_205359_a(BlockPos pos, T target) {
        for (Object[] e : this.field_205375_c) {
            if (e[0].equals(pos) && e[1] == target) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void func_205360_a(BlockPos pos, T target, int delay) {
        if (!this.func_205359_a(pos, target)) {
            this.field_205375_c.add(new Object[] {pos.func_185334_h(), target, this.field_205374_b + (long) Math.max(delay, 0)});
        }
    }

    /** Runs (and drops) every entry due at the given game time, in the order they were scheduled. */
    @SuppressWarnings("unchecked")
    public void func_205365_a(long gameTime, BiConsumer<BlockPos, T> runner) {
        this.field_205374_b = gameTime;
        List<Object[]> due = new ArrayList<>();
        Iterator<Object[]> it = this.field_205375_c.iterator();
        while (it.hasNext()) {
            Object[] e = it.next();
            if ((Long) e[2] <= gameTime) {
                due.add(e);
                it.remove();
            }
        }
        for (Object[] e : due) {
            runner.accept((BlockPos) e[0], (T) e[1]);
        }
    }
}
