/*
 * Affects entities near the impact when this arrow hits a living entity or the ground, through
 * AOEEffekt. Up to 12 nearby targets are chosen. Adult animals with func_70874_b() below 4000 go
 * through func_70873_a(0) and func_146082_f(null), and players and non-villager mobs get
 * EffectInit.EffectLove. While field_72995_K is false, it then sends splitting and heart particle
 * packets over a 5×5 grid to every client through Initial.network. func_213868_a supplies the
 * whole entity-hit sequence: fire, knockback and enchantment steps, then func_184548_a, then
 * either func_70106_y or, for an EndermanEntity, a reversed and slowed motion. particleOnFlyArrow
 * adds four random particles per call while the arrow flies.
 */
package de.Zaldalor.switchbow.entity.arrow.upgrade;

import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.EffectInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.proxy.packets.ParticleHeartPacket;
import de.Zaldalor.switchbow.proxy.packets.ParticleSplittingPacket;

import java.util.List;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SChangeGameStatePacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.PacketDistributor;

public class EntityArrowSplitLoveUpgrade extends EntityArrowBase {
    public EntityArrowSplitLoveUpgrade(EntityType<?> type, World worldIn) {
        super(EntityInit.TypeEntityArrowSplitLoveUpgrade, worldIn);
    }

    public EntityArrowSplitLoveUpgrade(World worldIn, double x, double y, double z) {
        super(EntityInit.TypeEntityArrowSplitLoveUpgrade, worldIn, x, y, z);
    }

    public EntityArrowSplitLoveUpgrade(World worldIn, LivingEntity shooter) {
        super(EntityInit.TypeEntityArrowSplitLoveUpgrade, worldIn, shooter);
    }
    /**
     * Runs in order: fire transfer, then for living targets the counter, knockback, enchantment
     * hooks, the area effect and the shooter packet. After that come the sound and the
     * end-or-bounce step. An EndermanEntity is exempt from the fire transfer and takes the bounce
     * branch instead.
     */
    @Override
    protected void func_213868_a(EntityRayTraceResult rayTraceResult) {


        Entity hitEntity = rayTraceResult.func_216348_a();
        Entity shooter = this.func_212360_k();

        if (this.func_70027_ad() && !(hitEntity instanceof EndermanEntity)) {
            hitEntity.func_70015_d(5);
        }

        if (hitEntity instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity)hitEntity;
            if (!this.field_70170_p.field_72995_K) {
                livingEntity.func_85034_r(livingEntity.func_85035_bI() + 1);
            }

            if (this.field_70256_ap > 0) {
                // Example: motion x=3, z=4 gives horizontalSpeed 5. With field_70256_ap at 2, the
                // push is (3·2·0.6/5, 0.1, 4·2·0.6/5) = (0.72, 0.1, 0.96), a horizontal length of
                // 1.2, which is 0.6 per unit along the arrow's direction. The > 0 check avoids
                // dividing by zero for vertical shots.
                float horizontalSpeed = MathHelper.func_76133_a(this.func_213322_ci().field_72450_a * this.func_213322_ci().field_72450_a + this.func_213322_ci().field_72449_c * this.func_213322_ci().field_72449_c);
                if (horizontalSpeed > 0.0F) {
                    livingEntity.func_70024_g(this.func_213322_ci().field_72450_a * (double)this.field_70256_ap * 0.6000000238418579D / (double)horizontalSpeed, 0.1D, this.func_213322_ci().field_72449_c * (double)this.field_70256_ap * 0.6000000238418579D / (double)horizontalSpeed);
                }
            }

            if (shooter instanceof LivingEntity) {
                EnchantmentHelper.func_151384_a(livingEntity, shooter);
                EnchantmentHelper.func_151385_b((LivingEntity)shooter, livingEntity);
            }

            this.func_184548_a(livingEntity);
            // Sends SChangeGameStatePacket(6, 0) only when a ServerPlayerEntity shooter hits a
            // different PlayerEntity.
            if (shooter != null && livingEntity != shooter && livingEntity instanceof PlayerEntity && shooter instanceof ServerPlayerEntity) {
                ((ServerPlayerEntity)shooter).field_71135_a.func_147359_a(new SChangeGameStatePacket(6, 0.0F));
            }
        }

