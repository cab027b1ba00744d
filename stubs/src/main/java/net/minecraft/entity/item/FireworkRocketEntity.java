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

    /** Flight time is 10 * (Flight + 1) plus up to 11 ticks, Flight read from the stack's Fireworks tag. */
    public FireworkRocketEntity(World worldIn, double x, double y, double z, ItemStack givenItem) {
        this(EntityType.field_200761_C, worldIn);
        this.func_70107_b(x, y, z);
        int i = 1;
        if (!givenItem.func_190926_b() && givenItem.func_77942_o()) {
            this.field_70180_af.func_187227_b(FIREWORK_ITEM, givenItem.func_77946_l());
            i += givenItem.func_190925_c("Fireworks").func_74771_c("Flight");
        }
        this.func_213293_j(this.field_70146_Z.nextGaussian() * 0.001D, 0.05D, this.field_70146_Z.nextGaussian() * 0.001D);
        this.lifetime = 10 * i + this.field_70146_Z.nextInt(6) + this.field_70146_Z.nextInt(7);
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
