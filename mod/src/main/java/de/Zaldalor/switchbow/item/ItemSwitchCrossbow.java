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

public class ItemSwitchCrossbow extends BowItem{
	/**
	 * Written into the persistent data of every arrow this item spawns, under the key "NoGravity".
	 */
	public final int noGravity = 70;
	/**
	 * Shared by all instances; only used to vary the pitch of the release sound.
	 */
	private static Random rand = new Random();
	
    public ItemSwitchCrossbow( Item.Properties properties, String UnlocalizedName ) {
    	super( properties);

    	setRegistryName( new ResourceLocation("switchbow",UnlocalizedName ));
            // Registers an item property that reads the player's cooldown tracker for this stack's
            // item, so the value follows the cooldowns set on release and in the tick method; it
            // is 0 for a null or non-player holder.
            func_185043_a(new ResourceLocation("cooldown"), new IItemPropertyGetter() {
            	@OnlyIn(Dist.CLIENT)
                public float call(ItemStack stack, @Nullable World worldIn, @Nullable LivingEntity entityIn) {
                	
                	if (entityIn == null) {
                        return 0.0F;
                     }
                     else{
                        return entityIn instanceof PlayerEntity ? ((PlayerEntity)entityIn).func_184811_cZ().func_185143_a(stack.func_77973_b(), 0.0F) : 0.0F;
                     }
                }
             });
    }
    
    /**
     * Accepts a repair only when the damaged stack is this class and the material is exactly
     * Items.field_151061_bv; no other material repairs it.
     */
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
    	
