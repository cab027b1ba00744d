/*
 * A bow whose ammunition is a per-stack selected arrow, not the first arrow found. Its draw speed
 * is stored on the stack and scales with the mod's PullSpeed enchantment. Each inventory tick
 * recomputes the draw speed and, on the server, keeps the held bow's selected arrow valid against
 * the arrows in the inventory and quiver. Right-click starts drawing only when that selected arrow
 * is carried (or in creative). Releasing fires it with the charge multiplied by the stored draw
 * speed, applies the config damage rules and removes the arrow unless it is infinite. The client
 * pull animation uses the same stored speed.
 */
package de.Zaldalor.switchbow.item;

import de.Zaldalor.switchbow.Config.EnchantmentConfig;
import de.Zaldalor.switchbow.Config.SwitchBowConfig;
import de.Zaldalor.switchbow.EnchantInit;
import de.Zaldalor.switchbow.helper.ArrowHelper;
import de.Zaldalor.switchbow.helper.ArrowItemStackEqual;
import de.Zaldalor.switchbow.helper.SwitchBowHelper;

import java.util.Random;
import java.util.Vector;

import javax.annotation.Nullable;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.ForgeEventFactory;

public class ItemSwitchBow extends BowItem {
	/**
	 * Keys for the stored draw speed: TAG_BOW_INFO names the sub-compound in the stack tag, and
	 * TAG_BOW_DROWSPEED names the float inside it.
	 */
	private static final String TAG_BOW_INFO = "tag_bowinfo";
	private static final String TAG_BOW_DROWSPEED = "tag_drowspeed";

