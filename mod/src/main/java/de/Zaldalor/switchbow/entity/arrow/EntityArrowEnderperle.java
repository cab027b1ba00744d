/*
 * An arrow with damage from ArrowConfig.DamageArrowEnderperle that teleports when the shooter is a
 * ServerPlayerEntity. On a living hit, shooter and target trade places. On a block hit, the
 * shooter moves to the arrow. Each move is posted on the Forge event bus as an EnderTeleportEvent,
 * so listeners can cancel it or change where it lands. Fall damage after a move is applied only
 * when SwitchBowConfig.teleportdamage is on. Both paths remove the arrow when field_72995_K is
 * false.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.Config.SwitchBowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowEnderperle extends EntityArrowBase {

	private double damagesetter=ArrowConfig.DamageArrowEnderperle.getDoub();

	public EntityArrowEnderperle(final FMLPlayMessages.SpawnEntity packet, final World worldIn) {
		super(EntityInit.TypeEntityArrowEnderperle, worldIn);
		func_70239_b(this.damagesetter);
	}
	public EntityArrowEnderperle(final EntityType<? extends AbstractArrowEntity> arrow, final World worldIn) {
		super(EntityInit.TypeEntityArrowEnderperle, worldIn);
		func_70239_b(this.damagesetter);
	}

	public EntityArrowEnderperle(final World worldIn, final double x, final double y, final double z) {
		super(EntityInit.TypeEntityArrowEnderperle, worldIn, x, y, z);
		func_70239_b(this.damagesetter);
	}

	public EntityArrowEnderperle(final World worldIn, final LivingEntity shooter) {
		super(EntityInit.TypeEntityArrowEnderperle, worldIn, shooter);
		func_70239_b(this.damagesetter);
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowEnderperle);
	}

	// Swaps the positions of the shooting player and the hit entity.
	@Override
	protected void func_184548_a(final LivingEntity living) {
		if (!living.field_70170_p.field_72995_K) {
			if (this.getShootingEntity() instanceof ServerPlayerEntity) {
				final ServerPlayerEntity serverplayerentity = (ServerPlayerEntity) this.getShootingEntity();
				// The shooter's block position is captured before the shooter moves, so the target
				// can be sent to the old spot.
				final BlockPos lastpos = serverplayerentity.func_180425_c();
				final EnderTeleportEvent event = new EnderTeleportEvent(serverplayerentity, living.field_70165_t,
						living.field_70163_u, living.field_70161_v, 2.5F);
				// Forge's post returns true when the event was cancelled. The two moves are posted
				// independently, so the target can still be moved even if the shooter's move was
				// cancelled.
				if (!MinecraftForge.EVENT_BUS.post(event)) {
					serverplayerentity.func_184210_p();
					serverplayerentity.func_70634_a(event.getTargetX(), event.getTargetY(), event.getTargetZ());
					serverplayerentity.field_70143_R = 0.0F;
					if (SwitchBowConfig.teleportdamage.getBool())
						serverplayerentity.func_70097_a(DamageSource.field_76379_h, event.getAttackDamage());
				}
				// The target lands on the shooter's integer block coordinates, not on the exact
				// prior position.
				final EnderTeleportEvent event2 = new EnderTeleportEvent(living, lastpos.func_177958_n(),
						lastpos.func_177956_o(), lastpos.func_177952_p(), 2.5F);
				if (!MinecraftForge.EVENT_BUS.post(event2)) {
					living.func_184210_p();
					living.func_70634_a(event2.getTargetX(), event2.getTargetY(), event2.getTargetZ());
					living.field_70143_R = 0.0F;
					if (SwitchBowConfig.teleportdamage.getBool())
						living.func_70097_a(DamageSource.field_76379_h, event2.getAttackDamage());
				}

			}
			// The arrow is removed whether or not the shooter was a ServerPlayerEntity.
			this.func_70106_y();
		}
	}

	@Override
	protected void arrowHitGround(final BlockPos blockpos) {
		if (!this.field_70170_p.field_72995_K) {
			if (this.getShootingEntity() instanceof ServerPlayerEntity) {
				final ServerPlayerEntity playerentity = (ServerPlayerEntity) this.getShootingEntity();
				// The move needs three things: func_150724_d true on the shooter's connection, the
				// shooter in the same World object as the arrow, and func_70608_bn false.
				if (playerentity.field_71135_a.func_147298_b().func_150724_d() && playerentity.field_70170_p == this.field_70170_p && !playerentity.func_70608_bn()) {
					// This path passes 5.0F to the event, double the 2.5F used on entity hits.
					final EnderTeleportEvent event = new EnderTeleportEvent(playerentity, this.field_70165_t, this.field_70163_u, this.field_70161_v, 5.0F);
					if (!MinecraftForge.EVENT_BUS.post(event)) {
						// nextFloat() < 0.05F gives a 5% chance, and the game rule must also be
						// on. The endermite spawns where the player stands before teleporting.
						if (this.field_70146_Z.nextFloat() < 0.05F && this.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223601_d)) {
							final EndermiteEntity endermiteentity = EntityType.field_200804_r.func_200721_a(this.field_70170_p);
							endermiteentity.func_175496_a(true);
							endermiteentity.func_70012_b(playerentity.field_70165_t, playerentity.field_70163_u, playerentity.field_70161_v, playerentity.field_70177_z, playerentity.field_70125_A);
							this.field_70170_p.func_217376_c(endermiteentity);
						}
						playerentity.func_184210_p();
						playerentity.func_70634_a(event.getTargetX(), event.getTargetY(), event.getTargetZ());
						playerentity.field_70143_R = 0.0F;
						if (SwitchBowConfig.teleportdamage.getBool())
							playerentity.func_70097_a(DamageSource.field_76379_h, event.getAttackDamage());
					}

				}
			}
			this.func_70106_y();
		}
	}

}
