/*
 * An arrow that triggers an area effect at its impact point, whether it hits a living entity or
 * the ground, and then ends itself. AOEEffekt applies an effect and 2.5 damage to every
 * LivingEntity in a box around the point. Where field_72995_K is false, it also sends particle
 * packets to all clients through Initial.network, and Spawn builds each packet with small random
 * motion.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.proxy.packets.ParticleSplittingPacket;

import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.PacketDistributor;

public class EntityArrowSplit extends EntityArrowBase {

    private double damagesetter = ArrowConfig.DamageArrowSplit.getDoub();

    public EntityArrowSplit(FMLPlayMessages.SpawnEntity packet, World worldIn) {
        super(EntityInit.TypeEntityArrowSplit, worldIn);
        func_70239_b(damagesetter);
    }


    public EntityArrowSplit(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
        super(EntityInit.TypeEntityArrowSplit, worldIn);
        func_70239_b(damagesetter);
    }

    public EntityArrowSplit(World worldIn, double x, double y, double z) {
        super(EntityInit.TypeEntityArrowSplit, worldIn, x, y, z);
        func_70239_b(damagesetter);
    }

    public EntityArrowSplit(World worldIn, LivingEntity shooter) {
        super(EntityInit.TypeEntityArrowSplit, worldIn, shooter);
        func_70239_b(damagesetter);
    }





    @Override
    protected ItemStack func_184550_j()
    {
        return new ItemStack(ItemInit.ArrowSplit);
    }


    @Override
    protected void func_184548_a(LivingEntity living)
    {
        // Centred on the struck entity's coordinates, not the arrow's.
        AOEEffekt(living.field_70165_t, living.field_70163_u, living.field_70161_v);
    }

    @Override
    protected void arrowHitGround(BlockPos blockpos) {
        AOEEffekt(field_70165_t, field_70163_u, field_70161_v);
    }



    private void AOEEffekt(double posx , double posy , double posz)
    {	
        double Umkreis = 1.5;
        // The box reaches 1.5 in each direction on all three axes, so it spans 3 × 3 × 3 around
        // the point, and every LivingEntity inside is affected.
        List<LivingEntity> Mobliste = field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(posx - Umkreis, posy - 1.5, posz - Umkreis, posx + Umkreis, posy + 1.5, posz + Umkreis));

        if (Mobliste.size() > 0)
        {
            for (int i=0; i< Mobliste.size(); i++){ 
                LivingEntity Mob = Mobliste.get(i);
                // EffectInstance gets duration 400 and amplifier 1, plus two true flags.
                Mob.func_195064_c(new EffectInstance(Effects.field_76437_t, 400, 1, true, true));


                // Each mob takes 2.5 through a source built from this arrow and
                // getShootingEntity().
                DamageSource damagesource = DamageSource.func_76353_a(this, getShootingEntity());
                Mob.func_70097_a(damagesource, 2.5f);

            }
        }

        if (!field_70170_p.field_72995_K)
        {

            // 29 rounds over nine points give 261 packets per impact. The points are the centre
            // plus its eight neighbours at ±1 on x and z, each 0.5 above the impact height.
            for (int x = 0; x < 29;x ++) 
            {
                Spawn(field_70170_p, posx + 0, posy + 0.5D, posz + 0);
                Spawn(field_70170_p, posx - 1.0D, posy + 0.5D, posz - 1.0D);
                Spawn(field_70170_p, posx + 0.0D, posy + 0.5D, posz - 1.0D);
                Spawn(field_70170_p, posx + 1.0D, posy + 0.5D, posz - 1.0D);
                Spawn(field_70170_p, posx - 1.0D, posy + 0.5D, posz + 0.0D);
                Spawn(field_70170_p, posx + 1.0D, posy + 0.5D, posz + 0.0D);
                Spawn(field_70170_p, posx - 1.0D, posy + 0.5D, posz + 1.0D);
                Spawn(field_70170_p, posx + 0.0D, posy + 0.5D, posz + 1.0D);
                Spawn(field_70170_p, posx + 1.0D, posy + 0.5D, posz + 1.0D);
            }
        }
        // Runs on both sides after the packets are sent, so the arrow ends once its effect has
        // been applied.
        this.func_70106_y();
    }


    private void Spawn(World worldObj, double posX, double posY, double posZ) 
    {
        // Each motion component is nextDouble() × 0.02, so it falls in [0, 0.02), and the
        // particles drift only toward the positive axes.
        double motionX = this.field_70146_Z.nextDouble() * 0.02D;
        double motionY = this.field_70146_Z.nextDouble() * 0.02D;
        double motionZ = this.field_70146_Z.nextDouble() * 0.02D;
        // PacketDistributor.ALL sends every packet to all connected clients, not only those
        // nearby.
        Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleSplittingPacket(posX,posY,posZ, motionX,motionY,motionZ));


    }


}