	public ItemSwitchBow(Item.Properties properties, String Name) {
		super(properties);
		this.setRegistryName(new ResourceLocation("switchbow", Name));
		// Pull animation value is ticks drawn times draw speed over 20. At speed 1.0, ten ticks
		// give 0.5; at speed 2.0, the same ten ticks give 1.0. It is 0 when the entity is not
		// using a switch bow.
		this.func_185043_a(new ResourceLocation("pull"), new IItemPropertyGetter() {
			@OnlyIn(Dist.CLIENT)
			public float call(ItemStack stack, @Nullable World worldIn, @Nullable LivingEntity entityIn) {
				if (entityIn == null) {
					return 0.0F;
				} else {
					ItemStack itemstack = entityIn.func_184607_cu();
					return itemstack != ItemStack.field_190927_a && itemstack.func_77973_b() instanceof ItemSwitchBow
							? (float) (stack.func_77988_m() - entityIn.func_184605_cv()) * getPullSpeed(itemstack) / 20.0F
							: 0.0F;
				}
			}
		});
	}

	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
		// Only this bow type is repairable, and only with the single item Items.field_151061_bv.
		if (toRepair.func_77973_b() instanceof ItemSwitchBow && repair.func_77973_b() == Items.field_151061_bv) {
			return true;
		}
		return false;
	}

	@Override
	public int func_77619_b() {
		// Read from config on each call, so a config change takes effect without re-creating the
		// item.
		return SwitchBowConfig.enchantabilitySwitchBow.getInteger();
	}

	/**
	 * Shared by all instances and used only for the release sound pitch.
	 */
	private static Random rand = new Random();

	/**
	 * Returns the bow's stored selection stack, not the inventory stack, and only while an equal
	 * arrow is still in the inventory or quiver; otherwise returns the empty stack.
	 */
	private ItemStack findAmmo(PlayerEntity player, ItemStack bow) {
		if (ArrowItemStackEqual.containsArrow(
				ArrowHelper.getArrowsInInvAndQuiver(player, player.field_71071_by), SwitchBowHelper.getSelectionArrow(bow))) {
			return SwitchBowHelper.getSelectionArrow(bow);
		}
		return ItemStack.field_190927_a;
	}

	@Override
	public void func_77615_a(ItemStack stack, World worldIn, LivingEntity entityLiving, int timeLeft) {
		if (entityLiving instanceof PlayerEntity) {
			PlayerEntity entityplayer = (PlayerEntity) entityLiving;
			// flag lets the bow fire without ammo: in creative mode, or with a positive level of
			// Enchantments.field_185312_x on the bow.
			boolean flag = entityplayer.func_184812_l_()
					|| EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) > 0;
			ItemStack shootArrow = this.findAmmo(entityplayer, stack);
			// Charge in ticks is scaled by the stored draw speed. For example, 10 ticks held at
			// speed 1.5 gives 15, so a faster bow reaches full power sooner.
			int i = (int) ((this.func_77626_a(stack) - timeLeft) * getPullSpeed(stack));
			i = ForgeEventFactory.onArrowLoose(stack, worldIn, (PlayerEntity) entityLiving, i,
					shootArrow != ItemStack.field_190927_a || flag);
			// A negative result from the Forge arrow-loose event cancels the shot completely.
			if (i < 0)
				return;

			if (shootArrow != ItemStack.field_190927_a || flag) {
				if (shootArrow == ItemStack.field_190927_a) {
					// Ammo-free shots fall back to a plain Items.field_151032_g stack so an arrow
					// entity can still be created.
					shootArrow = new ItemStack(Items.field_151032_g);
				}
		
				float f = func_185059_b(i);

				// A weak draw (velocity below 0.1) does nothing: no arrow, sound, durability loss
				// or ammo use.
				if ((double) f >= 0.1D) {
					// flag1 decides both the pickup status and whether ammo is used up. It is true
					// in creative or when the arrow item reports itself infinite for this bow.
					boolean flag1 = entityplayer.func_184812_l_()
							|| (shootArrow.func_77973_b() instanceof ArrowItem
									&& ((ArrowItem) shootArrow.func_77973_b()).isInfinite(shootArrow, stack, entityplayer));

					// Entity creation, durability loss and pickup status happen only on the server
					// side; the sound, ammo removal and the stat below run on both sides.
					if (!worldIn.field_72995_K) {

						// Ammo that is not an ArrowItem is spawned with the Items.field_151032_g
						// entity factory, still passing the selected stack.
						ArrowItem itemarrow = (ArrowItem) ((shootArrow.func_77973_b() instanceof ArrowItem)
								? shootArrow.func_77973_b()
								: Items.field_151032_g);
						AbstractArrowEntity entityarrow = itemarrow.func_200887_a(worldIn, shootArrow, entityplayer);
						entityarrow.func_184547_a(entityplayer, entityplayer.field_70125_A, entityplayer.field_70177_z,
								0.0F, f * 3.0F, 1.0F);

						if (f == 1.0F) {
							entityarrow.func_70243_d(true);
						}

						// Damage changes apply in order: the enchantment bonus, then the config
						// extra damage, then a reset to zero when config disables damage, so the
						// reset overrides both. For example, level 2 adds 2*0.5+0.5 = 1.5.
						int j = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack);

						if (j > 0) {
							entityarrow.func_70239_b(entityarrow.func_70242_d() + (double) j * 0.5D + 0.5D);
						}
						if (SwitchBowConfig.extraDamageSwitchBow.getDoub() > 0.0D) {
							entityarrow.func_70239_b(
									entityarrow.func_70242_d() + SwitchBowConfig.extraDamageSwitchBow.getDoub());
						}
						if (!SwitchBowConfig.didDamageSwitchBow.getBool()) {
							entityarrow.func_70239_b(0.0);
						}
						int k = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, stack);

						if (k > 0) {
							entityarrow.func_70240_a(k);
						}

						if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0) {
							entityarrow.func_70015_d(100);
						}
						// Costs one durability point; the lambda runs on breaking, using the
						// player's active hand.
						stack.func_222118_a(1, entityplayer,
								player -> player.func_213334_d(entityplayer.func_184600_cs()));

						if (flag1) {
							entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
						} else {
							entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.ALLOWED;
						}
						worldIn.func_217376_c(entityarrow);
					}

					// Pitch rises with charge: with a random value of 0 and full charge, 1/1.2 +
					// 0.5 ≈ 1.33.
					worldIn.func_184148_a((PlayerEntity) null, entityplayer.field_70165_t, entityplayer.field_70163_u,
							entityplayer.field_70161_v, SoundEvents.field_187737_v, SoundCategory.NEUTRAL, 1.0F,
							1.0F / (rand.nextFloat() * 0.4F + 1.2F) + f * 0.5F);

					if (!flag1) {
						// removeArrow is given the selection stack itself, so removal follows the
						// selected arrow kind.
						ArrowHelper.removeArrow(entityplayer, shootArrow);
					}

					entityplayer.func_71029_a(Stats.field_75929_E.func_199076_b(this));
				}
			}
		}
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
		ItemStack itemstack = playerIn.func_184586_b(handIn);
		// Ammo counts only when the selected arrow is still carried, so outside creative a bow
		// with no selection cannot draw unless the nock event says otherwise.
		boolean flag = !this.findAmmo(playerIn, itemstack).func_190926_b();

		// A non-null result from the nock event replaces the rest of this method.
		ActionResult<ItemStack> ret = ForgeEventFactory.onArrowNock(itemstack, worldIn, playerIn, handIn, flag);
		if (ret != null)
			return ret;

		if (!playerIn.func_184812_l_() && !flag) {
			return flag ? new ActionResult<ItemStack>(ActionResultType.PASS, itemstack)
					: new ActionResult<ItemStack>(ActionResultType.FAIL, itemstack);
		} else {
			// Starts the draw; releasing later calls the shooting method above with the remaining
			// use time.
			playerIn.func_184598_c(handIn);
			return new ActionResult<ItemStack>(ActionResultType.SUCCESS, itemstack);
		}
	}

	public void func_77622_d(ItemStack itemStack, World worldIn, PlayerEntity playerIn) {
		// Replaces any existing tag with a fresh compound, discarding earlier data, then stores
		// the config base draw speed.
		itemStack.func_77982_d(new CompoundNBT());
		setPullSpeed(itemStack, SwitchBowConfig.drawSpeedSwitchBow.getFloa());
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		// Draw speed is recalculated each tick from the PullSpeed enchantment level but written
		// only when it differs, so the tag is not rewritten every tick.
		float isPullSpeed = pullSpeedwithEnchantment(EnchantmentHelper.func_77506_a(EnchantInit.PullSpeed, stack));
		if(isPullSpeed != getPullSpeed(stack)) {
			setPullSpeed(stack, isPullSpeed);
		}
		// Selection upkeep runs only on the server and only for a server player.
		if(!worldIn.field_72995_K&&entityIn instanceof ServerPlayerEntity) {
			ServerPlayerEntity Player = (ServerPlayerEntity)entityIn;
		
			if((Player.func_184614_ca() != ItemStack.field_190927_a && Player.func_184614_ca().func_77973_b() instanceof ItemSwitchBow)
					|| (Player.func_184592_cb() != ItemStack.field_190927_a && Player.func_184592_cb().func_77973_b() instanceof ItemSwitchBow)) {

				// The bow updated is the one in the first-checked hand, which need not be the
				// stack this tick is for; a bow that is not held is not updated.
				ItemStack bow = ItemStack.field_190927_a;
				if (Player.func_184614_ca() != ItemStack.field_190927_a
						&& Player.func_184614_ca().func_77973_b() instanceof ItemSwitchBow) {
					bow = Player.func_184614_ca();
				} else if (Player.func_184592_cb() != ItemStack.field_190927_a
						&& Player.func_184592_cb().func_77973_b() instanceof ItemSwitchBow) {
					bow = Player.func_184592_cb();
				}
			
				Vector<ItemStack> arrowsininv = ArrowHelper.getArrowsInInvAndQuiver(Player, Player.field_71071_by);
				// Picks the first arrow found when nothing is selected, so a bow gets a selection
				// as soon as arrows exist.
				if (SwitchBowHelper.getSelectionArrow(bow) == ItemStack.field_190927_a && arrowsininv.size() != 0) {
					SwitchBowHelper.setSelectionArrow(bow, arrowsininv.get(0));
				}
				// A selection that is no longer carried is replaced by the first arrow found, or
				// cleared when there are none.
				if (SwitchBowHelper.getSelectionArrow(bow) != ItemStack.field_190927_a
						&& !ArrowItemStackEqual.containsArrow(arrowsininv, SwitchBowHelper.getSelectionArrow(bow))) {
					if (arrowsininv.size() != 0) {
						SwitchBowHelper.setSelectionArrow(bow, arrowsininv.get(0));
					} else if (arrowsininv.size() == 0) {
						SwitchBowHelper.setSelectionArrow(bow, ItemStack.field_190927_a);
					}
				}
				if(arrowsininv.size() == 0 && SwitchBowHelper.getSelectionArrow(bow) != ItemStack.field_190927_a) {
					SwitchBowHelper.setSelectionArrow(bow, ItemStack.field_190927_a);
				}
			
			}

		}
	}


	/**
	 * Base config speed times (percent per level * level + 100) / 100. With base 1.0, 10 percent
	 * and level 3 this gives 1.3; level 0 gives the base speed.
	 */
	public static float pullSpeedwithEnchantment(int enchantmentlvl) {
		float f = SwitchBowConfig.drawSpeedSwitchBow.getFloa();
		return f * (EnchantmentConfig.enchantPullingSpeedProcent.getFloa() * (float) enchantmentlvl + 100.0F) / 100.0F;
	}

	public static float getPullSpeed(ItemStack bow) {
		// Falls back to the config base speed when the stack has no tag or no stored speed; a
		// missing sub-compound reads as empty, so the key check fails.
		if (bow.func_77978_p() != null) {
			CompoundNBT data = bow.func_77978_p().func_74775_l(TAG_BOW_INFO);
			if (data.func_74764_b(TAG_BOW_DROWSPEED)) {
				return data.func_74760_g(TAG_BOW_DROWSPEED);
			} else {
				return SwitchBowConfig.drawSpeedSwitchBow.getFloa();
			}
		} else {
			return SwitchBowConfig.drawSpeedSwitchBow.getFloa();
		}
	}

	public void setPullSpeed(ItemStack bow, float drowspeed) {
		// Writes a new sub-compound holding only the speed, replacing any previous TAG_BOW_INFO
		// contents.
		CompoundNBT data = new CompoundNBT();
		data.func_74776_a(TAG_BOW_DROWSPEED, drowspeed);
		bow.func_77983_a(TAG_BOW_INFO, data);
	}
	

}
