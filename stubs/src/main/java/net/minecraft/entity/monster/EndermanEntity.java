// Stand-in for Minecraft's net.minecraft.entity.monster.EndermanEntity: the enderman; projectiles do not hurt it.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EndermanEntity extends MonsterEntity {
    public EndermanEntity(EntityType<? extends EndermanEntity> type, World worldIn) {
        super(type, worldIn);
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(64.0D);
    }

    /** Arrows and other projectiles pass without harm. */
    public boolean func_70097_a(DamageSource source, float amount) {
        // Minecraft's enderman makes up to 64 random teleports here and returns true if one works;
        // this stub only returns false.
        if (source.func_76352_a()) {
            return false;
        }
        return super.func_70097_a(source, amount);
    }
}
