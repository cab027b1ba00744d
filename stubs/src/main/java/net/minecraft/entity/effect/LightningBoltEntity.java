// Stand-in for Minecraft's net.minecraft.entity.effect.LightningBoltEntity: a bolt that flashes a few ticks and strikes the entities around it.
package net.minecraft.entity.effect;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SSpawnGlobalEntityPacket;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class LightningBoltEntity extends Entity {
    private int lightningState;
    public long field_70264_a;
    private int boltLivingTime;
    private final boolean effectOnly;
    @Nullable
    private ServerPlayerEntity caster;

    public LightningBoltEntity(World worldIn, double x, double y, double z, boolean effectOnlyIn) {
        super(EntityType.field_200728_aG, worldIn);
        this.field_70158_ak = true;
        this.func_70012_b(x, y, z, 0.0F, 0.0F);
        this.lightningState = 2;
        this.field_70264_a = this.field_70146_Z.nextLong();
        this.boltLivingTime = this.field_70146_Z.nextInt(3) + 1;
        this.effectOnly = effectOnlyIn;
    }

    public SoundCategory func_184176_by() {
        return SoundCategory.WEATHER;
    }

    public void func_204809_d(@Nullable ServerPlayerEntity casterIn) {
        this.caster = casterIn;
    }

    /** Counts the flash down; while it lasts, the server strikes every living entity near the bolt. */
    public void func_70071_h_() {
        super.func_70071_h_();
        --this.lightningState;
        if (this.lightningState < 0) {
            if (this.boltLivingTime == 0) {
                this.func_70106_y();
            } else if (this.lightningState < -this.field_70146_Z.nextInt(10)) {
                --this.boltLivingTime;
                this.lightningState = 1;
                this.field_70264_a = this.field_70146_Z.nextLong();
            }
        }
        if (this.lightningState >= 0 && !this.field_70170_p.field_72995_K && !this.effectOnly) {
            List<Entity> list = this.field_70170_p.func_175674_a(this, new AxisAlignedBB(this.field_70165_t - 3.0D, this.field_70163_u - 3.0D,
                    this.field_70161_v - 3.0D, this.field_70165_t + 3.0D, this.field_70163_u + 9.0D, this.field_70161_v + 3.0D), Entity::func_70089_S);
            for (Entity entity : list) {
                if (!ForgeEventFactory.onEntityStruckByLightning(entity, this)) {
                    entity.func_70077_a(this);
                }
            }
        }
    }

    protected void func_70088_a() {
    }

    protected void func_70037_a(CompoundNBT compound) {
    }

    protected void func_213281_b(CompoundNBT compound) {
    }

    public IPacket<?> func_213297_N() {
        return new SSpawnGlobalEntityPacket(this);
    }
}
