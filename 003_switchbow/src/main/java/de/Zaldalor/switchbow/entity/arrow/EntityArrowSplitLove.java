/*
 * Love-arrow entity with its own entity-hit handling: fire, stuck-arrow count, knockback,
 * enchantment hooks, a shooter notification, the hit sound and a deflection off endermen. It then
 * hands off to an area effect. AOEEffekt picks at most six living entities near the impact point:
 * adult animals under a growing-age limit, players, and other EntityLiving mobs except villagers.
 * Animals are put into love mode, while players and mobs get the PotionLove effect. On the server
 * it then broadcasts heart and splitting particle packets, and finally removes the arrow.
 * particleOnFlyArrow adds trail particles in the local world while the arrow flies.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.PotionInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.proxy.packets.ParticleHeartPacket;
import de.Zaldalor.switchbow.proxy.packets.ParticleSplittingPacket;

import java.util.List;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Particles;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketChangeGameState;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.PacketDistributor;

public class EntityArrowSplitLove extends EntityArrowBase {
    public EntityArrowSplitLove(World worldIn) {
        super(EntityInit.TypeEntityArrowSplitLove, worldIn);
    }

    public EntityArrowSplitLove(World worldIn, double x, double y, double z) {
        super(EntityInit.TypeEntityArrowSplitLove, worldIn, x, y, z);
    }

    public EntityArrowSplitLove(World worldIn, EntityLivingBase shooter) {
        super(EntityInit.TypeEntityArrowSplitLove, worldIn, shooter);
    }

    @Override
    protected void func_203046_b(RayTraceResult result) {
        Entity entity = result.field_72308_g;
        Entity owner = this.func_212360_k();

        // A burning arrow sets the struck entity on fire for 5 seconds, except when that entity is
        // an enderman.
        if (this.func_70027_ad() && !(entity instanceof EntityEnderman))
            entity.func_70015_d(5);

        if (entity instanceof EntityLivingBase) {
            EntityLivingBase target = (EntityLivingBase) entity;

            // The target's stuck-arrow counter is raised by one only on the server side.
            if (!this.field_70170_p.field_72995_K)
                target.func_85034_r(target.func_85035_bI() + 1);

            // Knockback pushes along the arrow's horizontal direction, scaled to knockback × 0.6,
            // plus 0.1 upward. For example, motion (3, z 4) gives a speed of 5, and knockback 1
            // adds 0.36 on x and 0.48 on z. A zero horizontal speed skips the push to avoid
            // dividing by zero.
            if (this.field_70256_ap > 0) {
                float horizontalSpeed = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
                if (horizontalSpeed > 0.0F)
                    target.func_70024_g(this.field_70159_w * this.field_70256_ap * 0.6000000238418579D / horizontalSpeed, 0.1D, this.field_70179_y * this.field_70256_ap * 0.6000000238418579D / horizontalSpeed);
            }

            // Enchantment hooks run only when the shooter is a living entity; with no shooter they
            // are skipped.
            if (owner instanceof EntityLivingBase) {
                EnchantmentHelper.func_151384_a(target, owner);
                EnchantmentHelper.func_151385_b((EntityLivingBase) owner, target);
            }

            // This routes into AOEEffekt centred on the target, so every living hit triggers the
            // area effect.
            this.func_184548_a(target);

            // The game-state packet goes only to a server-side player shooter, and only when the
            // struck entity is a different player.
            if (owner != null && target != owner && target instanceof EntityPlayer && owner instanceof EntityPlayerMP)
                ((EntityPlayerMP) owner).field_71135_a.func_147359_a(new SPacketChangeGameState(6, 0.0F));
        }

        this.func_184185_a(SoundEvents.field_187731_t, 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));

        // For a non-living entity, no area effect runs; the arrow is just removed here.
        if (!(entity instanceof EntityEnderman)) {
            this.func_70106_y();
        } else {
            // The enderman branch reverses the motion and cuts it to a tenth, so (1, 0, -2)
            // becomes (-0.1, 0, 0.2). Both yaw fields turn by 180 degrees and field_70257_an
            // resets to 0.
            this.field_70159_w *= -0.10000000149011612D;
            this.field_70181_x *= -0.10000000149011612D;
            this.field_70179_y *= -0.10000000149011612D;
            this.field_70177_z += 180.0F;
            this.field_70126_B += 180.0F;
            this.field_70257_an = 0;

            // If the squared speed after deflection is below 0.001 (a speed under about 0.0316),
            // the server stops the arrow. It drops the arrow item first, 0.1 above, but only when
            // pickup is ALLOWED.
            if (!this.field_70170_p.field_72995_K && this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y < 0.0010000000474974513D) {
                if (this.field_70251_a == EntityArrow.PickupStatus.ALLOWED)
                    this.func_70099_a(this.func_184550_j(), 0.1F);
                this.func_70106_y();
            }
        }
    }

    protected void func_184548_a(EntityLivingBase living) {
        AOEEffekt(living.field_70165_t, living.field_70163_u, living.field_70161_v);
    }

    @Override
    protected void arrowHitGround(BlockPos blockpos) {
        AOEEffekt(field_70165_t, field_70163_u, field_70161_v);
    }

    @Override
    protected void particleOnFlyArrow() {
        // Each call spawns four particles locally, with no packets. They spread within ±width of
        // posX and posZ, at heights from posY + 0.5 to posY + 0.5 + height, with Gaussian motion
        // of spread 0.02.
        for (int i = 0; i < 4; ++i) {
            double motionX = this.field_70146_Z.nextGaussian() * 0.02D;
            double motionY = this.field_70146_Z.nextGaussian() * 0.02D;
            double motionZ = this.field_70146_Z.nextGaussian() * 0.02D;
            this.field_70170_p.func_195594_a(Particles.field_197633_z, this.field_70165_t + (double) (this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F) - (double) this.field_70130_N, this.field_70163_u + 0.5D + (double) (this.field_70146_Z.nextFloat() * this.field_70131_O), this.field_70161_v + (double) (this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F) - (double) this.field_70130_N, motionX, motionY, motionZ);
        }
    }


    private void AOEEffekt(double posx, double posy, double posz) {
        // Umkreis is the horizontal reach, maxCount caps how many entities are affected, and sec
        // is the PotionLove duration in ticks.
        double Umkreis = 1.7D;
        int Count = 0;
        int maxCount = 6;
        int sec = 110;

        // The search box is asymmetric: ±1.7 on x and z, but only 1.0 below and 1.5 above the
        // impact height.
        List<EntityLivingBase> Mobliste = this.field_70170_p.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(posx - Umkreis, posy - 1.0D, posz - Umkreis, posx + Umkreis, posy + 1.5D, posz + Umkreis));
        // Effektlist is cleared straight away, so it starts empty and ends up holding only the
        // entities chosen below.
        List<EntityLivingBase> Effektlist = this.field_70170_p.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D));
        Effektlist.clear();

        if (Mobliste.size() > 0) {
            int first = 0;
            // Entities are taken in list order until six have been accepted or the list runs out.
            // Rejected ones, such as babies, villagers or non-EntityLiving livings, do not count
            // towards the six. With eight eligible mobs in range, only the first six are affected.
            while (first < Mobliste.size() && Count != maxCount && Count < maxCount) {
                if (Mobliste.get(first) instanceof EntityAnimal) {
                    EntityAnimal animal = (EntityAnimal) Mobliste.get(first);
                    // Animals qualify only as adults with a growing age below 4000.
                    if (!animal.func_70631_g_() && animal.func_70874_b() < 4000) {
                        Effektlist.add(Mobliste.get(first));
                        Count++;
                    }

                } else if (Mobliste.get(first) instanceof EntityPlayer) {
                    Effektlist.add(Mobliste.get(first));
                    Count++;
                } else if (Mobliste.get(first) instanceof EntityLiving && !(Mobliste.get(first) instanceof EntityVillager)) {
                    Effektlist.add(Mobliste.get(first));
                    Count++;
                }
                first++;
            }
            // The second pass applies the same type rules as the selection loop, so each chosen
            // entity lands in exactly one branch.
            for (int a = 0; a < Effektlist.size(); a++) {
                if (Effektlist.get(a) instanceof EntityAnimal) {
                    EntityAnimal animal = (EntityAnimal) Effektlist.get(a);
                    if (!animal.func_70631_g_() && animal.func_70874_b() < 4000) {
                        // The growing age is reset to 0 before love mode is set, with no player
                        // passed in as the cause.
                        animal.func_70873_a(0);
                        animal.func_146082_f(null);
                    }
                } else if (Effektlist.get(a) instanceof EntityPlayer) {
                    EntityPlayer player = (EntityPlayer) Effektlist.get(a);
                    // 110 ticks is 5.5 seconds at the standard 20 ticks per second, at amplifier
                    // 0.
                    player.func_195064_c(new PotionEffect(PotionInit.PotionLove, sec, 0, true, true));
                } else if (Effektlist.get(a) instanceof EntityLiving && !(Effektlist.get(a) instanceof EntityVillager)) {
                    EntityLiving mob = (EntityLiving) Effektlist.get(a);
                    mob.func_195064_c(new PotionEffect(PotionInit.PotionLove, sec, 0, true, true));
                }
            }
        }

        // Server only: it sends 2 × 9 = 18 heart packets and 10 × 9 = 90 splitting packets over a
        // 3 × 3 grid.
        if (!this.field_70170_p.field_72995_K) {
            for (int x = 0; x < 2; x++) {
                this.SpawnHeart(this.field_70170_p, posx, posy + 0.5D, posz);

                this.SpawnHeart(this.field_70170_p, posx - 1, posy + 0.5D, posz - 1);
                this.SpawnHeart(this.field_70170_p, posx, posy + 0.5D, posz - 1);
                this.SpawnHeart(this.field_70170_p, posx + 1, posy + 0.5D, posz - 1);
                this.SpawnHeart(this.field_70170_p, posx - 1, posy + 0.5D, posz);
                this.SpawnHeart(this.field_70170_p, posx + 1, posy + 0.5D, posz);
                this.SpawnHeart(this.field_70170_p, posx - 1, posy + 0.5D, posz + 1);
                this.SpawnHeart(this.field_70170_p, posx, posy + 0.5D, posz + 1);
                this.SpawnHeart(this.field_70170_p, posx + 1, posy + 0.5D, posz + 1);
            }

            for (int x = 0; x < 10; x++) {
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

        // The arrow is removed on every path through AOEEffekt, whether or not any entity was
        // affected.
        this.func_70106_y();
    }

    private void SpawnHeart(World worldObj, double posX, double posY, double posZ) {
        double motionX = this.field_70146_Z.nextDouble() * 0.02D;
        double motionY = this.field_70146_Z.nextDouble() * 0.02D;
        double motionZ = this.field_70146_Z.nextDouble() * 0.02D;
        // The 0.2 drop here, after the caller's +0.5, starts particles 0.3 above the impact
        // height; Spawn uses the same offset.
        Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleHeartPacket(posX, posY - 0.2D, posZ, motionX, motionY, motionZ));
    }

    private void Spawn(World worldObj, double posX, double posY, double posZ) {
        double motionX = this.field_70146_Z.nextDouble() * 0.02D;
        double motionY = this.field_70146_Z.nextDouble() * 0.02D;
        double motionZ = this.field_70146_Z.nextDouble() * 0.02D;
        Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleSplittingPacket(posX, posY - 0.2D, posZ, motionX, motionY, motionZ));
    }

    @Override
    protected ItemStack func_184550_j() {
        return new ItemStack(ItemInit.ArrowSplitLove);
    }
}
