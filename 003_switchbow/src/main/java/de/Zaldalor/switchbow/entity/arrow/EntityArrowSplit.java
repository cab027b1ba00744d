/*
 * Arrow entity that, whether it strikes a living entity or the ground, applies one area effect at
 * the impact point and then removes itself. AOEEffekt collects every living entity in a box around
 * that point. It gives each one a MobEffects potion effect and arrow damage credited to the
 * shooter. On the server only, it then broadcasts splitting-particle packets to all clients
 * through Spawn. func_184550_j returns the ArrowSplit item stack for this arrow.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.proxy.packets.ParticleSplittingPacket;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.PacketDistributor;

public class EntityArrowSplit extends EntityArrowBase {
    public EntityArrowSplit(World worldIn) {
        super(EntityInit.TypeEntityArrowSplit, worldIn);
    }

    public EntityArrowSplit(World worldIn, double x, double y, double z) {
        super(EntityInit.TypeEntityArrowSplit, worldIn, x, y, z);
    }

    public EntityArrowSplit(World worldIn, EntityLivingBase shooter) {
        super(EntityInit.TypeEntityArrowSplit, worldIn, shooter);
    }

    @Override
    protected ItemStack func_184550_j() {
        return new ItemStack(ItemInit.ArrowSplit);
    }

    /**
     * On an entity hit, the area is centred on the struck entity's position, not on the arrow's.
     */
    protected void func_184548_a(EntityLivingBase living) {
        AOEEffekt(living.field_70165_t, living.field_70163_u, living.field_70161_v);
    }

    @Override
    protected void arrowHitGround(BlockPos blockpos) {
        // On a ground hit, the area is centred on the arrow's own position, and the blockpos
        // argument is not read.
        AOEEffekt(field_70165_t, field_70163_u, field_70161_v);
    }

    private void AOEEffekt(double posx, double posy, double posz) {
        double Umkreis = 1.5D;
        // The box reaches 1.5 blocks each way on every axis. For example, an impact at (10, 64,
        // 10) covers x and z from 8.5 to 11.5 and y from 62.5 to 65.5. No entity is filtered out,
        // so the shooter is hit as well if it stands inside the box.
        List<EntityLivingBase> Mobliste = this.field_70170_p.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(posx - Umkreis, posy - 1.5D, posz - Umkreis, posx + Umkreis, posy + 1.5D, posz + Umkreis));

        if (Mobliste.size() > 0) {
            for (int a = 0; a < Mobliste.size(); a++) {
                EntityLivingBase Mob = Mobliste.get(a);
                // The effect lasts 400 ticks at amplifier 1, with both boolean flags set to true;
                // it is reapplied per entity before the damage.
                Mob.func_195064_c(new PotionEffect(MobEffects.field_76437_t, 400, 1, true, true));
                DamageSource damageSource = DamageSource.func_76353_a(this, this.getShootingEntity());
                Mob.func_70097_a(damageSource, 2.5F);
            }
        }

        // Packets are sent only when running on the server. The loop sends 29 × 9 = 261 packets,
        // one per cell of a 3 × 3 grid raised half a block above the impact height.
        if (!this.field_70170_p.field_72995_K) {
            for (int x = 0; x < 29; x++) {
                this.Spawn(this.field_70170_p, posx, posy + 0.5D, posz);

                this.Spawn(this.field_70170_p, posx - 1, posy + 0.5D, posz - 1);
                this.Spawn(this.field_70170_p, posx, posy + 0.5D, posz - 1);
                this.Spawn(this.field_70170_p, posx + 1, posy + 0.5D, posz - 1);
                this.Spawn(this.field_70170_p, posx - 1, posy + 0.5D, posz);
                this.Spawn(this.field_70170_p, posx + 1, posy + 0.5D, posz);
                this.Spawn(this.field_70170_p, posx - 1, posy + 0.5D, posz + 1);
                this.Spawn(this.field_70170_p, posx, posy + 0.5D, posz + 1);
                this.Spawn(this.field_70170_p, posx + 1, posy + 0.5D, posz + 1);
            }
        }
        // Removing the arrow here means the effect fires once per arrow, on either hit path.
        this.func_70106_y();
    }

    private void Spawn(World worldObj, double posX, double posY, double posZ) {
        // Each motion component is random in [0, 0.02), so particles drift only towards positive
        // x, y and z. PacketDistributor.ALL sends each packet to every connected client.
        double motionX = this.field_70146_Z.nextDouble() * 0.02D;
        double motionY = this.field_70146_Z.nextDouble() * 0.02D;
        double motionZ = this.field_70146_Z.nextDouble() * 0.02D;
        Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleSplittingPacket(posX, posY, posZ, motionX, motionY, motionZ));
    }
}
