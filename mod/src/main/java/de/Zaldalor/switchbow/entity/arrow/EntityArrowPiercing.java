/*
 * An arrow entity with configured damage whose func_213868_a override runs the whole entity-hit
 * sequence itself. It derives damage from speed, limits hits through a set of struck entity IDs
 * sized by func_213874_s, and applies damage and follow-up effects when func_70097_a accepts the
 * hit; otherwise it bounces the arrow back. Its own func_184548_a is empty, so the call near the
 * end of a successful hit adds nothing, and landing on the ground is a no-op too.
 */
package de.Zaldalor.switchbow.entity.arrow;

import com.google.common.collect.Lists;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import java.util.Arrays;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SChangeGameStatePacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowPiercing extends EntityArrowBase {

    private double damagesetter = ArrowConfig.DamageArrowPiercing.getDoub();


    public EntityArrowPiercing(FMLPlayMessages.SpawnEntity packet, World worldIn) {
        super(EntityInit.TypeEntityArrowPiercing, worldIn);
        func_70239_b(damagesetter);
    }


    public EntityArrowPiercing(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
        super(EntityInit.TypeEntityArrowPiercing, worldIn);
        func_70239_b(damagesetter);
    }

    public EntityArrowPiercing(World worldIn, double x, double y, double z) {
        super(EntityInit.TypeEntityArrowPiercing, worldIn, x, y, z);
        func_70239_b(damagesetter);
    }

    public EntityArrowPiercing(World worldIn, LivingEntity shooter) {
        super(EntityInit.TypeEntityArrowPiercing, worldIn, shooter);
        func_70239_b(damagesetter);
    }




    @Override
    protected ItemStack func_184550_j()
    {
        return new ItemStack(ItemInit.ArrowPiercing);
    }

    @Override
    protected void func_184548_a(LivingEntity living)
    {

    }


    @Override
    protected void arrowHitGround(BlockPos blockpos) {
    }

    @Override
    protected void func_213868_a(EntityRayTraceResult rayTrace) {
        Entity entity = rayTrace.func_216348_a();
        // Damage is the velocity measure f times func_70242_d, clamped at zero before
        // MathHelper.func_76143_f turns it into an int.
        float f = (float)this.func_213322_ci().func_72433_c();
        int i = MathHelper.func_76143_f(Math.max((double)f * this.func_70242_d(), 0.0D));
        if (this.func_213874_s() > 0) {
            if (this.field_213878_az == null) {
                this.field_213878_az = new IntOpenHashSet(5);
            }

            if (this.field_213875_aA == null) {
                this.field_213875_aA = Lists.newArrayListWithCapacity(5);
            }

            // The ID set grows by one for each distinct entity. With func_213874_s() at 2, hits
            // one to three add IDs, and the fourth finds size 3 and ends the arrow before any
            // damage. Hitting an ID already in the set leaves the size unchanged.
            if (this.field_213878_az.size() >= this.func_213874_s() + 1) {
                this.func_70106_y();
                return;
            }

            this.field_213878_az.add(entity.func_145782_y());
        }

        if (this.func_70241_g()) {
            // Adds a random bonus from 0 to i/2+1. For i = 7 that is nextInt(5), so 0 to 4 extra.
            i += this.field_70146_Z.nextInt(i / 2 + 2);
        }

        Entity entity1 = this.func_212360_k();
        DamageSource damagesource;
        if (entity1 == null) {
            damagesource = DamageSource.func_76353_a(this, this);
        } else {
            damagesource = DamageSource.func_76353_a(this, entity1);
            if (entity1 instanceof LivingEntity) {
                ((LivingEntity)entity1).func_130011_c(entity);
            }
        }

        boolean flag = entity instanceof EndermanEntity;
        // k is saved before func_70015_d may change the target, so the rejected-hit branch can put
        // it back with func_223308_g.
        int k = entity.func_223314_ad();
        if (this.func_70027_ad() && !flag) {
            entity.func_70015_d(5);
        }

        if (entity.func_70097_a(damagesource, (float)i)) {
            if (entity instanceof LivingEntity) {
                LivingEntity livingentity = (LivingEntity)entity;
                if (!this.field_70170_p.field_72995_K && this.func_213874_s() <= 0) {
                    livingentity.func_85034_r(livingentity.func_85035_bI() + 1);
                }

                if (this.field_70256_ap > 0) {
                    // The vector for func_70024_g is built from the velocity with factors (1, 0,
                    // 1) and field_70256_ap × 0.6. It is applied only when its func_189985_c is
                    // positive.
                    Vec3d vec3d = this.func_213322_ci().func_216372_d(1.0D, 0.0D, 1.0D).func_72432_b().func_186678_a((double)this.field_70256_ap * 0.6D);
                    if (vec3d.func_189985_c() > 0.0D) {
                        livingentity.func_70024_g(vec3d.field_72450_a, 0.1D, vec3d.field_72449_c);
                    }
                }

                if (!this.field_70170_p.field_72995_K && entity1 instanceof LivingEntity) {
                    EnchantmentHelper.func_151384_a(livingentity, entity1);
                    EnchantmentHelper.func_151385_b((LivingEntity)entity1, livingentity);
                }

                this.func_184548_a(livingentity);
                // When the shooter is a ServerPlayerEntity and the target is a different player,
                // an SChangeGameStatePacket goes to the shooter's field_71135_a.
                if (entity1 != null && livingentity != entity1 && livingentity instanceof PlayerEntity && entity1 instanceof ServerPlayerEntity) {
                    ((ServerPlayerEntity)entity1).field_71135_a.func_147359_a(new SChangeGameStatePacket(6, 0.0F));
                }

                // Entities that died from this hit are collected for the criteria trigger below.
                // In this method the list is created only in the func_213874_s() > 0 branch.
                if (!entity.func_70089_S() && this.field_213875_aA != null) {
                    this.field_213875_aA.add(livingentity);
                }

                if (!this.field_70170_p.field_72995_K && entity1 instanceof ServerPlayerEntity) {
                    ServerPlayerEntity serverplayerentity = (ServerPlayerEntity)entity1;
                    // With a collected list, the trigger gets all killed entities and their count;
                    // otherwise a single killed entity is reported with count 0.
                    if (this.field_213875_aA != null && this.func_213873_r()) {
                        CriteriaTriggers.field_215100_G.func_215105_a(serverplayerentity, this.field_213875_aA, this.field_213875_aA.size());
                    } else if (!entity.func_70089_S() && this.func_213873_r()) {
                        CriteriaTriggers.field_215100_G.func_215105_a(serverplayerentity, Arrays.asList(entity), 0);
                    }
                }
            }

            // Pitch is 1.2 / (0.9 + 0.2 × nextFloat), so it ranges from just above 1.09 up to
            // about 1.33.
            this.func_184185_a(this.func_213867_k(), 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));
            // Without pierce level the arrow keeps flying and only rarely breaks on a hit
            if (this.func_213874_s() <= 0 && !flag) {
                // nextInt(9) yields 0 to 8 and only 8 passes, a 1 in 9 chance per hit. Enderman
                // hits and pierce levels above zero skip this roll.
                if (this.field_70146_Z.nextInt(9) > 7) {
                    this.func_70106_y();
                }
            }

        } else {
            // On a rejected hit the arrow restores the saved value k, reverses its velocity and
            // scales it to a tenth, adds 180 to field_70177_z and field_70126_B, and resets
            // field_70257_an.
            entity.func_223308_g(k);
            this.func_213317_d(this.func_213322_ci().func_186678_a(-0.1D));
            this.field_70177_z += 180.0F;
            this.field_70126_B += 180.0F;
            this.field_70257_an = 0;
            // Once the remaining velocity measure is under 1.0E-7 where field_72995_K is false,
            // the arrow drops its func_184550_j stack if pickup is ALLOWED, then calls
            // func_70106_y.
            if (!this.field_70170_p.field_72995_K && this.func_213322_ci().func_189985_c() < 1.0E-7D) {
                if (this.field_70251_a == PickupStatus.ALLOWED) {
                    this.func_70099_a(this.func_184550_j(), 0.1F);
                }

                this.func_70106_y();
            }
        }

    }

}
