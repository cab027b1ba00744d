// Stand-in for Minecraft's net.minecraft.entity.ai.goal.GoalSelector: goals by priority; a goal runs only while no better goal holds one of its controls.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<PrioritizedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, PrioritizedGoal> flagHolders = new EnumMap<>(Goal.Flag.class);

    public void func_75776_a(int priority, Goal task) {
        this.goals.add(new PrioritizedGoal(priority, task));
        this.goals.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }

    /**
     * Stops running goals that should end, starts each waiting goal (best priority first) that wants to and whose
     * controls are free or held by a worse, interruptible goal, then ticks the running goals.
     */
    public void func_75774_a() {
        for (PrioritizedGoal goal : this.goals) {
            if (goal.running && !goal.goal.func_75253_b()) {
                this.stop(goal);
            }
        }
        for (PrioritizedGoal goal : this.goals) {
            if (goal.running || !this.controlsFree(goal) || !goal.goal.func_75250_a()) {
                continue;
            }
            for (Goal.Flag flag : goal.goal.func_220683_h()) {
                PrioritizedGoal holder = this.flagHolders.get(flag);
                if (holder != null && holder.running) {
                    this.stop(holder);
                }
                this.flagHolders.put(flag, goal);
            }
            goal.running = true;
            goal.goal.func_75249_e();
        }
        for (PrioritizedGoal goal : this.goals) {
            if (goal.running) {
                goal.goal.func_75246_d();
            }
        }
    }

    private boolean controlsFree(PrioritizedGoal goal) {
        for (Goal.Flag flag : goal.goal.func_220683_h()) {
            PrioritizedGoal holder = this.flagHolders.get(flag);
            if (holder != null && holder.running && (holder.priority <= goal.priority || !holder.goal.func_220685_C_())) {
                return false;
            }
        }
        return true;
    }

    private void stop(PrioritizedGoal goal) {
        goal.running = false;
        goal.goal.func_75251_c();
        for (Goal.Flag flag : goal.goal.func_220683_h()) {
            if (this.flagHolders.get(flag) == goal) {
                this.flagHolders.remove(flag);
            }
        }
    }

    private static final class PrioritizedGoal {
        final int priority;
        final Goal goal;
        boolean running;

        PrioritizedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
