// Stand-in for Minecraft's net.minecraft.entity.item.EnderCrystalEntity: a crystal that bursts in an explosion when hit.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class EnderCrystalEntity extends Entity {
    private boolean showBottom = true;

    public EnderCrystalEntity(EntityType<? extends EnderCrystalEntity> type, World worldIn) {
        super(type, worldIn);
    }

    protected void func_70088_a() {
    }

    public boolean func_70067_L() {
        return true;
    }

    /** Any damage removes the crystal with a strength-6 explosion (on the server). */
    public boolean func_70097_a(DamageSource source, float amount) {
        // Unlike Minecraft, this stub lets damage from the ender dragon break the crystal, and it
        // does not tell the End's dragon fight that the crystal was destroyed.
        if (this.func_180431_b(source)) {
            return false;
        }
        if (!this.field_70128_L && !this.field_70170_p.field_72995_K) {
            this.func_70106_y();
            if (!source.func_94541_c()) {
                Explosion explosion = new Explosion(this.field_70170_p, null, this.field_70165_t, this.field_70163_u, this.field_70161_v, 6.0F, false, Explosion.Mode.DESTROY);
                explosion.func_77278_a();
                explosion.func_77279_a(true);
            }
        }
        return true;
    }

    public void func_213281_b(CompoundNBT compound) {
        compound.func_74757_a("ShowBottom", this.showBottom);
    }

    public void func_70037_a(CompoundNBT compound) {
        if (compound.func_150297_b("ShowBottom", 1)) {
            this.showBottom = compound.func_74767_n("ShowBottom");
        }
    }

    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
