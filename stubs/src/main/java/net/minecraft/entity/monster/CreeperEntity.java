// Stand-in for Minecraft's net.minecraft.entity.monster.CreeperEntity: swells while its state is 1, shrinks while -1, and explodes after 30 ticks of swelling.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class CreeperEntity extends MonsterEntity {
    private static final DataParameter<Integer> STATE = EntityDataManager.func_187226_a(CreeperEntity.class, DataSerializers.field_187192_b);
    private int timeSinceIgnited;
    private int fuseTime = 30;
    private int explosionRadius = 3;

    public CreeperEntity(EntityType<? extends CreeperEntity> type, World worldIn) {
        super(type, worldIn);
    }

    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(STATE, -1);
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
    }

    public int func_70832_p() {
        return this.field_70180_af.func_187225_a(STATE);
    }

    /** 1 swells, -1 shrinks. */
    public void func_70829_a(int state) {
        this.field_70180_af.func_187227_b(STATE, state);
    }

    public void func_70071_h_() {
        if (this.func_70089_S()) {
            // Minecraft first forces the state to 1 once the creeper is ignited, as by flint and
            // steel; this stub has no ignited flag.
            int i = this.func_70832_p();
            this.timeSinceIgnited += i;
            if (this.timeSinceIgnited < 0) {
                this.timeSinceIgnited = 0;
            }
            if (this.timeSinceIgnited >= this.fuseTime) {
                this.timeSinceIgnited = this.fuseTime;
                this.explode();
            }
        }
        super.func_70071_h_();
    }

    private void explode() {
        if (!this.field_70170_p.field_72995_K) {
            // Always DESTROY with no doubling here; Minecraft doubles the radius for a charged
            // creeper and breaks no blocks when mob griefing is off.
            Explosion explosion = new Explosion(this.field_70170_p, this, this.field_70165_t, this.field_70163_u, this.field_70161_v,
                    (float) this.explosionRadius, false, Explosion.Mode.DESTROY);
            explosion.func_77278_a();
            explosion.func_77279_a(true);
            this.func_70106_y();
        }
    }

    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74777_a("Fuse", (short) this.fuseTime);
        compound.func_74774_a("ExplosionRadius", (byte) this.explosionRadius);
    }

    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        if (compound.func_150297_b("Fuse", 99)) {
            this.fuseTime = compound.func_74765_d("Fuse");
        }
        if (compound.func_150297_b("ExplosionRadius", 99)) {
            this.explosionRadius = compound.func_74771_c("ExplosionRadius");
        }
    }
}
