/*
 * Implements a homing arrow that, on each tick, can look for a nearby living entity or ender
 * crystal and re-aim its motion at it. The tick override runs the base entity tick and drops the
 * lock when its target is gone. It then calls detectinAir to search and aim, traces blocks and
 * entities along its motion, and hands impacts to func_184549_a. Last, it moves, rotates, drags
 * and pulls itself down. hastarget and lasttarget are shared by the tick, the search, the hit
 * handler and NBT save/load: while hastarget is true no search runs, and a block hit clears it.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.EnderCrystalEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowoftheSearcher extends EntityArrowBase{

    /**
     * Lock flag. detectinAir skips its search while it is true. A successful aim sets it; a block
     * hit clears it, and so does a tick that finds lasttarget null or not alive.
     */
    private boolean hastarget = false;
    /**
     * The entity aimed at most recently. It is excluded from every later search, so after a block
     * hit the arrow never locks onto the same entity again, even if that entity is still alive.
     */
    private Entity lasttarget = null;
    /**
     * Read from the config for each instance when the field initializer runs. That happens after
     * super(...) returns and before each constructor body passes the value to func_70239_b.
     */
    private double damagesetter = ArrowConfig.DamageArrowoftheSearcher.getDoub();

    /**
     * The packet is ignored here, and the type argument is ignored in the next constructor: every
     * constructor builds the entity with EntityInit.TypeEntityArrowoftheSearcher.
     */
    public EntityArrowoftheSearcher(FMLPlayMessages.SpawnEntity packet, World worldIn)
    {
        super(EntityInit.TypeEntityArrowoftheSearcher,worldIn);
        this.func_70239_b(damagesetter);
    }

    public EntityArrowoftheSearcher(EntityType<? extends AbstractArrowEntity> arrow, World worldIn)
    {
        super(EntityInit.TypeEntityArrowoftheSearcher,worldIn);
        this.func_70239_b(damagesetter);
    }


    public EntityArrowoftheSearcher(World worldIn, double x, double y, double z)
    {
        super(EntityInit.TypeEntityArrowoftheSearcher,worldIn,x,y,z);
        this.func_70239_b(damagesetter);
    }

    /**
     * The shooter passed here becomes the owner. detectinAir compares each candidate with
     * getShootingEntity, so the shooter is never chosen as a target.
     */
    public EntityArrowoftheSearcher(World worldIn, LivingEntity shooter)
    {
        super(EntityInit.TypeEntityArrowoftheSearcher,worldIn, shooter);
        this.func_70239_b(damagesetter);
    }

    @Override
    protected ItemStack func_184550_j()
    {
        // Returns a new one-item stack of ItemInit.ArrowoftheSearcher on every call.
        return new ItemStack(ItemInit.ArrowoftheSearcher);
    }

    protected void func_184548_a(LivingEntity arrow) //func_184548_a arrowHitEntity
    {
    }

    @Override
    protected void arrowHitGround(BlockPos pos)
    {
    }

    @Override
    protected void func_184549_a(RayTraceResult result)//func_184549_a onHit
    {
        // Entity impacts go to func_213868_a. Block impacts only reset state, and any other result
        // type does nothing.
        RayTraceResult.Type raytraceresult$type = result.func_216346_c();//func_216346_c getType
        if (raytraceresult$type == RayTraceResult.Type.ENTITY)
        {
            this.func_213868_a((EntityRayTraceResult)result);
        }
        else if (raytraceresult$type == RayTraceResult.Type.BLOCK)
        {
            // Zeroes the counter the tick increments and drops the lock. lasttarget is kept, so
            // the next search must pick a different entity.
            this.field_70257_an = 0;
            this.hastarget = false;
        }

    }

    @Override
    public void func_70071_h_()//func_70071_h_ tick
    {
        // Calls super.func_70030_z rather than super.func_70071_h_, so the flight, hit and
        // movement handling for this arrow all come from the body below.
        super.func_70030_z();
        // A dead target, or none (as after a load), frees the arrow to search again. Because
        // lasttarget is still excluded, a new entity must be found.
        if (lasttarget==null || !lasttarget.func_70089_S())
        {
            this.hastarget = false;
        }
        boolean flag = this.func_203047_q();//func_203047_q getNoClip
        Vec3d vec3d = this.func_213322_ci();//func_213322_ci getMotion
        // On the first tick both previous angles are still zero, so rotation is seeded from
        // motion: yaw is atan2(x, z) and pitch is atan2(y, horizontal speed), both in degrees.
        if (this.field_70127_C == 0.0F && this.field_70126_B == 0.0F)
        {
            float f = MathHelper.func_76133_a(func_213296_b(vec3d));//func_213296_b horizontalMag
            this.field_70177_z = (float)(MathHelper.func_181159_b(vec3d.field_72450_a, vec3d.field_72449_c) * (180F / (float)Math.PI));//field_72450_a x //field_72449_c z
            this.field_70125_A = (float)(MathHelper.func_181159_b(vec3d.field_72448_b, (double)f) * (180F / (float)Math.PI));//field_72448_b y
            this.field_70126_B = this.field_70177_z;
            this.field_70127_C = this.field_70125_A;
        }
        this.field_184552_b = 0;
        field_70257_an++;
        // The search runs before the trace, but vec3d was captured above. The trace for this tick
        // therefore follows the motion from before any re-aim.
        detectinAir();
        Vec3d start = new Vec3d(this.func_226277_ct_(),func_226278_cu_(),func_226281_cx_());//func_226277_ct_ getPosX //func_226278_cu_ getPosY //func_226281_cx_ getPosZ
        Vec3d end = start.func_178787_e(vec3d);//func_178787_e add
        // The block trace covers one tick of travel. On a hit, the end point is pulled back to the
        // hit point, so entities behind the block are not traced.
        Object raytraceresult = this.field_70170_p.func_217299_a(new RayTraceContext(start, end, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this));//field_70170_p world func_217299_a rayTraceBlocks
        if (((RayTraceResult)raytraceresult).func_216346_c() != RayTraceResult.Type.MISS) //func_216346_c getType
        {
            end = ((RayTraceResult)raytraceresult).func_216347_e();//getHitVec
        }
        // Each pass looks for one entity between start and end, and an entity result replaces the
        // block result. The loop repeats only when an entity was found and func_213874_s is above
        // zero. It clears raytraceresult at the end, so later passes handle entities alone.
        while(this.func_70089_S())//func_70089_S isAlive
        {
            EntityRayTraceResult entityraytraceresult = this.func_213866_a(start, end);//func_213866_a rayTraceEntities
            if (entityraytraceresult != null)
            {
                raytraceresult = entityraytraceresult;
            }
            if (raytraceresult != null && ((RayTraceResult)raytraceresult).func_216346_c() == RayTraceResult.Type.ENTITY)//func_216346_c getType
            {
                Entity entity = ((EntityRayTraceResult)raytraceresult).func_216348_a();//func_216348_a getEntity
                Entity hitentity = this.func_212360_k();//func_212360_k ownerEntity
                // When a player owner may not attack the player that was hit, the hit is dropped
                // entirely. The loop then breaks because entityraytraceresult is null.
                if (entity instanceof PlayerEntity && hitentity instanceof PlayerEntity && !((PlayerEntity)hitentity).func_96122_a((PlayerEntity)entity))//func_96122_a canAttackPlayer
                {
                    raytraceresult = null;
                    entityraytraceresult = null;
                }
            }
            // No impact on a miss, while noclip is set, or when the Forge impact event reports it
            // cancelled.
            if (((RayTraceResult)raytraceresult != null && ((RayTraceResult)raytraceresult).func_216346_c() != RayTraceResult.Type.MISS && !flag && !ForgeEventFactory.onProjectileImpact(this,(RayTraceResult)raytraceresult))) // Forge - Don't call this when it doesn't hit.
            {
               this.func_184549_a((RayTraceResult)raytraceresult);//func_184549_a onHit
               this.field_70160_al = true;//field_70160_al isAirBorne
            }
            if (entityraytraceresult == null || func_213874_s() <= 0)//func_213874_s getPierceLevel
            {
                break;
            }
            raytraceresult = null;
        }
        // Motion is read again because an impact or the aim made in detectinAir may have changed
        // it. The move and rotation below use this newer value.
        vec3d = this.func_213322_ci();//func_213322_ci getMotion
        double d3 = vec3d.field_72450_a;//field_72450_a x
        double d4 = vec3d.field_72448_b;//field_72448_b y
        double d5 = vec3d.field_72449_c;//field_72449_c z



        if (this.func_70241_g()) //isCrit
        {
            // Four crit particles sit at 0, 1/4, 2/4 and 3/4 of this tick's motion, moving against
            // it with 0.2 of extra lift.
            for(int i = 0; i < 4; ++i)
            {
                this.field_70170_p.func_195594_a(ParticleTypes.field_197614_g, this.func_226277_ct_()+ d3 * (double)i / 4.0D, this.func_226278_cu_() + d4 * (double)i / 4.0D, this.func_226281_cx_() +d5 * (double)i / 4.0D, -d3, -d4 + 0.2D, -d5);
            }
        }
        this.particleOnFlyArrow();

        this.func_70107_b(this.func_226277_ct_() + d3, this.func_226278_cu_() + d4, this.func_226281_cx_() + d5);//func_226277_ct_ getPosX //func_226278_cu_ getPosY //func_226281_cx_ getPosZ
        float f1 = MathHelper.func_76133_a(func_213296_b(vec3d));//func_213296_b horizontalMag
        // Under noclip the yaw comes from the reversed motion. 57.2957763671875 converts radians
        // to degrees (180/pi).
        if (flag)
        {
            field_70177_z = (float)(MathHelper.func_181159_b(-d3, -d5) * 57.2957763671875D);
        }
        else
        {
            this.field_70177_z = (float)(MathHelper.func_181159_b(d3, d5) * 57.2957763671875D);
        }

        this.field_70125_A = (float)(MathHelper.func_181159_b(d4, (double)f1) * 57.2957763671875D);

        // These loops shift the previous angles by whole turns until the gap to the new angle lies
        // in [-180, 180). For example, new pitch 170 and previous -170 give a gap of 340, so
        // previous becomes 190 and the gap becomes -20.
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

        // Each angle moves 20% of the way from the previous value toward the new one. For example,
        // previous yaw 0 and new yaw 50 give 10.
        this.field_70125_A = MathHelper.func_219799_g(0.2F, this.field_70127_C, this.field_70125_A);//func_219799_g lerpAngle
        this.field_70177_z = MathHelper.func_219799_g(0.2F, this.field_70126_B, this.field_70177_z);//func_219799_g lerpAngle
        // Drag applied in air; water may replace it below.
        float f2 = 0.99F;
        if (this.func_70090_H())//func_70090_H isInWater
        {
            // All four bubble particles spawn at the same point, a quarter of a tick's motion
            // behind the arrow.
            for(int j = 0; j < 4; ++j)
            {
                this.field_70170_p.func_195594_a(ParticleTypes.field_197612_e, this.func_226277_ct_() - d3 * 0.25D, this.func_226278_cu_() - d4 * 0.25D, this.func_226281_cx_() - d5 * 0.25D, d3, d4, d5);
            }
            // In water, the inherited underwater flag decides whether func_203044_p replaces the
            // 0.99 drag.
            if (!underwater)
            {
                f2 = this.func_203044_p();//func_203044_p getDrag
            }
        }

        // Drag scales all three components. For example, motion (1, 0, 0) becomes (0.99, 0, 0) in
        // air.
        this.func_213317_d(vec3d.func_186678_a((double)f2));//func_213317_d setMotion
        // Gravity subtracts 0.05 from y after drag is applied. It is skipped when the arrow has no
        // gravity or is in noclip.
        if (!this.func_189652_ae() && !flag)//func_189652_ae hasNoGravity
        {
            Vec3d vec3d1 = this.func_213322_ci();//func_213322_ci getMotion
            this.func_213293_j(vec3d1.field_72450_a, vec3d1.field_72448_b - 0.05000000074505806D, vec3d1.field_72449_c);//func_213293_j setMotion
        }
        this.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());//func_226277_ct_ getPosX //func_226278_cu_ getPosY //func_226281_cx_ getPosZ
        this.func_145775_I();//func_145775_I doBlockCollisions
    }

    @Override
    public void detectinAir()
    {
        // Below y 0 the arrow is removed, yet this call still continues into the search.
        if (this.func_226278_cu_()<0)//func_226278_cu_ getPosY
        {this.func_70106_y();}//func_70106_y remove
        if (!this.hastarget)
        {
            // Half-width of the search box, so candidates come from a 6 by 6 by 6 cube centred on
            // the arrow.
            double Umkreis = 3;
            List<Entity> Mobliste = this.field_70170_p.func_217357_a(LivingEntity.class,new AxisAlignedBB(this.func_226277_ct_() - Umkreis //func_226277_ct_ getPosX
                    ,  this.func_226278_cu_() - Umkreis//func_226278_cu_ getPosY
                    ,  this.func_226281_cx_() - Umkreis//func_226281_cx_ getPosZ
                    ,  this.func_226277_ct_() + Umkreis//func_226277_ct_ getPosX
                    ,  this.func_226278_cu_() + Umkreis//func_226278_cu_ getPosY
                    ,  this.func_226281_cx_() + Umkreis));//func_226281_cx_ getPosZ
            // Ender crystals are not LivingEntity, so they need this second query to become
            // candidates.
            Mobliste.addAll(this.field_70170_p.func_217357_a(EnderCrystalEntity.class,new AxisAlignedBB(this.func_226277_ct_() - Umkreis //func_226277_ct_ getPosX
                    ,  this.func_226278_cu_() - Umkreis//func_226278_cu_ getPosY
                    ,  this.func_226281_cx_() - Umkreis//func_226281_cx_ getPosZ
                    ,  this.func_226277_ct_() + Umkreis//func_226277_ct_ getPosX
                    ,  this.func_226278_cu_() + Umkreis//func_226278_cu_ getPosY
                    ,  this.func_226281_cx_() + Umkreis)));//func_226281_cx_ getPosZ
            if (Mobliste.size()>0)
            {
            // The loop never breaks. Each eligible entity re-aims the arrow and overwrites
            // lasttarget, so the last eligible entity in list order ends up as the target.
            for(int i = 0; i<Mobliste.size(); ++i) {
               boolean canTarget = true;
                Entity mobente = Mobliste.get(i);
                if (mobente instanceof PlayerEntity)
                {
                    PlayerEntity player = (PlayerEntity)mobente;
                    // Players in creative or spectator mode are never targeted. The same holds for
                    // endermen, below.
                    if (player.func_184812_l_() || player.func_175149_v())//isCreative //func_175149_v isSpectator
                    { canTarget = false;}

                }
                if (mobente instanceof EndermanEntity)
                {
                    canTarget = false;
                }
                if (mobente != getShootingEntity())//getShootingEntity
                    {
                    if (mobente != lasttarget)
                    {
                        if (canTarget)
                        {
                            if (mobente.func_70089_S())//func_70089_S isAlive
                            {

                                double d0 = mobente.func_226277_ct_() - this.func_226277_ct_();//func_226277_ct_ getPosX
                                // Aim point is one third of the way up the target's box. For
                                // example, feet level with the arrow and height 1.8 give d1 = 0.6.
                                double d1 = mobente.func_174813_aQ().field_72338_b + (double) (mobente.func_213302_cg() / 3.0F) - this.func_226278_cu_();//func_174813_aQ getBoundingBox //field_72338_b minY   //func_213302_cg getHeight //func_226278_cu_ getPosY
                                double d2 = mobente.func_226281_cx_() - this.func_226281_cx_();//func_226281_cx_ getPosZ
                                double d3 = (double) MathHelper.func_76133_a(d0 * d0 + d2 * d2);
                                // The aim is lifted by 0.2 per block of horizontal distance, so a
                                // target 5 blocks away with d1 = 0.6 gets a y of 1.6 instead.
                                // func_70186_c, marked shoot, is given speed 1.6 and spread 2.0.
                                this.func_70186_c(d0, d1 + d3 * (double) 0.20000000298023224F, d2, 1.6F, 2.0F);//func_70186_c shoot
                                this.hastarget = true;
                                this.lasttarget = mobente;
                            }
                        }
                    }
                }

                }


            }


        }    }

    @Override
    protected void particleOnFlyArrow()
    {
        // Each of these three lines spawns one trail particle a quarter of a tick's motion behind
        // the arrow and 0.5 lower, with random x and z jitter of up to ±0.3. Each particle moves
        // with the arrow's motion.
        field_70170_p.func_195594_a(ParticleTypes.field_197599_J, func_226277_ct_() - func_213322_ci().field_72450_a * 0.25D + field_70146_Z.nextDouble() * 0.6D - 0.3D, func_226278_cu_() - func_213322_ci().field_72448_b * 0.25D - 0.5D, func_226281_cx_() - func_213322_ci().field_72449_c * 0.25D + field_70146_Z.nextDouble() * 0.6D - 0.3D, func_213322_ci().field_72450_a, func_213322_ci().field_72448_b, func_213322_ci().field_72449_c);
        field_70170_p.func_195594_a(ParticleTypes.field_197599_J, func_226277_ct_() - func_213322_ci().field_72450_a * 0.25D + field_70146_Z.nextDouble() * 0.6D - 0.3D, func_226278_cu_() - func_213322_ci().field_72448_b * 0.25D - 0.5D, func_226281_cx_() - func_213322_ci().field_72449_c * 0.25D + field_70146_Z.nextDouble() * 0.6D - 0.3D, func_213322_ci().field_72450_a, func_213322_ci().field_72448_b, func_213322_ci().field_72449_c);
        field_70170_p.func_195594_a(ParticleTypes.field_197599_J, func_226277_ct_() - func_213322_ci().field_72450_a * 0.25D + field_70146_Z.nextDouble() * 0.6D - 0.3D, func_226278_cu_() - func_213322_ci().field_72448_b * 0.25D - 0.5D, func_226281_cx_() - func_213322_ci().field_72449_c * 0.25D + field_70146_Z.nextDouble() * 0.6D - 0.3D, func_213322_ci().field_72450_a, func_213322_ci().field_72448_b, func_213322_ci().field_72449_c);
    }

    @Override
    public void func_213281_b(CompoundNBT compound)//func_213281_b writeAdditional
    {
        super.func_213281_b(compound);
        // Only hastarget is saved. After a load lasttarget is null, so the check at the top of
        // the tick clears a saved true flag and the arrow searches again.
        compound.func_74757_a("hastarget", this.hastarget);//func_74757_a setBoolean
    }

    @Override
    public void func_70037_a(CompoundNBT compound)//func_70037_a readAdditional
    {
        super.func_70037_a(compound);
        // Reads back the flag under the same key that func_213281_b writes.
        this.hastarget = compound.func_74767_n("hastarget");//func_74767_n getBoolean
    }
}
