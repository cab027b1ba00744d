// Stand-in for Minecraft's net.minecraft.entity.monster.BlazeEntity: the blaze; it does not fall.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class BlazeEntity extends MonsterEntity {
    public BlazeEntity(EntityType<? extends BlazeEntity> type, World worldIn) {
        super(type, worldIn);
        // Minecraft's blaze falls slowly instead; this stub disables gravity.
        this.func_189654_d(true);
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(6.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23D);
    }
}
