/*
 * Defines an arrow that changes direction on contact instead of staying put, up to 25 times, and
 * then creates a small explosion. Particles for that explosion are sent to all clients as
 * ParticleExplosionPacket messages. func_70071_h_ replaces the base tick entirely. It detects when
 * the arrow's position lies inside a block's collision box and reverses its velocity, then traces
 * the step ahead and hands hits to func_184549_a. func_184549_a reflects the velocity through
 * bound according to the struck face. The tick and func_184549_a share the bound counter, and that
 * counter is kept in NBT.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.proxy.packets.ParticleExplosionPacket;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.PacketDistributor;

public class EntityArrowBouncy extends EntityArrowBase
{
	
	private double damagesetter = ArrowConfig.DamageArrowBouncy.getDoub();
	
    /**
     * Counts bounces from both the stuck path in func_70071_h_ and block hits in func_184549_a.
     * Values 0 through 24 still allow a bounce. At 24 the arrow bounces and the counter becomes
     * 25, and the next contact explodes.
     */
    private int bound = 0;
	
    public EntityArrowBouncy(FMLPlayMessages.SpawnEntity packet, World worldIn) {
        super(EntityInit.TypeEntityArrowBouncy, worldIn);
		this.func_70239_b(damagesetter);
    }
    
	/**
	 * The arrow type parameter is ignored; the base always receives
	 * EntityInit.TypeEntityArrowBouncy.
	 */
	public EntityArrowBouncy(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
		super(EntityInit.TypeEntityArrowBouncy, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowBouncy(World worldIn, double x, double y, double z)
    {
        super(EntityInit.TypeEntityArrowBouncy, worldIn, x, y, z);
        this.func_70239_b(damagesetter);
    }

    public EntityArrowBouncy(World worldIn, LivingEntity shooter)
    {
        super(EntityInit.TypeEntityArrowBouncy, worldIn, shooter);
        this.func_70239_b(damagesetter);
    }

    @Override
    protected ItemStack func_184550_j()
    {
        return new ItemStack(ItemInit.ArrowBouncy);
    }
    
    protected void func_184548_a(LivingEntity living)
    {

    }

	@Override
	protected void arrowHitGround(BlockPos blockpos) {
		// nothing: do not place a block here
	}

	@Override
	public void func_70071_h_() {
        // Calls func_70030_z directly and never calls the inherited func_70071_h_, so every part
        // of the per-tick flight has to happen in this method.
        super.func_70030_z();
        // flag is read once per tick. When it is true, the stuck check, impact handling and the
        // 0.05 downward change are all skipped, and the yaw is taken from the negated velocity.
        boolean flag = this.func_203047_q();
        Vec3d vec3d = this.func_213322_ci();
        // When both previous angles are still 0, they are seeded from the current velocity. This
        // keeps the blend further down from starting at zero.
        if (this.field_70127_C == 0.0F && this.field_70126_B == 0.0F)
        {
            float f = MathHelper.func_76133_a(func_213296_b(vec3d));
            this.field_70177_z = (float)(MathHelper.func_181159_b(vec3d.field_72450_a, vec3d.field_72449_c) * (180F / (float)Math.PI));
            this.field_70125_A = (float)(MathHelper.func_181159_b(vec3d.field_72448_b, (double)f) * (double)(180F / (float)Math.PI));
            this.field_70126_B = this.field_70177_z;
            this.field_70127_C = this.field_70125_A;
        }

        // The block that contains the arrow's current position is checked for a collision box.
        BlockPos blockpos = new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        BlockState blockstate = this.field_70170_p.func_180495_p(blockpos);
        
        if (!blockstate.isAir(this.field_70170_p, blockpos) && !flag)
        {
            VoxelShape voxelshape = blockstate.func_196952_d(this.field_70170_p, blockpos);
            if (!voxelshape.func_197766_b())
            {
                Vec3d vec3d1 = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);

                for(AxisAlignedBB axisalignedbb : voxelshape.func_197756_d())
                {
                    // The boxes are relative to the block, so each one is offset by blockpos
                    // before the arrow's position is tested against it.
                    if (axisalignedbb.func_186670_a(blockpos).func_72318_a(vec3d1))
                    {
                        this.field_70254_i = true;
                        break;
                    }
                }
            }
        }
        
        if (this.field_70249_b > 0)
        {
            --this.field_70249_b;
        }
        

        if (this.func_70026_G())
        {
            this.func_70066_B();
        }
        
        // stuck in a block: bounce off it, or explode once the bounces are used up
        if (this.field_70254_i && !flag)
        {
            
        	// Example: with bound at 24 the velocity is reversed and bound becomes 25; the next
        	// time the arrow is stuck, the else branch runs.
        	if (this.bound < 25)
        	{
        		// Sent back along its velocity, so the flight below takes it out the way it came in.
        		this.func_213317_d(this.func_213322_ci().func_186678_a(-1.0D));
                this.bound++;
                // Clearing the flag lets the flight branch below run in this same tick, so the
                // reversed velocity moves the arrow right away.
                this.field_70254_i = false;
            }else {
            	// Only the side where field_72995_K is false builds the explosion and sends
            	// packets. func_70106_y below runs on both sides.
            	if (!this.field_70170_p.field_72995_K)
                {
                	// Centred on the arrow with radius 0.5F and the boolean false, and this arrow
                	// is passed as the entity argument.
                	Explosion explosion = new Explosion(field_70170_p, this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.5F, false, Explosion.Mode.BREAK);
                    explosion.func_77278_a();
                    for(BlockPos blockpos1 : explosion.func_180343_e())
                    {
                        // Each listed position gets a random point inside its block (d0 to d2). d3
                        // to d5 become the unit direction from the explosion centre, scaled by d7
                        // = 0.5 / (distance / 3 + 0.1) and then by r1 * r2 + 0.3. Example: a point
                        // 3 blocks away gives 0.5 / 1.1 ≈ 0.455, multiplied by a random factor
                        // between 0.3 and 1.3.
                        double d0 = (double)((float)blockpos1.func_177958_n() + field_70170_p.field_73012_v.nextFloat());
                        double d1 = (double)((float)blockpos1.func_177956_o() + field_70170_p.field_73012_v.nextFloat());
                        double d2 = (double)((float)blockpos1.func_177952_p() + field_70170_p.field_73012_v.nextFloat());
                        double d3 = d0 - explosion.getPosition().field_72450_a;
                        double d4 = d1 - explosion.getPosition().field_72448_b;
                        double d5 = d2 - explosion.getPosition().field_72449_c;
                        double d6 = (double) MathHelper.func_76133_a(d3 * d3 + d4 * d4 + d5 * d5);
                        d3 = d3 / d6;
                        d4 = d4 / d6;
                        d5 = d5 / d6;
                        double d7 = 0.5D / (d6 / 3.0D + 0.1D);
                        d7 = d7 * (double)(field_70170_p.field_73012_v.nextFloat() * field_70170_p.field_73012_v.nextFloat() + 0.3F);
                        d3 = d3*d7;
                        d4 = d4*d7;
                        d5 = d5*d7;
                        // The particle data goes out as packets to every client, because this code
                        // only runs where field_72995_K is false.
                        Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleExplosionPacket(explosion.getPosition().field_72450_a, explosion.getPosition().field_72448_b, explosion.getPosition().field_72449_c, d0, d1, d2, d3, d4, d5));
                    }
                    // clear the block list so the explosion breaks no blocks
                    explosion.func_180342_d();
                    explosion.func_77279_a(true);
                }
            	 this.func_70106_y();
            }
        }
        
        // The flight step runs when the arrow is not stuck, including straight after a bounce
        // above, and always when flag is true.
        if (!this.field_70254_i || flag)
        {
            this.field_184552_b = 0;
            ++this.field_70257_an;
            this.detectinAir();
            Vec3d vec3d2 = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            Vec3d vec3d3 = vec3d2.func_178787_e(vec3d);
            // Traces blocks from the current position to the position plus the velocity captured
            // at the start of the tick, ignoring fluids. If a block is hit, the segment is cut
            // short at that point so the entity search stops there.
            RayTraceResult raytraceresult = this.field_70170_p.func_217299_a(new RayTraceContext(vec3d2, vec3d3, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this));
            if (raytraceresult.func_216346_c() != RayTraceResult.Type.MISS)
            {
                vec3d3 = raytraceresult.func_216347_e();
            }

            // Repeats while the arrow is alive, so it can hit several entities in one tick. It
            // only continues when an entity was found this pass and func_213874_s() is above zero.
            while(this.func_70089_S())
            {
                EntityRayTraceResult entityraytraceresult = this.func_213866_a(vec3d2, vec3d3);
                if (entityraytraceresult != null)
                {
                    raytraceresult = entityraytraceresult;
                }

                if (raytraceresult != null && raytraceresult.func_216346_c() == RayTraceResult.Type.ENTITY)
                {
                    Entity entity = ((EntityRayTraceResult)raytraceresult).func_216348_a();
                    Entity entity1 = this.func_212360_k();
                    // A player target is dropped when the shooter is a player whose func_96122_a
                    // check on that target is false. Both results are cleared, so nothing is
                    // handled this pass and the loop then breaks.
                    if (entity instanceof PlayerEntity
                            && entity1 instanceof PlayerEntity
                            && !((PlayerEntity) entity1).func_96122_a((PlayerEntity) entity))
                    {
                        raytraceresult = null;
                        entityraytraceresult = null;
                    }
                }

                // The impact is handled only if something was hit, the Forge event does not cancel
                // it and flag is false.
                if (raytraceresult != null && raytraceresult.func_216346_c() != RayTraceResult.Type.MISS && !flag && !ForgeEventFactory.onProjectileImpact(this, raytraceresult))
                {
                    this.func_184549_a(raytraceresult);
                    this.field_70160_al = true;
                }

                if (entityraytraceresult == null || this.func_213874_s() <= 0)
                {
                    break;
                }

                // Cleared so that a later pass acts only on a new entity result and not on the
                // same block hit again.
                raytraceresult = null;
            }

            // The velocity is read again after impacts, which may have reflected it through bound,
            // so the movement and angles below use the new direction.
            vec3d = this.func_213322_ci();
            double d3 = vec3d.field_72450_a;
            double d4 = vec3d.field_72448_b;
            double d5 = vec3d.field_72449_c;
            
            if (this.func_70241_g())
            {
                // Spawns four particles at quarter steps along this tick's movement, each moving
                // against the velocity with 0.2 added to y.
                for(int i = 0; i < 4; ++i)
                {
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197614_g, this.field_70165_t + d3 * (double)i / 4.0D, this.field_70163_u + d4 * (double)i / 4.0D, this.field_70161_v + d5 * (double)i / 4.0D, -d3, -d4 + 0.2D, -d5);
                }
            }
            

            particleOnFlyArrow();
            

            // The position advances by the full velocity, and only afterwards is that velocity
            // slowed and changed for the next tick.
            this.field_70165_t += d3;
            this.field_70163_u += d4;
            this.field_70161_v += d5;
            float f4 = MathHelper.func_76133_a(func_213296_b(vec3d));
            if (flag) {
               this.field_70177_z = (float)(MathHelper.func_181159_b(-d3, -d5) * (double)(180F / (float)Math.PI));
            } else {
               this.field_70177_z = (float)(MathHelper.func_181159_b(d3, d5) * (double)(180F / (float)Math.PI));
            }

            this.field_70125_A = (float)(MathHelper.func_181159_b(d4, (double)f4) * (double)(180F / (float)Math.PI));


            
            // Shifts each previous angle by whole turns until it lies within [-180, 180) of the
            // new angle, so the 0.2F blend takes the short way round. Example: previous yaw 170
            // and new yaw -170 differ by -340, so the previous becomes -190 and the step is 20
            // degrees.
            while(this.field_70125_A - this.field_70127_C < -180.0F)
            {
                this.field_70127_C -= 360.0F;
            }

            while(this.field_70125_A - this.field_70127_C >= 180.0F)
            {
                this.field_70127_C += 360.0F;
            }

            while(this.field_70177_z - this.field_70126_B < -180.0F)
            {
                this.field_70126_B -= 360.0F;
            }

            while(this.field_70177_z - this.field_70126_B >= 180.0F)
            {
                this.field_70126_B += 360.0F;
            }

            this.field_70125_A = MathHelper.func_219799_g(0.2F, this.field_70127_C, this.field_70125_A);
            this.field_70177_z = MathHelper.func_219799_g(0.2F, this.field_70126_B, this.field_70177_z);


            
            // The velocity is multiplied by 0.99 each tick. In water the factor becomes
            // func_203044_p() instead, unless underwater is set.
            float f5 = 0.99F;
            if (this.func_70090_H())
            {
                for(int j = 0; j < 4; ++j)
                {
                    this.field_70170_p.func_195594_a(ParticleTypes.field_197612_e, this.field_70165_t - d3 * 0.25D, this.field_70163_u - d4 * 0.25D, this.field_70161_v - d5 * 0.25D, d3, d4, d5);
                }
                
                if (!underwater) {
                    f5 = this.func_203044_p();
                } 
            }

            this.func_213317_d(vec3d.func_186678_a((double)f5));
            // Lowers the y velocity by 0.05 each tick unless func_189652_ae() or flag is true.
            if (!this.func_189652_ae() && !flag)
            {
                Vec3d vec3d4 = this.func_213322_ci();
                this.func_213293_j(vec3d4.field_72450_a, vec3d4.field_72448_b - (double) 0.05F, vec3d4.field_72449_c);
            }

            this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            this.func_145775_I();
        }
	}
	

    @Override
    protected void func_184549_a(RayTraceResult raytraceResultIn)
    {
       // Entity hits go to func_213868_a, block hits bounce or explode, and a MISS does nothing.
       RayTraceResult.Type raytraceresult$type = raytraceResultIn.func_216346_c();
       if (raytraceresult$type == RayTraceResult.Type.ENTITY)
       {
          this.func_213868_a((EntityRayTraceResult)raytraceResultIn);
       }
       // A ray that starts inside a block only leaves it, so that is no hit.
       else if (raytraceresult$type == RayTraceResult.Type.BLOCK && !((BlockRayTraceResult)raytraceResultIn).func_216353_d())
       {
           BlockRayTraceResult blockraytraceresult = (BlockRayTraceResult)raytraceResultIn;
           BlockState blockstate = this.field_70170_p.func_180495_p(blockraytraceresult.func_216350_a());
           this.field_195056_av = blockstate;
           // Uses the same bound counter and the same limit of 25 as the stuck path in
           // func_70071_h_.
           if (this.bound < 25) 
        	{
        		// The reflection here follows the struck face. The stuck path in the tick instead
        		// reverses all three velocity components.
        		bound(blockraytraceresult.func_216354_b());
        	   	this.bound++;
            }else 
            {
                if (!this.field_70170_p.field_72995_K)
                {
                	Explosion explosion = new Explosion(field_70170_p, this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.5F, false, Explosion.Mode.BREAK);
                    explosion.func_77278_a();
                    for(BlockPos blockpos1 : explosion.func_180343_e())
                    {
                        double d0 = (double)((float)blockpos1.func_177958_n() + field_70170_p.field_73012_v.nextFloat());
                        double d1 = (double)((float)blockpos1.func_177956_o() + field_70170_p.field_73012_v.nextFloat());
                        double d2 = (double)((float)blockpos1.func_177952_p() + field_70170_p.field_73012_v.nextFloat());
                        double d3 = d0 - explosion.getPosition().field_72450_a;
                        double d4 = d1 - explosion.getPosition().field_72448_b;
                        double d5 = d2 - explosion.getPosition().field_72449_c;
                        double d6 = (double) MathHelper.func_76133_a(d3 * d3 + d4 * d4 + d5 * d5);
                        d3 = d3 / d6;
                        d4 = d4 / d6;
                        d5 = d5 / d6;
                        double d7 = 0.5D / (d6 / 3.0D + 0.1D);
                        d7 = d7 * (double)(field_70170_p.field_73012_v.nextFloat() * field_70170_p.field_73012_v.nextFloat() + 0.3F);
                        d3 = d3*d7;
                        d4 = d4*d7;
                        d5 = d5*d7;
                        Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleExplosionPacket(explosion.getPosition().field_72450_a, explosion.getPosition().field_72448_b, explosion.getPosition().field_72449_c, d0, d1, d2, d3, d4, d5));
                    }
                    // clear the block list so the explosion breaks no blocks
                    explosion.func_180342_d();
                    explosion.func_77279_a(true);
                }
            	 // Runs on both sides once the bounce limit has been reached.
            	 this.func_70106_y();
            }
           // The sound plays on every block hit, including the one that explodes. Its pitch is 1.2
           // divided by a random value in [0.9, 1.1), which gives roughly 1.09 to 1.33.
           this.func_184185_a(this.func_203050_i(), 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));
       }
    }
	
    @Override
    public void func_213281_b(CompoundNBT compound)
    {
        super.func_213281_b(compound);
        // Saving bound means a reloaded arrow keeps its used bounces and does not get a fresh 25.
        compound.func_74768_a("bound", this.bound);
    }

    /**
     * Reads subclass entity data from NBT.
     */
    @Override
    public void func_70037_a(CompoundNBT compound)
    {
        super.func_70037_a(compound);
        this.bound = compound.func_74762_e("bound");
    }

	
	 /**
	  * A hit on the top or bottom face of a block (floor or ceiling) flips only y. A hit on a side
	  * (wall) reverses x and z both, so the arrow is sent back horizontally.
	  */
	 private void bound(Direction face)
	 {
	    if (face.func_176740_k() == Direction.Axis.Y) {
	            // Example: a velocity of (0.5, -0.2, 1.0) hitting a floor becomes (0.5, 0.2, 1.0).
	            this.func_213317_d(this.func_213322_ci().func_216372_d(1.0D, -1.0D, 1.0D));
	    } else {
	    	// Example: a velocity of (0.5, -0.2, 1.0) hitting a wall becomes (-0.5, -0.2, -1.0).
	    	this.func_213317_d(this.func_213322_ci().func_216372_d(-1.0D, 1.0D, -1.0D));
	    }
	 }
	
}
