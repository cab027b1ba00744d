/*
 * A bow whose draw speed lives in the stack tag and whose arrow type is a per-bow selection kept
 * through SwitchBowHelper. Each inventory call recomputes the stored speed from the config base
 * and an enchantment level. On the server it also keeps the held bow's selection pointing at an
 * arrow the player still carries. Using the bow starts a draw only when that selected arrow is
 * found or the player flag is set. The release method scales the held ticks by the stored speed,
 * fires the selected arrow and hands consumption to ArrowHelper. The client "pull" property reads
 * the same stored speed, so its progress follows the faster or slower draw.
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
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArrow;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.ForgeEventFactory;

public class ItemSwitchBow extends ItemBow
{
	/**
	 * Key of the nested compound in the stack tag that holds bow data; setPullSpeed replaces this
	 * whole compound.
	 */
	private static final String TAG_BOW_INFO = "tag_bowinfo";
	/**
	 * Key of the float speed multiplier inside that compound, spelled as it stands; changing the
	 * string would make existing stacks fall back to the config default.
	 */
	private static final String TAG_BOW_DROWSPEED = "tag_drowspeed";
	
	/**
	 * Shared by all instances and used only for the pitch jitter of the release sound.
	 */
	private static Random rand = new Random();
	
	public ItemSwitchBow(Item.Properties properties, String Name)
	{
		super(properties);
		
		this.setRegistryName(new ResourceLocation("switchbow",Name));
		

		 // Registers a client "pull" value equal to ticks held × stored pull speed / 20, so ten
		 // ticks give 0.5 at speed 1.0 and 1.0 at speed 2.0. It returns 0 when there is no entity
		 // or the entity's active item is not a switch bow, and the speed is read from that active
		 // stack.
		 this.func_185043_a(new ResourceLocation("pull"), new IItemPropertyGetter()
			{
			
            @OnlyIn(Dist.CLIENT)
	        public float call(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn)
	        {
	            if (entityIn == null)
	            {
	                return 0.0F;
	            }
	            else
	            {
	                ItemStack itemstack = entityIn.func_184607_cu();
	                return itemstack != ItemStack.field_190927_a && itemstack.func_77973_b() instanceof ItemSwitchBow ? (float)(stack.func_77988_m() - entityIn.func_184605_cv()) * getPullSpeed(itemstack) / 20.0F : 0.0F;
	            }
	        }
	    });
	}
	
	/**
	 * Repair is accepted only when the stack being repaired is a switch bow and the material is
	 * the single item constant compared here.
	 */
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
	{
		if(toRepair.func_77973_b() instanceof ItemSwitchBow && repair.func_77973_b() == Items.field_151061_bv)
			return true;
		else
			return false;
	}
	
	/**
	 * Enchantability follows the SwitchBowConfig value rather than a fixed number.
	 */
	public int func_77619_b()
	{
		return SwitchBowConfig.enchantability.getData();
	}
	
	/**
	 * Returns the bow's selected arrow only if an equal arrow is among the player's inventory and
	 * quiver arrows, otherwise the empty stack. Callers compare against the empty stack, so a
	 * stale selection counts as no ammo.
	 */
	private ItemStack findAmmo(EntityPlayer player, ItemStack bow)
	{
		if (ArrowItemStackEqual.containsArrow(ArrowHelper.getArrowsInInvAndQuiver(player, player.field_71071_by), SwitchBowHelper.getSelectionArrow(bow)))
		{
			return SwitchBowHelper.getSelectionArrow(bow);	
		}
		return ItemStack.field_190927_a;
	}
	
	/**
	 * Charge i = (use duration − timeLeft) × stored pull speed, truncated to int, so 12 ticks at
	 * speed 1.5 give 18. Forge's arrow-loose event may change i, and a negative result cancels the
	 * shot.
	 */
	@Override
    public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft)
    {
		
        if (entityLiving instanceof EntityPlayer)
        {
            EntityPlayer entityplayer = (EntityPlayer)entityLiving;
            // flag allows a shot without ammo when the player flag is set or the bow has a level
            // above 0 of the enchantment checked here.
            boolean flag = entityplayer.func_184812_l_() || EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) > 0;
            ItemStack shootArrow = findAmmo(entityplayer, stack);

            int i = (int) (((this.func_77626_a(stack) - timeLeft) * getPullSpeed(stack)));
            i = ForgeEventFactory.onArrowLoose(stack, worldIn, (EntityPlayer)entityLiving, i, !(shootArrow == ItemStack.field_190927_a) || flag);
            if (i < 0) return;

            if (!(shootArrow == ItemStack.field_190927_a) || flag)
            {
                // With no matching ammo but flag set, a fresh default arrow stack is fired
                // instead.
                if (shootArrow == ItemStack.field_190927_a)
                {
                    shootArrow = new ItemStack(Items.field_151032_g);
                }

                float f = func_185059_b(i);

                // When the velocity factor f is below 0.1, nothing is fired, no arrow is consumed
                // and no stat is recorded.
                if ((double)f >= 0.1D)
                {
                    // flag1 makes the shot free: either the player flag is set or the arrow item
                    // reports itself infinite for this bow. Free arrows are not removed, and their
                    // entities get CREATIVE_ONLY pickup.
                    boolean flag1 = entityplayer.func_184812_l_() || (shootArrow.func_77973_b() instanceof ItemArrow && ((ItemArrow)shootArrow.func_77973_b()).isInfinite(shootArrow, stack, entityplayer));

                    // The arrow entity is built and spawned only while the world flag is false;
                    // the sound, arrow removal and stat below run either way.
                    if (!worldIn.field_72995_K)
                    {
                        // Falls back to the default arrow item when the stack's item is not an
                        // ItemArrow, so the cast cannot fail.
                        ItemArrow itemarrow = (ItemArrow)(shootArrow.func_77973_b() instanceof ItemArrow ? shootArrow.func_77973_b() : Items.field_151032_g);
                        EntityArrow entityarrow = itemarrow.func_200887_a(worldIn, shootArrow, entityplayer);
                        // Launch speed is f × 3.0, aimed with the player's two rotation fields.
                        entityarrow.func_184547_a(entityplayer, entityplayer.field_70125_A, entityplayer.field_70177_z, 0.0F, f * 3.0F, 1.0F);

                        if (f == 1.0F)
                        {
                            entityarrow.func_70243_d(true);
                        }

                        int j = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack);

                        if (j > 0)
                        {
                            // Adds j × 0.5 + 0.5 to the arrow's base damage value, so level 3 adds
                            // 2.0.
                            entityarrow.func_70239_b(entityarrow.func_70242_d() + (double)j * 0.5D + 0.5D);
                        }
                        
                        // The config bonus is stacked after the enchantment bonus and applies only
                        // when positive.
                        if (SwitchBowConfig.extraDamageSwitchBow.getData() > 0)
                        {
                            entityarrow.func_70239_b(entityarrow.func_70242_d() + SwitchBowConfig.extraDamageSwitchBow.getData());
                        }

                        int k = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, stack);

                        if (k > 0)
                        {
                            entityarrow.func_70240_a(k);
                        }

                        if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0)
                        {
                            entityarrow.func_70015_d(100);
                        }

                        stack.func_77972_a(1, entityplayer);
                        
                        if (flag1)
                        {
                            entityarrow.field_70251_a = EntityArrow.PickupStatus.CREATIVE_ONLY;
                        }

                        worldIn.func_72838_d(entityarrow);
                    }

                    // Pitch is 1 / (r × 0.4 + 1.2) + f × 0.5 with r in [0,1), so a full draw lands
                    // between about 1.13 and 1.33.
                    worldIn.func_184148_a((EntityPlayer)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, SoundEvents.field_187737_v, SoundCategory.NEUTRAL, 1.0F, 1.0F / (rand.nextFloat() * 0.4F + 1.2F) + f * 0.5F);

                    if (!flag1)
                    {
                    	// Consumption goes through ArrowHelper with the fired stack, and only for
                    	// shots that are not free.
                    	ArrowHelper.removeArrow(entityplayer, shootArrow);
                    }

                    entityplayer.func_71029_a(StatList.field_75929_E.func_199076_b(this));
                }
            }
        }
    }
	
	/**
	 * Forge's nock event runs first, and any non-null result it returns is passed back unchanged.
	 * Otherwise the draw starts only if findAmmo finds the selection or the player flag is set,
	 * and FAIL is returned when neither holds.
	 */
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		ItemStack itemstack = playerIn.func_184586_b(handIn);
		boolean flag = !findAmmo(playerIn, itemstack).func_190926_b();
		ActionResult<ItemStack> ret = ForgeEventFactory.onArrowNock(itemstack, worldIn, playerIn, handIn, flag);
	    if (ret != null) return ret;

        if (!playerIn.func_184812_l_() && !flag)
        {
            return flag ? new ActionResult(EnumActionResult.PASS, itemstack) : new ActionResult(EnumActionResult.FAIL, itemstack);
        }
        else
        {	
        	playerIn.func_184598_c(handIn);
            
            return new ActionResult(EnumActionResult.SUCCESS, itemstack);
        }
	}
	
	/**
	 * Replaces the whole stack tag with an empty compound before storing the config speed, so any
	 * earlier tag data on this stack is dropped.
	 */
	@Override
	public void func_77622_d(ItemStack itemStack, World world,EntityPlayer player) {
		itemStack.func_77982_d(new NBTTagCompound());
		this.setPullSpeed(itemStack, SwitchBowConfig.drawSpeedSwitchBow.getData());
	}
	
	/**
	 * The speed is recomputed from the enchantment level on every call but written only when it
	 * differs, so the tag is not rewritten each time.
	 */
	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
    {
		float isPullSpeed = ItemSwitchBow.pullSpeedwithEnchantment(EnchantmentHelper.func_77506_a(EnchantInit.PullSpeed,stack));

		if(isPullSpeed != ItemSwitchBow.getPullSpeed(stack))
			this.setPullSpeed(stack, isPullSpeed);
		
		// Selection upkeep is server-only and acts on the switch bow the player holds, main hand
		// first, which need not be the stack passed in.
		if (!worldIn.field_72995_K && entityIn instanceof EntityPlayerMP)
		{ 
			EntityPlayerMP Player = (EntityPlayerMP) entityIn;
			
	        if ( (Player.func_184614_ca() != ItemStack.field_190927_a && Player.func_184614_ca().func_77973_b() instanceof ItemSwitchBow) || (Player.func_184592_cb() != ItemStack.field_190927_a && Player.func_184592_cb().func_77973_b() instanceof ItemSwitchBow))
	        {	
				
	        	ItemStack bow = ItemStack.field_190927_a;
	        	
				if (Player.func_184614_ca() != ItemStack.field_190927_a && Player.func_184614_ca().func_77973_b() instanceof ItemSwitchBow )
				{
					bow =  Player.func_184614_ca();
					
				}else if(Player.func_184592_cb() != ItemStack.field_190927_a  && Player.func_184592_cb().func_77973_b() instanceof ItemSwitchBow)
				{
					bow = Player.func_184592_cb();	
				}
				
				Vector<ItemStack> arrowsininv = new Vector<ItemStack>();
				
				arrowsininv = ArrowHelper.getArrowsInInvAndQuiver(Player, Player.field_71071_by);
			
				// Three steps keep the selection valid: pick the first arrow when nothing is
				// selected; replace a selection the player no longer has with the first arrow, or
				// empty when none remain; clear it when no arrows are left. Example: the selected
				// type runs out while two other types remain, so the selection becomes the first
				// one listed.
				if (SwitchBowHelper.getSelectionArrow(bow) == ItemStack.field_190927_a  && arrowsininv.size() != 0)
				{
					SwitchBowHelper.setSelectionArrow(bow, arrowsininv.get(0));
				}
				
				if (SwitchBowHelper.getSelectionArrow(bow) != ItemStack.field_190927_a  && !ArrowItemStackEqual.containsArrow(arrowsininv, SwitchBowHelper.getSelectionArrow(bow)))
				{	
					if(arrowsininv.size() != 0)
					{	
						SwitchBowHelper.setSelectionArrow(bow, arrowsininv.get(0));
					}else if(arrowsininv.size() == 0)
					{	
						SwitchBowHelper.setSelectionArrow(bow, ItemStack.field_190927_a);
					}
				}
				
				if(arrowsininv.size() == 0 && SwitchBowHelper.getSelectionArrow(bow) !=  ItemStack.field_190927_a)
				{
					SwitchBowHelper.setSelectionArrow(bow, ItemStack.field_190927_a);
				}
				
	        }	
		}
    }
	
	/**
	 * Scales the config base by (percent × level + 100) / 100. With base 1.0, a 20 percent setting
	 * and level 2 this gives 1.4, and level 0 returns the base.
	 */
	public static float pullSpeedwithEnchantment(int enchantmentlvl)
	{
		float pullspeed = SwitchBowConfig.drawSpeedSwitchBow.getData();
		return (pullspeed*(EnchantmentConfig.enchantPullingSpeedProcent.getData()*enchantmentlvl+100))/100.0F;
	}
	
	/**
	 * Falls back to the config base when the stack has no tag or the nested compound lacks the
	 * speed key, so new or untagged bows draw at the default rate.
	 */
	public static float getPullSpeed(ItemStack bow)
	{
		
		if(bow.func_77978_p() != null)
		{
			NBTTagCompound data = bow.func_77978_p().func_74775_l(TAG_BOW_INFO);
			if(data.func_74764_b(TAG_BOW_DROWSPEED))
			{	
				return data.func_74760_g(TAG_BOW_DROWSPEED);			
			}else
			{
				return SwitchBowConfig.drawSpeedSwitchBow.getData();
			}
		}else
		{	
			return SwitchBowConfig.drawSpeedSwitchBow.getData();
		}
	}
	
	/**
	 * Stores a new compound holding only the speed under TAG_BOW_INFO, replacing any other keys
	 * previously kept in that compound.
	 */
	public void setPullSpeed(ItemStack bow,float drowspeed)
	{
		NBTTagCompound data = new NBTTagCompound();
		data.func_74776_a(TAG_BOW_DROWSPEED, drowspeed);	
		bow.func_77983_a(TAG_BOW_INFO, data);

	}
}
