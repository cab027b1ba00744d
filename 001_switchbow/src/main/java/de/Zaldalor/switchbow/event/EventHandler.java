/*
 * Gameplay effects of the mod, applied from Forge events on every living update. While
 * PotionFreeze is active, the entity is pinned in place and, on the server, particle packets are
 * broadcast. PotionLove zeroes the follow range and clears targets while it runs, then restores
 * per-type ranges and removes itself near its end. Kills by an EntityArrowLuck get looting level
 * 3, and crafting an ItemSwichBow grants achievementStartSwitchBow.
 */
package de.Zaldalor.switchbow.event;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowLuck;
import de.Zaldalor.switchbow.item.ItemSwichBow;
import de.Zaldalor.switchbow.proxy.packets.ParticleFreezePacket;
import de.Zaldalor.switchbow.proxy.packets.ParticleLovePacket;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.monster.EntityPolarBear;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class EventHandler {

	@SubscribeEvent
	public void onEntityUpdate(LivingEvent.LivingUpdateEvent e) {

		if (e.getEntityLiving().func_70644_a(Initial.PotionFreeze)) {
			// An effect whose func_76459_b reads zero or less is removed here instead of pinning
			// the entity for another tick.
			if (e.getEntityLiving().func_70660_b(Initial.PotionFreeze).func_76459_b() <= 0) {
				e.getEntityLiving().func_184589_d(Initial.PotionFreeze);
			} else {
				// keep the frozen entity in place
				EntityLivingBase entity = e.getEntityLiving();
				// Position is reset from field_70169_q, field_70163_u and field_70166_s every
				// tick, so horizontal drift from the last tick is undone.
				entity.func_70107_b(entity.field_70169_q, entity.field_70163_u, entity.field_70166_s);
				entity.field_70159_w *= 0;
				// Only a positive field_70181_x is cleared, so a negative value stays and the
				// entity can still fall while frozen.
				if (entity.field_70181_x > 0) {
					entity.field_70181_x *= 0;
				}
				entity.field_70179_y *= 0;

				int count = 100;
				double motionX = 0;
				double motionY = 0;
				double motionZ = 1;
				// On the server, two identical freeze packets go to every client on each tick the effect lasts.
				if (!entity.field_70170_p.field_72995_K) {
					Initial.network.sendToAll(new ParticleFreezePacket(entity.field_70165_t, entity.field_70163_u,
							entity.field_70161_v, motionX, motionY, motionZ));
					Initial.network.sendToAll(new ParticleFreezePacket(entity.field_70165_t, entity.field_70163_u,
							entity.field_70161_v, motionX, motionY, motionZ));
				}
			}
		}

		if (e.getEntityLiving().func_70644_a(Initial.PotionLove)) {
			EntityLivingBase entity = e.getEntityLiving();
			// Restoration runs only when the remaining duration reads exactly 1. Every other tick
			// takes the else branch and suppresses the entity again.
			if (e.getEntityLiving().func_70660_b(Initial.PotionLove).func_76459_b() == 1) {
				// restore the default follow range when the effect ends
				if (entity instanceof EntityLiving) {
					((EntityLiving) entity).func_110148_a(SharedMonsterAttributes.field_111265_b)
							.func_111128_a(16);
				}

				// These checks run in sequence after the EntityLiving one, so a subtype overwrites
				// the 16. A blaze ends at 48 and a zombie at 35.
				if (entity instanceof EntityZombie) {
					((EntityZombie) entity).func_110148_a(SharedMonsterAttributes.field_111265_b)
							.func_111128_a(35);
				}

				if (entity instanceof EntityGhast) {
					((EntityGhast) entity).func_110148_a(SharedMonsterAttributes.field_111265_b)
							.func_111128_a(100);
				}

				if (entity instanceof EntityPolarBear) {
					((EntityPolarBear) entity).func_110148_a(SharedMonsterAttributes.field_111265_b)
							.func_111128_a(20);
				}

				if (entity instanceof EntityEnderman) {
					((EntityEnderman) entity).func_110148_a(SharedMonsterAttributes.field_111265_b)
							.func_111128_a(64);
				}

				if (entity instanceof EntityBlaze) {
					((EntityBlaze) entity).func_110148_a(SharedMonsterAttributes.field_111265_b)
							.func_111128_a(48);
				}

				if (entity instanceof EntityWither) {
					((EntityWither) entity).func_110148_a(SharedMonsterAttributes.field_111265_b)
							.func_111128_a(40);
				}

				e.getEntityLiving().func_184589_d(Initial.PotionLove);
			} else {
				// This runs on every tick of the effect, so a player receives the func_71064_a
				// call repeatedly.
				if (entity instanceof EntityPlayer) {
					((EntityPlayer) entity).func_71064_a(Initial.achievementfirstlove, 1);
				}
				// Zeroing the follow range and clearing both target references every tick undoes
				// any target the entity picked since the previous tick.
				if (entity instanceof EntityLiving) {
					((EntityLiving) entity).func_110148_a(SharedMonsterAttributes.field_111265_b)
							.func_111128_a(0);
					entity.func_70604_c(null);
					((EntityLiving) entity).func_70624_b(null);
				}
				if (entity instanceof EntityCreeper) {
					((EntityCreeper) entity).func_70829_a(-1);
				}

				// Unlike the freeze packets, the love packet also carries field_70130_N and
				// field_70131_O along with the position.
				if (!entity.field_70170_p.field_72995_K) {
					Initial.network.sendToAll(new ParticleLovePacket(entity.field_70165_t, entity.field_70163_u,
							entity.field_70161_v, entity.field_70130_N, entity.field_70131_O));
				}
			}
		}
	}

	@SubscribeEvent
	public void LootingLevelEvent(LootingLevelEvent e) {
		DamageSource damageSource = e.getDamageSource();
		// The source entity is checked rather than the attacker, so only the arrow type matters.
		// The level 3 overwrites whatever level the event held before.
		if (damageSource.func_76364_f() instanceof EntityArrowLuck) {
			e.setLootingLevel(3);
		}
	}

	@SubscribeEvent
	public void onCrafting(PlayerEvent.ItemCraftedEvent e) {
		// The check runs on any craft whose result item is an ItemSwichBow.
		if (e.crafting.func_77973_b() instanceof ItemSwichBow) {
			e.player.func_71064_a(Initial.achievementStartSwitchBow, 1);
		}
	}
}
