/*
 * An arrow whose damage value comes from ArrowConfig.DamageArrowBurial. When it strikes a
 * LivingEntity it spawns an EntityBurial bound to that entity, in place of a normal hit.
 * func_213868_a runs the hit in this order: piercing bookkeeping, fire, counters, enchantment
 * callbacks, the burial via func_184548_a, then advancement triggers, sound and removal.
 * Non-living targets make the arrow bounce back. Landing on a block does nothing extra, because
 * arrowHitGround is empty.
 */
package de.Zaldalor.switchbow.entity.arrow;

import com.google.common.collect.Lists;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.entity.EntityBurial;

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
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowBurial extends EntityArrowBase {

	/**
	 * Java runs field initializers after the super call and before the rest of the constructor
	 * body, so this value is already set when each constructor passes it to func_70239_b.
	 */
	private double damagesetter=ArrowConfig.DamageArrowBurial.getDoub();

	public EntityArrowBurial(final FMLPlayMessages.SpawnEntity packet, final World worldIn) {
		super(EntityInit.TypeEntityArrowBurial, worldIn);
		func_70239_b(this.damagesetter);
	}
	/**
	 * The type argument is not forwarded; every constructor passes
	 * EntityInit.TypeEntityArrowBurial to super.
	 */
	public EntityArrowBurial(final EntityType<? extends AbstractArrowEntity> arrow, final World worldIn) {
		super(EntityInit.TypeEntityArrowBurial, worldIn);
		func_70239_b(this.damagesetter);
	}

	public EntityArrowBurial(final World worldIn, final double x, final double y, final double z) {
		super(EntityInit.TypeEntityArrowBurial, worldIn, x, y, z);
		func_70239_b(this.damagesetter);
	}

	public EntityArrowBurial(final World worldIn, final LivingEntity shooter) {
		super(EntityInit.TypeEntityArrowBurial, worldIn, shooter);
		func_70239_b(this.damagesetter);
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowBurial);
	}

	@Override
	protected void func_184548_a(final LivingEntity living) {
		// Spawns only when the target's world has field_72995_K false. The entity is added to the
		// arrow's own world, placed at the target's coordinates, and given the target itself.
		if (!living.field_70170_p.field_72995_K)
			this.field_70170_p.func_217376_c(new EntityBurial(living.field_70170_p, living.field_70165_t,
					living.field_70163_u, living.field_70161_v, living));
	}

	@Override
	protected void arrowHitGround(final BlockPos blockpos) {
	}


	// Entity hit handling without dealing damage; the hit entity gets buried instead.
	@Override
	protected void func_213868_a(final EntityRayTraceResult hitResult) {
		final Entity entity = hitResult.func_216348_a();
		final float f = (float)this.func_213322_ci().func_72433_c();
		int i = MathHelper.func_76143_f(Math.max(f * this.func_70242_d(), 0.0D));
		// The set of hit ids and the list of hit entities are created lazily, and only when
		// func_213874_s() is positive.
		if (this.func_213874_s() > 0)
		{
			if (this.field_213878_az == null)
			{
				this.field_213878_az = new IntOpenHashSet(5);
			}

			if (this.field_213875_aA == null)
			{
				this.field_213875_aA = Lists.newArrayListWithCapacity(5);
			}

			// Limits how many distinct entities one arrow affects. With func_213874_s() = 2, ids
			// are added at set sizes 0, 1 and 2, and the fourth distinct hit sees size 3 >= 3, so
			// the arrow is removed before touching it. Repeat hits on an id already in the set do
			// not grow it.
			if (this.field_213878_az.size() >= this.func_213874_s() + 1)
			{
				this.func_70106_y();
				return;
			}

			this.field_213878_az.add(entity.func_145782_y());
		}

		if (this.func_70241_g())
		{
			i += this.field_70146_Z.nextInt(i / 2 + 2);
		}

		final Entity entity1 = this.func_212360_k();
		// Saves the entity's func_223314_ad value before the fire step, so the non-living branch
		// can restore it with func_223308_g.
		final int j = entity.func_223314_ad();
		// Endermen are excluded from being set alight.
		if (this.func_70027_ad() && !(entity instanceof EndermanEntity))
		{
			entity.func_70015_d(5);
		}

		if (entity instanceof LivingEntity)
		{
			final LivingEntity livingentity = (LivingEntity)entity;
			// This counter on the target rises only for arrows whose func_213874_s() is zero or
			// less.
			if (!this.field_70170_p.field_72995_K && this.func_213874_s() <= 0)
			{
				livingentity.func_85034_r(livingentity.func_85035_bI() + 1);
			}

			if (!this.field_70170_p.field_72995_K && entity1 instanceof LivingEntity)
			{
				EnchantmentHelper.func_151384_a(livingentity, entity1);
				EnchantmentHelper.func_151385_b((LivingEntity)entity1, livingentity);
			}

			this.func_184548_a(livingentity);
			// Sends state code 6 to the shooter only when the shooter is a ServerPlayerEntity and
			// it hit a different player.
			if (entity1 != null && livingentity != entity1 && livingentity instanceof PlayerEntity && entity1 instanceof ServerPlayerEntity) {
				((ServerPlayerEntity)entity1).field_71135_a.func_147359_a(new SChangeGameStatePacket(6, 0.0F));
			}

			// The list exists only for arrows with a positive func_213874_s(), so only those
			// collect entities that are no longer alive.
			if (!entity.func_70089_S() && this.field_213875_aA != null)
			{
				this.field_213875_aA.add(livingentity);
			}

			if (!this.field_70170_p.field_72995_K && entity1 instanceof ServerPlayerEntity)
			{
				final ServerPlayerEntity serverplayerentity = (ServerPlayerEntity)entity1;
				// With a list, the trigger gets the whole list and its size. Without one, it fires
				// only for a single dead target and passes 0.
				if (this.field_213875_aA != null && this.func_213873_r())
				{
					CriteriaTriggers.field_215100_G.func_215105_a(serverplayerentity, this.field_213875_aA, this.field_213875_aA.size());
				} else if (!entity.func_70089_S() && this.func_213873_r()) {
					CriteriaTriggers.field_215100_G.func_215105_a(serverplayerentity, Arrays.asList(entity), 0);
				}
			}

			this.func_184185_a(this.func_213867_k(), 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));
			// The arrow stays after a living hit when func_213874_s() is positive or the target is
			// an Enderman. Otherwise it is removed.
			if (this.func_213874_s() <= 0 && !(entity instanceof EndermanEntity))
			{
				this.func_70106_y();
			}
		} else {
			// Bounce: velocity is scaled by -0.1, so (2, 0, 0) becomes (-0.2, 0, 0). Both yaw
			// fields turn by 180 and field_70257_an is reset.
			entity.func_223308_g(j);
			this.func_213317_d(this.func_213322_ci().func_186678_a(-0.1D));
			this.field_70177_z += 180.0F;
			this.field_70126_B += 180.0F;
			this.field_70257_an = 0;
			// If the value from func_189985_c is below 1.0E-7 after the scale, the arrow drops its
			// item when pickup is ALLOWED and is removed.
			if (!this.field_70170_p.field_72995_K && this.func_213322_ci().func_189985_c() < 1.0E-7D)
			{
				if (this.field_70251_a == PickupStatus.ALLOWED)
				{
					this.func_70099_a(this.func_184550_j(), 0.1F);
				}

				this.func_70106_y();
			}
		}
	}

}
