// Stand-in for Minecraft's net.minecraft.entity.ai.goal.Goal: one piece of mob behaviour the goal selector starts, runs and stops; its flags name the controls it needs.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Goal.Flag> flags = EnumSet.noneOf(Goal.Flag.class);

    /** Whether the goal wants to start. */
    public abstract boolean func_75250_a();

    /** Whether a running goal goes on; by default as long as it would start. */
    public boolean func_75253_b() {
        return this.func_75250_a();
    }

    public boolean func_220685_C_() {
        return true;
    }

    public void func_75249_e() {
    }

    public void func_75251_c() {
    }

    public void func_75246_d() {
    }

    public void func_220684_a(EnumSet<Goal.Flag> flagSet) {
        this.flags.clear();
        this.flags.addAll(flagSet);
    }

    public EnumSet<Goal.Flag> func_220683_h() {
        return this.flags;
    }

    public enum Flag {
        MOVE,
        LOOK,
        JUMP,
        TARGET;
    }
}
