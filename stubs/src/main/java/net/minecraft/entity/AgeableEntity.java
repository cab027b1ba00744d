// Stand-in for Minecraft's net.minecraft.entity.AgeableEntity: a creature with a growing age (below 0 is a child).
package net.minecraft.entity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public abstract class AgeableEntity extends CreatureEntity {
    protected int field_175504_a;

    protected AgeableEntity(EntityType<? extends AgeableEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public int func_70874_b() {
        return this.field_175504_a;
    }

    public void func_70873_a(int age) {
        this.field_175504_a = age;
    }

    public boolean func_70631_g_() {
        return this.func_70874_b() < 0;
    }

    /** Ages toward 0 each tick: children grow up, parents lose their breeding pause. */
    public void func_70636_d() {
        super.func_70636_d();
        if (this.func_70089_S()) {
            int i = this.func_70874_b();
            if (i < 0) {
                this.func_70873_a(i + 1);
            } else if (i > 0) {
                this.func_70873_a(i - 1);
            }
        }
    }

    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74768_a("Age", this.func_70874_b());
    }

    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        this.func_70873_a(compound.func_74762_e("Age"));
    }
}
