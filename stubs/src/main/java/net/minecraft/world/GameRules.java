// Stand-in for Minecraft's net.minecraft.world.GameRules: the boolean game rules the mod reads.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final GameRules.RuleKey<GameRules.BooleanValue> field_223598_a = new GameRules.RuleKey<>("doFireTick", true);
    public static final GameRules.RuleKey<GameRules.BooleanValue> field_223601_d = new GameRules.RuleKey<>("doMobSpawning", true);
    private final Map<GameRules.RuleKey<?>, GameRules.BooleanValue> field_223623_F = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T func_223585_a(GameRules.RuleKey<T> key) {
        return (T) this.field_223623_F.computeIfAbsent(key, k -> new GameRules.BooleanValue(k.defaultValue));
    }

    public boolean func_223586_b(GameRules.RuleKey<GameRules.BooleanValue> key) {
        return this.func_223585_a(key).func_223572_a();
    }

    public static final class RuleKey<T> {
        private final String field_223578_a;
        private final boolean defaultValue;

        RuleKey(String name, boolean defaultValue) {
            this.field_223578_a = name;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() {
            return this.field_223578_a;
        }
    }

    public static class BooleanValue {
        /**
         * No setter exists here, so each value stays at its key's default; Minecraft's rules can
         * be changed, for example by the gamerule command.
         */
        private boolean field_223575_a;

        BooleanValue(boolean value) {
            this.field_223575_a = value;
        }

        public boolean func_223572_a() {
            return this.field_223575_a;
        }
    }
}
