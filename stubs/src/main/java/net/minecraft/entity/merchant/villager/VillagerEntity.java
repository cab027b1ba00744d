// Stand-in for Minecraft's net.minecraft.entity.merchant.villager.VillagerEntity: the villager.
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class VillagerEntity extends AbstractVillagerEntity {
    public VillagerEntity(EntityType<? extends VillagerEntity> type, World worldIn) {
        super(type, worldIn);
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        // Minecraft also sets follow range 48; this stub does not.
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
    }
}
