/*
 * Makes this arrow, on hitting a living entity or the ground, apply an effect and damage to every
 * living entity in a box around the impact point. AOEEffekt gives each of them
 * Effects.field_76437_t and 4.5 damage from a DamageSource built with this arrow and
 * getShootingEntity(). While field_72995_K is false, it then sends 725 splitting particle packets
 * to every client, and it always ends with func_70106_y. func_184550_j supplies
 * ItemInit.ArrowSplitUpgrade.
 */
package de.Zaldalor.switchbow.entity.arrow.upgrade;

import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.proxy.packets.ParticleSplittingPacket;

import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.PacketDistributor;

public class EntityArrowSplitUpgrade extends EntityArrowBase {
    public EntityArrowSplitUpgrade(EntityType<?> type, World worldIn) {
        super(EntityInit.TypeEntityArrowSplitUpgrade, worldIn);

    }

    public EntityArrowSplitUpgrade(World worldIn, double x, double y, double z) {
        super(EntityInit.TypeEntityArrowSplitUpgrade, worldIn, x, y, z);

    }

    public EntityArrowSplitUpgrade(World worldIn, LivingEntity shooter) {
        super(EntityInit.TypeEntityArrowSplitUpgrade, worldIn, shooter);

    }

    @Override
    protected ItemStack func_184550_j() {
        return new ItemStack(ItemInit.ArrowSplitUpgrade);
    }

    protected void func_184548_a(LivingEntity living) {
        // The entity path centres the area on the hit entity, while arrowHitGround centres it on
        // the arrow's own position and does not read blockpos.
        AOEEffekt(living.field_70165_t, living.field_70163_u, living.field_70161_v);
    }

    @Override
    protected void arrowHitGround(BlockPos blockpos) {
        AOEEffekt(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    // Applies the effect and damage to every living entity around the impact point
    private void AOEEffekt(double posx, double posy, double posz){
        double Umkreis = 2.5D;
        // The box is 5 wide in x and z and 3 tall, ±1.5 around the point. Every LivingEntity it
        // returns is affected, with no type filter or cap.
        List<LivingEntity> Mobliste = this.field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(posx - Umkreis, posy - 1.5D, posz - Umkreis, posx + Umkreis, posy + 1.5D, posz + Umkreis));
        if(Mobliste.size() > 0) {
            for(int a = 0; a < Mobliste.size(); a++){
                LivingEntity Mob = Mobliste.get(a);
                // Duration 350, amplifier 2, both flags true. A new DamageSource is built for each
                // target, and each hit deals 4.5.
                Mob.func_195064_c(new EffectInstance(Effects.field_76437_t, 350, 2, true, true));
                DamageSource damageSource = DamageSource.func_76353_a(this, this.getShootingEntity());
                Mob.func_70097_a(damageSource, 4.5f);
            }
        }

        if(!this.field_70170_p.field_72995_K) {
            double posXSpawn = posx - 2;
            double posYSpawn = posy;
            double posZSpawn = posz - 2;

            // 29 passes over a 5×5 grid starting at posx−2 and posz−2 send 29·25 = 725 packets at
            // posy+0.5.
            for(int x = 0; x < 29; x++) {
                for (int i = 0; i < 5; i++) {
                    for (int j = 0; j < 5; j++) {
                        Spawn(this.field_70170_p, posXSpawn + i, posYSpawn + 0.5D , posZSpawn + j);
                    }
                }
            }
        }

        this.func_70106_y();
    }

    private void Spawn(World worldObj, double posX, double posY, double posZ) {
        double motionX = this.field_70146_Z.nextDouble() * 0.02D;
        double motionY = this.field_70146_Z.nextDouble() * 0.02D;
        double motionZ = this.field_70146_Z.nextDouble() * 0.02D;
        // Unlike the love arrow's Spawn, y is passed unchanged. Motion is random in [0, 0.02) per
        // axis, and the packet goes to all clients.
        Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleSplittingPacket(posX, posY, posZ, motionX, motionY, motionZ));
    }
}
