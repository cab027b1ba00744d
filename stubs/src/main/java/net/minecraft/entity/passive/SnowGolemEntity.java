// Stand-in for Minecraft's net.minecraft.entity.passive.SnowGolemEntity: the snow golem with its pumpkin flag.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public class SnowGolemEntity extends GolemEntity {
    /**
     * Minecraft keeps the pumpkin flag in synced entity data; this stub holds it in a plain field,
     * sent to no client.
     */
    private boolean pumpkin = true;

    public SnowGolemEntity(EntityType<? extends SnowGolemEntity> type, World worldIn) {
        super(type, worldIn);
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(4.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2D);
    }

    public void func_184747_a(boolean pumpkinEquipped) {
        this.pumpkin = pumpkinEquipped;
    }

    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74757_a("Pumpkin", this.pumpkin);
    }

    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        if (compound.func_74764_b("Pumpkin")) {
            this.pumpkin = compound.func_74767_n("Pumpkin");
        }
    }
}