        // The pitch divisor lies in [0.9, 1.1), so the pitch falls between about 1.09 and 1.33.
        this.func_184185_a(SoundEvents.field_187731_t, 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));
        if (!(hitEntity instanceof EndermanEntity)) {
            this.func_70106_y();
        } else {
            // For an EndermanEntity, the motion is multiplied by −0.1, reversing it at a tenth of
            // its size. field_70177_z and field_70126_B turn by 180 and field_70257_an goes back
            // to 0.
            this.func_213317_d(this.func_213322_ci().func_186678_a(-0.10000000149011612D));
            this.field_70177_z += 180.0F;
            this.field_70126_B += 180.0F;
            this.field_70257_an = 0;
            // Only when func_189985_c() of the new motion is below 0.001, and only while
            // field_72995_K is false, does it drop func_184550_j() (if field_70251_a is ALLOWED)
            // and call func_70106_y.
            if (!this.field_70170_p.field_72995_K && this.func_213322_ci().func_189985_c() < 0.0010000000474974513D) {
                if (this.field_70251_a == AbstractArrowEntity.PickupStatus.ALLOWED) {
                    this.func_70099_a(func_184550_j(), 0.1F);
                }

                this.func_70106_y();
            }
        }
    }
    
    protected void func_184548_a(LivingEntity living) {
        AOEEffekt(living.field_70165_t, living.field_70163_u, living.field_70161_v);
    }

    @Override
    protected void arrowHitGround(BlockPos blockpos) {
        AOEEffekt(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    @Override
    protected void particleOnFlyArrow(){
        // Each call adds four particles. They are spread ±func_213311_cf() around x and z, and
        // from 0.5 up to 0.5+func_213302_cg() above field_70163_u, with Gaussian motion of spread
        // 0.02 per axis.
        for(int i = 0; i < 4; ++i) {
            double motionX = this.field_70146_Z.nextGaussian() * 0.02D;
            double motionY = this.field_70146_Z.nextGaussian() * 0.02D;
            double motionZ = this.field_70146_Z.nextGaussian() * 0.02D;
            this.field_70170_p.func_195594_a(ParticleTypes.field_197633_z, this.field_70165_t + (double)(this.field_70146_Z.nextFloat() * this.func_213311_cf() * 2.0F) - (double)this.func_213311_cf(), this.field_70163_u + 0.5D + (double)(this.field_70146_Z.nextFloat() * this.func_213302_cg()), this.field_70161_v + (double)(this.field_70146_Z.nextFloat() * this.func_213311_cf() * 2.0F) - (double)this.func_213311_cf(), motionX, motionY, motionZ);
        }
    }

    // Puts up to maxCount adult animals into love mode and gives players and other mobs (except villagers) the love effect
    private void AOEEffekt(double posx, double posy, double posz){
        // The search box is 5 wide in x and z, centred on the point, and runs from 1 below to 1.5
        // above it.
        double Umkreis = 2.5D;
        int Count = 0;
        int maxCount = 12;
        int sec = 110;
        List<LivingEntity> Mobliste = this.field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(posx - Umkreis, posy - 1, posz - Umkreis, posx + Umkreis, posy + 1.5D, posz + Umkreis));
        // The query on a zero-size box only supplies a list to collect targets into. clear() makes
        // sure it starts empty.
        List<LivingEntity> Effektlist = this.field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(0,0,0,0,0,0));
        Effektlist.clear();
        if(Mobliste.size() > 0) {
            // Targets are taken in list order until 12 are counted. Only animals that pass the
            // func_70631_g_ and func_70874_b() < 4000 test count, so with 15 qualifying adult
            // animals nearby, just the first 12 are affected.
            for(int first = 0; first < Mobliste.size() && Count != maxCount && Count < maxCount; first++){
                if (Mobliste.get(first) instanceof AnimalEntity) {
                    AnimalEntity animal = (AnimalEntity) Mobliste.get(first);
                    if (!animal.func_70631_g_() && animal.func_70874_b() < 4000) {
                        Effektlist.add(Mobliste.get(first));
                        Count++;
                    }
                } else if (Mobliste.get(first) instanceof PlayerEntity) {
                    Effektlist.add(Mobliste.get(first));
                    Count++;
                } else if (Mobliste.get(first) instanceof MobEntity && !(Mobliste.get(first) instanceof VillagerEntity)) {
                    Effektlist.add(Mobliste.get(first));
                    Count++;
                }
            }
            // Applies the effect per target type. Animals are re-tested with the same condition
            // before func_70873_a(0) and func_146082_f(null).
            for (int a = 0; a < Effektlist.size(); a++) {
                if (Effektlist.get(a) instanceof AnimalEntity) {
                    AnimalEntity animal = (AnimalEntity) Effektlist.get(a);
                    if (!animal.func_70631_g_() && animal.func_70874_b() < 4000) {
                        animal.func_70873_a(0);
                        animal.func_146082_f(null);
                    }
                } else if (Effektlist.get(a) instanceof PlayerEntity) {
                    PlayerEntity player = (PlayerEntity) Effektlist.get(a);
                    // Players and non-villager mobs get EffectLove with duration sec (110),
                    // amplifier 0 and both flags true.
                    player.func_195064_c(new EffectInstance(EffectInit.EffectLove, sec, 0, true, true));
                } else if (Effektlist.get(a) instanceof MobEntity && !(Effektlist.get(a) instanceof VillagerEntity)) {
                    MobEntity mob = (MobEntity) Effektlist.get(a);
                    mob.func_195064_c(new EffectInstance(EffectInit.EffectLove, sec, 0, true, true));
                }

            }
        }

        // Only while field_72995_K is false. The 29 passes over a 5×5 grid from posx−2 to posx+2
        // and posz−2 to posz+2 send 725 splitting packets and then 725 heart packets.
        if(!this.field_70170_p.field_72995_K) {
            double posXSpawn = posx - 2;
            double posYSpawn = posy;
            double posZSpawn = posz - 2;
            for(int x = 0; x < 29; x++) {
                for (int i = 0; i < 5; i++) {
                    for (int j = 0; j < 5; j++) {
                        Spawn(this.field_70170_p, posXSpawn + i, posYSpawn + 0.5D , posZSpawn + j);
                    }
                }
            }
            for(int x = 0; x < 29; x++) {
                for (int i = 0; i < 5; i++) {
                    for (int j = 0; j < 5; j++) {
                        SpawnHeart(this.field_70170_p, posXSpawn + i, posYSpawn + 0.5D , posZSpawn + j);
                    }
                }
            }
        }
        this.func_70106_y();
    }

    /**
     * Each packet goes to every client via PacketDistributor.ALL. Its y is lowered by 0.2, so the
     * grid's posy+0.5 ends up at posy+0.3, with random motion in [0, 0.02) per axis.
     */
    private void SpawnHeart(World worldObj, double posX, double posY, double posZ) {
        double motionX = this.field_70146_Z.nextDouble() * 0.02D;
        double motionY = this.field_70146_Z.nextDouble() * 0.02D;
        double motionZ = this.field_70146_Z.nextDouble() * 0.02D;
        Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleHeartPacket(posX, posY - 0.2D, posZ, motionX, motionY, motionZ));
    }

    private void Spawn(World worldObj, double posX, double posY, double posZ) {
        double motionX = this.field_70146_Z.nextDouble() * 0.02D;
        double motionY = this.field_70146_Z.nextDouble() * 0.02D;
        double motionZ = this.field_70146_Z.nextDouble() * 0.02D;
        // Same as SpawnHeart, including the −0.2 y offset, but with a ParticleSplittingPacket.
        Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleSplittingPacket(posX, posY - 0.2D, posZ, motionX, motionY, motionZ));
    }

    @Override
    protected ItemStack func_184550_j() {
        return new ItemStack(ItemInit.ArrowSplitLoveUpgrade);
    }
}
