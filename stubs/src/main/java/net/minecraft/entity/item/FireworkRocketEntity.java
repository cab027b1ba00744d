// Stand-in for Minecraft's net.minecraft.entity.item.FireworkRocketEntity: a rocket that climbs for its flight time, then bursts.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class FireworkRocketEntity extends Entity {
    private static final DataParameter<ItemStack> FIREWORK_ITEM = EntityDataManager.func_187226_a(FireworkRocketEntity.class, DataSerializers.field_187196_f);
    private int fireworkAge;
    private int lifetime;

    public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, World worldIn) {
        super(type, worldIn);
    }

    protected void func_70088_a() {
        this.field_70180_af.func_187214_a(FIREWORK_ITEM, ItemStack.field_190927_a);
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        Vec3d m = this.func_213322_ci();
        this.func_213293_j(m.field_72450_a * 1.15D, m.field_72448_b + 0.04D, m.field_72449_c * 1.15D);
        this.func_213315_a(MoverType.SELF, this.func_213322_ci());
        ++this.fireworkAge;
        // On bursting, this stub deals no damage, while Minecraft's rocket hurts nearby entities
        // when its item holds explosions. Flying at an angle and boosting an elytra flyer are also
        // left out.
        if (!this.field_70170_p.field_72995_K && this.fireworkAge > this.lifetime) {
            this.field_70170_p.func_72960_a(this, (byte) 17);
            this.func_70106_y();
        }
    }

    public void func_213281_b(CompoundNBT compound) {
        compound.func_74768_a("Life", this.fireworkAge);
        compound.func_74768_a("LifeTime", this.lifetime);
        ItemStack itemstack = this.field_70180_af.func_187225_a(FIREWORK_ITEM);
        if (!itemstack.func_190926_b()) {
            compound.func_74782_a("FireworksItem", itemstack.func_77955_b(new CompoundNBT()));
        }
    }

    public void func_70037_a(CompoundNBT compound) {
        this.fireworkAge = compound.func_74762_e("Life");
        this.lifetime = compound.func_74762_e("LifeTime");
        ItemStack itemstack = ItemStack.func_199557_a(compound.func_74775_l("FireworksItem"));
        if (!itemstack.func_190926_b()) {
            this.field_70180_af.func_187227_b(FIREWORK_ITEM, itemstack);
        }
    }

    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
