// Stand-in for Minecraft's net.minecraft.world.storage.WorldInfo: the world's time, difficulty and game rules.
package net.minecraft.world.storage;

import net.minecraft.world.Difficulty;
import net.minecraft.world.GameRules;

public class WorldInfo {
    private long field_82575_g;
    private long field_76094_f;
    /**
     * Fixed at NORMAL with no setter, unlike Minecraft's WorldInfo.
     */
    private Difficulty field_176158_z = Difficulty.NORMAL;
    private final GameRules field_82577_x = new GameRules();
    public long func_82573_f() {
        return this.field_82575_g;
    }

    public void func_82572_b(long time) {
        this.field_82575_g = time;
    }

    public long func_76073_f() {
        return this.field_76094_f;
    }

    public void func_76068_b(long time) {
        this.field_76094_f = time;
    }

    public Difficulty func_176130_y() {
        return this.field_176158_z;
    }

    public GameRules func_82574_x() {
        return this.field_82577_x;
    }

}
