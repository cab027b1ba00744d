// Stand-in for Minecraft's net.minecraft.entity.effect.LightningBoltEntity: a bolt placed in the world; the mod's own bolt class does the flashing and striking.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.server.SSpawnGlobalEntityPacket;
import net.minecraft.world.World;

public class LightningBoltEntity extends Entity {
    public LightningBoltEntity(World worldIn, double x, double y, double z, boolean effectOnlyIn) {
        super(EntityType.field_200728_aG, worldIn);
        this.field_70158_ak = true;
        this.func_70012_b(x, y, z, 0.0F, 0.0F);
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
