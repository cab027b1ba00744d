// Stand-in for Minecraft's net.minecraft.entity.monster.EndermiteEntity: a small monster that despawns after 2400 ticks unless persistent.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public class EndermiteEntity extends MonsterEntity {
    private int lifetime;
    private boolean playerSpawned;

    public EndermiteEntity(EntityType<? extends EndermiteEntity> type, World worldIn) {
        super(type, worldIn);
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(8.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(2.0D);
    }

    public void func_175496_a(boolean spawnedByPlayer) {
        this.playerSpawned = spawnedByPlayer;
    }

    public void func_70636_d() {
        super.func_70636_d();
        // Minecraft also shows portal particles on the client here; this stub does nothing there.
        if (!this.field_70170_p.field_72995_K && !this.func_104002_bU()) {
            ++this.lifetime;
            if (this.lifetime >= 2400) {
                this.func_70106_y();
            }
        }
    }

    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        this.lifetime = compound.func_74762_e("Lifetime");
        this.playerSpawned = compound.func_74767_n("PlayerSpawned");
    }

    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74768_a("Lifetime", this.lifetime);
        compound.func_74757_a("PlayerSpawned", this.playerSpawned);
    }
}
