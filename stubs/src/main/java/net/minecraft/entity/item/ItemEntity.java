// Stand-in for Minecraft's net.minecraft.entity.item.ItemEntity: a dropped item stack that falls, waits out its pickup delay and despawns after 6000 ticks.
package net.minecraft.entity.item;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class ItemEntity extends Entity {
    private static final DataParameter<ItemStack> ITEM = EntityDataManager.func_187226_a(ItemEntity.class, DataSerializers.field_187196_f);
    private int age;
    private int pickupDelay;
    private int health = 5;
    @Nullable
    private UUID thrower;
    @Nullable
    private UUID owner;

    public ItemEntity(EntityType<? extends ItemEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public ItemEntity(World worldIn, double x, double y, double z) {
        this(EntityType.field_200765_E, worldIn);
        this.func_70107_b(x, y, z);
        this.field_70177_z = this.field_70146_Z.nextFloat() * 360.0F;
        this.func_213293_j(this.field_70146_Z.nextDouble() * 0.2D - 0.1D, 0.2D, this.field_70146_Z.nextDouble() * 0.2D - 0.1D);
    }

    public ItemEntity(World worldIn, double x, double y, double z, ItemStack stack) {
        this(worldIn, x, y, z);
        this.func_92058_a(stack);
    }

    protected void func_70088_a() {
        this.field_70180_af.func_187214_a(ITEM, ItemStack.field_190927_a);
    }

    public ItemStack func_92059_d() {
        return this.field_70180_af.func_187225_a(ITEM);
    }

    public void func_92058_a(ItemStack stack) {
        this.field_70180_af.func_187227_b(ITEM, stack);
    }

    public void func_174869_p() {
        this.pickupDelay = 10;
    }

    /** Falls with drag, counts down the pickup delay and ages; gone at 6000 ticks or when empty. */
    public void func_70071_h_() {
        if (this.func_92059_d().func_190926_b()) {
            this.func_70106_y();
            return;
        }
        // Unlike Minecraft, this stub never merges nearby item entities and never reacts to water
        // or lava.
        super.func_70071_h_();
        if (this.pickupDelay > 0 && this.pickupDelay != 32767) {
            --this.pickupDelay;
        }
        if (!this.func_189652_ae()) {
            this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
        }
        this.func_213315_a(MoverType.SELF, this.func_213322_ci());
        // On ground the drag uses a fixed slipperiness of 0.6, where Minecraft takes the
        // slipperiness of the block below, so ice makes no difference here.
        float f = this.field_70122_E ? 0.6F * 0.98F : 0.98F;
        this.func_213317_d(this.func_213322_ci().func_216372_d((double) f, 0.98D, (double) f));
        if (this.field_70122_E) {
            Vec3d m = this.func_213322_ci();
            this.func_213293_j(m.field_72450_a, m.field_72448_b * -0.5D, m.field_72449_c);
        }
        if (this.age != -32768) {
            ++this.age;
        }
        if (!this.field_70170_p.field_72995_K && this.age >= 6000) {
            this.func_70106_y();
        }
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        // Minecraft also makes a nether star immune to explosions here; this stub lets any stack
        // be destroyed.
        if (this.func_180431_b(source) || this.field_70170_p.field_72995_K) {
            return false;
        }
        this.health = (int) ((float) this.health - amount);
        if (this.health <= 0) {
            this.func_70106_y();
        }
        return true;
    }

    /** A player touching the item takes what fits into the inventory once the delay is over. */
    public void func_70100_b_(PlayerEntity entityIn) {
        if (this.field_70170_p.field_72995_K || this.pickupDelay > 0) {
            return;
        }
        ItemStack itemstack = this.func_92059_d();
        int count = itemstack.func_190916_E();
        // Minecraft also lets another player take an owned item in its last 200 ticks before
        // despawning; this stub allows only the owner, and it records no pickup statistic.
        if ((this.owner == null || this.owner.equals(entityIn.func_110124_au())) && entityIn.field_71071_by.func_70441_a(itemstack)) {
            entityIn.func_71001_a(this, count);
            if (itemstack.func_190926_b()) {
                this.func_70106_y();
            }
        }
    }

    public void func_213281_b(CompoundNBT compound) {
        compound.func_74777_a("Health", (short) this.health);
        compound.func_74777_a("Age", (short) this.age);
        compound.func_74777_a("PickupDelay", (short) this.pickupDelay);
        if (this.thrower != null) {
            compound.func_186854_a("Thrower", this.thrower);
        }
        if (this.owner != null) {
            compound.func_186854_a("Owner", this.owner);
        }
        if (!this.func_92059_d().func_190926_b()) {
            compound.func_74782_a("Item", this.func_92059_d().func_77955_b(new CompoundNBT()));
        }
    }

    public void func_70037_a(CompoundNBT compound) {
        this.health = compound.func_74765_d("Health");
        this.age = compound.func_74765_d("Age");
        this.pickupDelay = compound.func_74765_d("PickupDelay");
        this.thrower = compound.func_186855_b("Thrower") ? compound.func_186857_a("Thrower") : null;
        this.owner = compound.func_186855_b("Owner") ? compound.func_186857_a("Owner") : null;
        this.func_92058_a(ItemStack.func_199557_a(compound.func_74775_l("Item")));
        if (this.func_92059_d().func_190926_b()) {
            this.func_70106_y();
        }
    }

    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
