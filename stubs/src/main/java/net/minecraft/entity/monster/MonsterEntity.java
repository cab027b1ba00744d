// Stand-in for Minecraft's net.minecraft.entity.monster.MonsterEntity: a hostile creature with attack damage.
package net.minecraft.entity.monster;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

/**
 * Minecraft's monsters also vanish on peaceful difficulty; nothing in this stub removes them.
 */
public abstract class MonsterEntity extends CreatureEntity implements IMob {
    protected MonsterEntity(EntityType<? extends MonsterEntity> type, World worldIn) {
        super(type, worldIn);
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
    }

    public SoundCategory func_184176_by() {
        return SoundCategory.HOSTILE;
    }
}
