// Stand-in for Minecraft's net.minecraft.entity.passive.AnimalEntity: an ageable creature that can be put in love mode for 600 ticks.
package net.minecraft.entity.passive;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public abstract class AnimalEntity extends AgeableEntity {
    private int inLove;
    @Nullable
    private UUID playerInLove;

    protected AnimalEntity(EntityType<? extends AnimalEntity> type, World worldIn) {
        super(type, worldIn);
    }

    /** Love mode counts down; an animal with a growing age other than 0 leaves it. */
    public void func_70636_d() {
        super.func_70636_d();
        if (this.func_70874_b() != 0) {
            this.inLove = 0;
        }
        if (this.inLove > 0) {
            --this.inLove;
        }
    }

    /** Puts the animal in love for 600 ticks; player (may be null) is remembered as the cause. */
    public void func_146082_f(@Nullable PlayerEntity player) {
        this.inLove = 600;
        if (player != null) {
            this.playerInLove = player.func_110124_au();
        }
        this.field_70170_p.func_72960_a(this, (byte) 18);
    }

    public boolean func_70880_s() {
        return this.inLove > 0;
    }

    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74768_a("InLove", this.inLove);
        if (this.playerInLove != null) {
            compound.func_186854_a("LoveCause", this.playerInLove);
        }
    }

    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        this.inLove = compound.func_74762_e("InLove");
        this.playerInLove = compound.func_186855_b("LoveCause") ? compound.func_186857_a("LoveCause") : null;
    }
}