    	 if(toRepair.func_77973_b() instanceof ItemSwitchCrossbow && repair.func_77973_b() == Items.field_151061_bv) {
             return true;
         } else {
             return false;
         }
    }
	
    /**
     * Enchantability comes from config on every call, so config changes apply without
     * re-registering the item.
     */
    public int func_77619_b() {

        
        return SwitchBowConfig.enchantabilitySwitchCrossBow.getInteger();
    }
    
    
    /**
     * Returns the bow's selected arrow only while an equal stack is still carried, and otherwise
     * the shared empty constant itself, so callers can test the result by reference against
     * ItemStack.field_190927_a.
     */
    private ItemStack findAmmo(PlayerEntity player,ItemStack bow ) {
        if (ArrowItemStackEqual.containsArrow(ArrowHelper.getArrowsInInvAndQuiver(player,player.field_71071_by), SwitchBowHelper.getSelectionArrow(bow))) {
           return SwitchBowHelper.getSelectionArrow(bow);
        } else {
           return ItemStack.field_190927_a;
        }
     }
    
    public void func_77615_a(ItemStack stack, World worldIn, LivingEntity entityLiving, int timeLeft) {
    	
        if (entityLiving instanceof PlayerEntity) {
           PlayerEntity entityplayer = (PlayerEntity)entityLiving;
           // Either this flag or the enchantment on the stack lets the release fire without
           // carried ammo.
           boolean canShoot = entityplayer.func_184812_l_() || EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) > 0;
           ItemStack shootArrow = this.findAmmo(entityplayer,stack);
           int charge = 1;
           
           

           
           
           
           // Listeners may change the charge; a negative result cancels the release, and the early
           // return also skips the cooldown below.
           charge = ForgeEventFactory.onArrowLoose(stack, worldIn, (PlayerEntity)entityLiving, charge, shootArrow != ItemStack.field_190927_a || canShoot);
           if (charge < 0) return;
     
           

        	
           
           if (shootArrow != ItemStack.field_190927_a || canShoot) {
              // Firing without ammo substitutes a fresh stack of the default arrow item so the
              // rest of the code always has a stack to read.
              if (shootArrow == ItemStack.field_190927_a) {
                 shootArrow = new ItemStack(Items.field_151032_g);
              }

              // Decides both the pickup status of the spawned arrow and whether one arrow is taken
              // from the inventory.
              boolean infinite = entityplayer.func_184812_l_() || shootArrow.func_77973_b() instanceof ArrowItem && ((ArrowItem)shootArrow.func_77973_b()).isInfinite(shootArrow, stack, entityplayer);
              
    
              
              float power = 1.0F;
              // Spawning, damage changes and durability loss happen only in this branch, while the
              // sound, arrow removal and statistic below run on both sides.
              if (!worldIn.field_72995_K) {
            	  
                 ArrowItem itemarrow = (ArrowItem)(shootArrow.func_77973_b() instanceof ArrowItem ? shootArrow.func_77973_b() : Items.field_151032_g);
                 AbstractArrowEntity entityarrow = itemarrow.func_200887_a(worldIn, shootArrow, entityplayer);
                 entityarrow.func_184547_a(entityplayer, entityplayer.field_70125_A, entityplayer.field_70177_z, 0.0F, power * 3.0F, 1.0F);
                 if (power == 1.0F) {
                    entityarrow.func_70243_d(true);
                 }

                 // Each power level adds half a point plus a flat half point, so level 3 adds 2.0
                 // to the base damage.
                 int powerLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack);
                 if (powerLevel > 0) {
                    entityarrow.func_70239_b(entityarrow.func_70242_d() + (double)powerLevel * 0.5D + 0.5D);
                 }
                 
                 if (SwitchBowConfig.extraDamageSwitchCrossBow.getDoub() > 0.0) {
                	 entityarrow.func_70239_b(entityarrow.func_70242_d() + SwitchBowConfig.extraDamageSwitchCrossBow.getDoub() );
                 }
                 
                 // Runs after the enchantment and config bonuses, so switching damage off in
                 // config overrides both and leaves 0.
                 if (!SwitchBowConfig.didDamageSwitchCrossBow.getBool()) {
                	 entityarrow.func_70239_b(0.0D );
                 }
                 
                 int punchLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, stack);
                 if (punchLevel > 0) {
                    entityarrow.func_70240_a(punchLevel);
                 }

                 if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0) {
                    entityarrow.func_70015_d(100);
                 }

                 stack.func_222118_a(1, entityplayer, (player) -> {
                    player.func_213334_d(entityplayer.func_184600_cs());
                 });
                 
                 
                 
              
                 
                 
                 // Arrows that cost nothing are marked so only creative-style pickup is allowed,
                 // which keeps them from being duplicated.
                 if (infinite) {
                    entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
                 } else {
                    entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.ALLOWED;
                 }
               
                 CompoundNBT persistentData = entityarrow.getPersistentData();
               
                 // Written before the entity is added to the world, so the value is present from
                 // the arrow's first tick.
                 persistentData.func_74768_a("NoGravity", noGravity);
                 worldIn.func_217376_c(entityarrow);
                
  
              }

              // With a random value in [0,1), the pitch ranges from about 1.125 to 1.333, because
              // 1/(0.4r+1.2) lies between 0.625 and 0.833 and power contributes 0.5.
              worldIn.func_184148_a( (PlayerEntity)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, SoundEvents.field_187737_v, SoundCategory.NEUTRAL, 1.0F, 1.0F / (rand.nextFloat() * 0.4F + 1.2F) + power * 0.5F);
              if (!infinite) {
                 // Removes an arrow equal to the fired stack, which is the selected type or the
                 // substitute default arrow.
                 ArrowHelper.removeArrow(entityplayer,shootArrow);
              }

              entityplayer.func_71029_a(Stats.field_75929_E.func_199076_b(this));
           }
           // Applied after every release that no listener cancelled, also when nothing was fired.
           int cooldown = SwitchBowConfig.cooldownSwitchCrossBow.getInteger();
           if (cooldown  >0) {
           	if (EnchantmentHelper.func_77506_a(EnchantInit.CrossbowCooldownReduce, stack) >0 ) {
           		// shorten the cooldown by the enchantment level times the configured percentage
               cooldown = -Math.round(((float)SwitchBowConfig.cooldownSwitchCrossBow.getInteger() * (EnchantmentHelper.func_77506_a(EnchantInit.CrossbowCooldownReduce, stack) *EnchantmentConfig.enchantreducedCooldownProcent.getInteger() -100)/100f));
           	}
           	// Base 40 with enchantment level 2 and 25 percent gives 2*25-100 = -50, then
           	// 40*-50/100 = -20, negated to a cooldown of 20.
           	entityplayer.func_184811_cZ().func_185145_a(this, cooldown );
           }
        }
     }
    
    public ActionResult< ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        // Empty counts as no ammo, so a selection whose arrows are no longer carried cannot start
        // a draw.
        boolean hasAmmo = !this.findAmmo(playerIn,itemstack).func_190926_b();
        ActionResult<ItemStack> ret = ForgeEventFactory.onArrowNock(itemstack, worldIn, playerIn, handIn, hasAmmo);
        // Any non-null result from a nock listener replaces the default handling completely.
        if (ret != null) return ret;
        if (!playerIn.func_184812_l_() && !hasAmmo) {
           // Within this branch hasAmmo is always false, so the result is always FAIL.
           return hasAmmo ? new ActionResult<ItemStack>(ActionResultType.PASS, itemstack) : new ActionResult<ItemStack>(ActionResultType.FAIL, itemstack);
        } else {
           // Starts using the item in this hand; the release method later fires using that same
           // stack.
           playerIn.func_184598_c(handIn);
           return new ActionResult<ItemStack>(ActionResultType.SUCCESS, itemstack);
        }
     }
    
    public void func_77622_d(ItemStack itemStack, World worldIn, PlayerEntity playerIn) {
    	// Replaces whatever tag the stack carried with an empty compound.
    	itemStack.func_77982_d(new CompoundNBT());
    }
    
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
    	
    	// keep the selected arrow in sync with the arrows the player actually carries
    	if (!worldIn.field_72995_K && entityIn instanceof ServerPlayerEntity) {
    		// The first held stack checked wins, so if both hands hold one of these items only the
    		// first is synchronised, regardless of which stack is being ticked.
    		ServerPlayerEntity Player = ((ServerPlayerEntity)entityIn);
    		if((((Player.func_184614_ca() != ItemStack.field_190927_a && Player.func_184614_ca().func_77973_b() instanceof ItemSwitchCrossbow))||
    				(Player.func_184592_cb() != ItemStack.field_190927_a && Player.func_184592_cb().func_77973_b() instanceof ItemSwitchCrossbow))) {
    			ItemStack bow = ItemStack.field_190927_a;
    			if(Player.func_184614_ca() != ItemStack.field_190927_a && Player.func_184614_ca().func_77973_b() instanceof ItemSwitchCrossbow ){
    				bow = Player.func_184614_ca();
    			}else if(Player.func_184592_cb() != ItemStack.field_190927_a && Player.func_184592_cb().func_77973_b() instanceof ItemSwitchCrossbow ){
    				bow = Player.func_184592_cb();

    			}
    			Vector<ItemStack> arrowsininv = ArrowHelper.getArrowsInInvAndQuiver(Player,Player.field_71071_by);
				// With nothing selected, the first carried arrow becomes the selection.
				if(SwitchBowHelper.getSelectionArrow(bow) == ItemStack.field_190927_a && arrowsininv.size() != 0) {
					SwitchBowHelper.setSelectionArrow(bow, arrowsininv.get(0));
					
				}
				// A selection whose arrow type is no longer carried moves to the first carried
				// arrow, or is cleared when none are left.
				if(SwitchBowHelper.getSelectionArrow(bow) != ItemStack.field_190927_a && !ArrowItemStackEqual.containsArrow(arrowsininv, (SwitchBowHelper.getSelectionArrow(bow)))) {
					
					if(arrowsininv.size() !=0) {
						SwitchBowHelper.setSelectionArrow(bow, arrowsininv.get(0));
					}else if (arrowsininv.size() == 0){
						SwitchBowHelper.setSelectionArrow(bow, ItemStack.field_190927_a);
					}
					
				}
				// Final guard so that an empty arrow list always ends with an empty selection.
				if(arrowsininv.size() ==0 && SwitchBowHelper.getSelectionArrow(bow) != ItemStack.field_190927_a) {
					SwitchBowHelper.setSelectionArrow(bow, ItemStack.field_190927_a);
					
				}
			
    		}
    
    	}
    	
    	
    	// block the crossbow while there is no ammo outside creative mode
    	if (entityIn instanceof ServerPlayerEntity) {
    		// Unlike the block above, this one has no world-side check and only depends on the
    		// entity being a server player.
    		ServerPlayerEntity Player = ((ServerPlayerEntity)entityIn);
    		if((((Player.func_184614_ca() != ItemStack.field_190927_a && Player.func_184614_ca().func_77973_b() instanceof ItemSwitchCrossbow))||
    				(Player.func_184592_cb() != ItemStack.field_190927_a && Player.func_184592_cb().func_77973_b() instanceof ItemSwitchCrossbow))) {
    			ItemStack bow = ItemStack.field_190927_a;
    			if(Player.func_184614_ca() != ItemStack.field_190927_a && Player.func_184614_ca().func_77973_b() instanceof ItemSwitchCrossbow ){
    				bow = Player.func_184614_ca();
    			}else if(Player.func_184592_cb() != ItemStack.field_190927_a && Player.func_184592_cb().func_77973_b() instanceof ItemSwitchCrossbow ){
    				bow = Player.func_184592_cb();

    			}
    			// Runs after the synchronisation above, so it sees the updated selection.
    			ItemStack arrow = findAmmo(Player, bow);
    			if(arrow == ItemStack.field_190927_a && !Player.func_184812_l_()) {
    				
                	// Re-applied every tick while no ammo is found, so the item stays blocked
                	// until a matching arrow is carried again.
                	Player.func_184811_cZ().func_185145_a(this, 20);
    			}
			
    		}
    	}

    	
    }
    
}
