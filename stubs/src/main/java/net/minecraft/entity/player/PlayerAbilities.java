// Stand-in for Minecraft's net.minecraft.entity.player.PlayerAbilities: creative, flying and building flags.
package net.minecraft.entity.player;

import net.minecraft.nbt.CompoundNBT;

public class PlayerAbilities {
    public boolean field_75102_a;
    public boolean field_75100_b;
    public boolean field_75101_c;
    public boolean field_75098_d;
    public boolean field_75099_e = true;
    private float flySpeed = 0.05F;

    public float func_75093_a() {
        return this.flySpeed;
    }

    public void func_195931_a(double speed) {
        this.flySpeed = (float) speed;
    }

    public void func_75091_a(CompoundNBT tagCompound) {
        CompoundNBT abilities = new CompoundNBT();
        abilities.func_74757_a("invulnerable", this.field_75102_a);
        abilities.func_74757_a("flying", this.field_75100_b);
        abilities.func_74757_a("mayfly", this.field_75101_c);
        abilities.func_74757_a("instabuild", this.field_75098_d);
        abilities.func_74757_a("mayBuild", this.field_75099_e);
        // Minecraft also saves a walkSpeed, 0.1 by default, and reads it back with flySpeed; this
        // stub has no walk speed.
        abilities.func_74776_a("flySpeed", this.flySpeed);
        tagCompound.func_74782_a("abilities", abilities);
    }

    public void func_75095_b(CompoundNBT tagCompound) {
        if (tagCompound.func_150297_b("abilities", 10)) {
            CompoundNBT abilities = tagCompound.func_74775_l("abilities");
            this.field_75102_a = abilities.func_74767_n("invulnerable");
            this.field_75100_b = abilities.func_74767_n("flying");
            this.field_75101_c = abilities.func_74767_n("mayfly");
            this.field_75098_d = abilities.func_74767_n("instabuild");
            if (abilities.func_150297_b("flySpeed", 99)) {
                this.flySpeed = abilities.func_74760_g("flySpeed");
            }
            if (abilities.func_150297_b("mayBuild", 1)) {
                this.field_75099_e = abilities.func_74767_n("mayBuild");
            }
        }
    }
}
