/*
 * Bow item that fires the arrow kind stored as a selection in each bow stack's tag. While a player
 * carries it, func_77663_a sets the draw speed from the PullSpeed enchantment level. On the server
 * it also rescans the main inventory, the off hand and the ItemInventory lists of ItemQuiver
 * stacks into arrowsininv, then repairs the held bow's selection from that scan. Using the bow
 * asks findAmmo whether the selection is still present. Releasing scales the charge by the stored
 * draw speed, spawns the arrow and, unless the shot is free, takes one matching item out through
 * removeArrow.
 */
package de.Zaldalor.switchbow.item;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.proxy.WriteLoadConfig;

import java.util.Vector;

import javax.annotation.Nullable;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumAction;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemArrow;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Bow that fires only the arrow type stored as the selection in the bow's own tag. arrowsininv
 * holds whatever the last setArrowHaveInv scan found, and findAmmo checks the selection against
 * a fresh scan of the shooting player's inventory.
 */
public class ItemSwichBow extends ItemBow {
	
	private ItemStack selectionArrow = null;

	/**
	 * Receives the previous arrowsininv vector each time setArrowHaveInv runs.
	 */
	private Vector<ItemStack> beforarrowininv = new Vector<ItemStack>();

	/**
	 * Distinct arrow kinds from the latest setArrowHaveInv scan, in scan order: main inventory
	 * slots, the off hand, then quiver contents. Index 0 is the fallback selection. It lives on
	 * the item instance, so every stack of this item shares it.
	 */
	private Vector<ItemStack> arrowsininv = new Vector<ItemStack>();
	
	/**
	 * Draw speed sits in its own compound under TAG_BOW_INFO, while the selection uses a separate
	 * key built from it, so setDrowSpeed replacing that compound leaves the selection alone.
	 */
	private static final String TAG_BOW_INFO = "tag_bowinfo";
	private static final String TAG_BOW_SELECTIONARROW = TAG_BOW_INFO + "_selectionArrow";
	private static final String TAG_BOW_DROWSPEED = "tag_drowspeed";

	/**
	 * Durability and enchantability are read from WriteLoadConfig fields when called, so
	 * durability is fixed at construction.
	 */
	public ItemSwichBow(String UnlocalizedName) {
		setRegistryName(UnlocalizedName);
		GameRegistry.register(this);
		func_77655_b(UnlocalizedName);

		this.func_77656_e(WriteLoadConfig.durability);
		this.func_77637_a(Initial.tabSwitchbow);
		
		this.func_185043_a(new ResourceLocation("pull"), new IItemPropertyGetter()
        {
			//using for changing Texture with Animation
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn)
            {
                if (entityIn == null)
                {
                    return 0.0F;
                }
                else
                {
                    ItemStack itemstack = entityIn.func_184607_cu();
                    // The draw speed comes from the entity's active stack, not from stack.
                    // Example: if func_77988_m minus func_184605_cv is 10 and the draw speed is
                    // 1.5, the value is 10 * 1.5 / 20 = 0.75. Without a living entity, or when the
                    // active stack is not this bow kind, it is 0.
                    return itemstack != null && itemstack.func_77973_b() instanceof ItemSwichBow ? (float)(stack.func_77988_m() - entityIn.func_184605_cv()) * getDrowSpeed(itemstack) / 20.0F : 0.0F;
                }
            }
        });
	}

	public int func_77619_b() {
		return WriteLoadConfig.enchantability;
	}

	public EnumAction func_77661_b(ItemStack stack) {
		return EnumAction.BOW;
	}
	
	
	/**
	 * Returns a new stack read from the bow's tag, not a stack from the inventory. It is null when
	 * the selection is missing from this player's inventory and quivers, so the arrow actually
	 * consumed is found later by removeArrow's matching.
	 */
	private ItemStack findAmmo(EntityPlayer player, ItemStack bow) {

		// Scans afresh instead of using arrowsininv, so the selection counts only while a matching
		// stack exists right now. containsArrow ignores stack counts.
		if (containsArrow(getFindArrows(player, player.field_71071_by), getSelectionArrow(bow)) == true) {

			return getSelectionArrow(bow);
		}

		return null;
	}

	/**
	 * Any ItemArrow stack qualifies here; null does not.
	 */
	protected boolean func_185058_h_(@Nullable ItemStack stack) {
		return stack != null && stack.func_77973_b() instanceof ItemArrow;
	}

	/**
	 * Release handler: turns held time into a charge, lets Forge adjust it, then spawns and
	 * accounts for the shot.
	 */
	@SuppressWarnings("deprecation")
	public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft) {
		
		if (entityLiving instanceof EntityPlayer) {
			EntityPlayer entityplayer = (EntityPlayer) entityLiving;
			// flag allows a shot with no matching arrow, either through field_75098_d of
			// field_71075_bZ or a positive level of enchantment field_185312_x on the bow. A
			// default Items.field_151032_g arrow is then used.
			boolean flag = entityplayer.field_71075_bZ.field_75098_d
					|| EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) > 0;
			ItemStack shootArrow = this.findAmmo(entityplayer, stack);
			
			// Held ticks are multiplied by draw speed before Forge and func_185059_b see them.
			// Example: 20 ticks at 1.8 give 36, and 7 ticks at 1.3 give 9.1, which the cast
			// truncates to 9.
			int i = (int) ((this.func_77626_a(stack) - timeLeft) * getDrowSpeed(stack));
			
			// The event may change the charge. A negative result ends the release before anything
			// is spawned or consumed.
			i = net.minecraftforge.event.ForgeEventFactory.onArrowLoose(stack, worldIn, (EntityPlayer) entityLiving,
					i, (shootArrow != null) || flag);
			
			if (i < 0)
				return;
			
			
			if (shootArrow != null || flag) {
				if (shootArrow == null) {
					shootArrow = new ItemStack(Items.field_151032_g);
				}

				float f = func_185059_b(i);

				// Below 0.1 nothing happens: no arrow, sound, stat or removal.
				if ((double) f >= 0.1D) {

					// flag1 decides both whether an item is taken afterwards and the pickup
					// status. It is set by the same field_75098_d or by the arrow item's
					// isInfinite.
					boolean flag1 = entityplayer.field_71075_bZ.field_75098_d
							|| ((shootArrow.func_77973_b() instanceof ItemArrow))
									&& ((ItemArrow) shootArrow.func_77973_b()).isInfinite(shootArrow, stack,
											entityplayer);

					// Entity spawning and bow damage happen only when field_72995_K is false. The
					// sound and removeArrow run on both sides.
					if (!worldIn.field_72995_K) {

						// Quiver contents join the scans without a type check, so the selection
						// may not be an ItemArrow. The default arrow item spawns the entity then.
						ItemArrow itemarrow = (ItemArrow) (shootArrow.func_77973_b() instanceof ItemArrow
								? shootArrow.func_77973_b()
								: Items.field_151032_g);
						EntityArrow entityarrow = itemarrow.func_185052_a(worldIn, shootArrow, entityplayer);
						entityarrow.func_184547_a(entityplayer, entityplayer.field_70125_A, entityplayer.field_70177_z,
								0.0F, f * 3.0F, 1.0F);

						// Only an exact power of 1.0 reaches func_70243_d(true).
						if (f == 1.0F) {
							entityarrow.func_70243_d(true);
						}

						int j = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack);

						if (j > 0) {
							// Level j adds 0.5 * j + 0.5, so level 2 adds 1.5.
							entityarrow.func_70239_b(entityarrow.func_70242_d() + (double) j * 0.5D + 0.5D);
						}

						int k = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, stack);

						if (k > 0) {
							entityarrow.func_70240_a(k);
						}

						if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0) {
							entityarrow.func_70015_d(100);
						}

						// One point of bow damage for each spawned arrow.
						stack.func_77972_a(1, entityplayer);

						if (flag1) {
							entityarrow.field_70251_a = EntityArrow.PickupStatus.CREATIVE_ONLY;
						}

						worldIn.func_72838_d(entityarrow);
					}

					worldIn.func_184148_a((EntityPlayer) null, entityplayer.field_70165_t, entityplayer.field_70163_u,
							entityplayer.field_70161_v, SoundEvents.field_187737_v, SoundCategory.NEUTRAL, 1.0F,
							1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + f * 0.5F);

					if (!flag1) {
						// shootArrow is a copy read from the bow's tag, so removeArrow has to
						// locate a real stack by comparison.
						removeArrow(entityplayer, shootArrow);
					}

					entityplayer.func_71029_a(StatList.func_188057_b(this));
				}
			}
		}
	}

	/**
	 * Removes one item matching removeArrow. The off hand is checked first, then main inventory
	 * slots in order, then quivers in collection order. Direct stacks shrink in place and go
	 * through func_184437_d at zero. If nothing matches anywhere, nothing changes.
	 */
	private void removeArrow(EntityPlayer player, ItemStack removeArrow) {
		int Counter = 0;
		InventoryPlayer inventory = player.field_71071_by;

		// Quivers found are collected here. The array is sized to the main inventory and the off
		// hand, so it can always hold every quiver.
		ItemStack[] itemstack = new ItemStack[inventory.field_70462_a.length + 1];

		if (player.func_184592_cb() != null) {
			if (player.func_184592_cb().func_77973_b() instanceof ItemArrow) {
				if (containsArrow(player.func_184592_cb(), removeArrow) == true) {
					player.func_184592_cb().field_77994_a--;
					
					if (player.func_184592_cb().field_77994_a == 0) {
						player.field_71071_by.func_184437_d(player.func_184592_cb());
					}
					return;
				}
			} else if (player.func_184592_cb().func_77973_b() instanceof ItemQuiver) {
				itemstack[Counter] = player.func_184592_cb();
				Counter++;
			}
		}

		for (ItemStack stack : inventory.field_70462_a) {
			if (stack != null) {
				if (stack.func_77973_b() instanceof ItemQuiver) {
					itemstack[Counter] = stack;
					Counter++;
				} else if (stack.func_77973_b() instanceof ItemArrow) {
					if (containsArrow(stack, removeArrow) == true) {
						stack.field_77994_a--;
						
						if (stack.field_77994_a == 0) {
							player.field_71071_by.func_184437_d(stack);
						}
						return;
					}
				}
			}
		}
		
		ItemStack Quiver = null;
		boolean Verringenung = true;
		boolean breaking = false;
		// Quiver capacity: 18 slots for ItemMagicQuiver and 9 otherwise. Tag entries with a Slot
		// outside that range are skipped.
		int SlotNr = 9;

		if (itemstack.length > 0) {
			// Stops at the first quiver whose stored list holds a match. Because the break follows
			// SlotNr being set, SlotNr still fits that quiver below.
			for (int x = 0; x < itemstack.length && breaking == false; x++) {
				if ((itemstack[x] != null) && (itemstack[x].func_77978_p() != null)) {

					if (itemstack[x].func_77973_b() instanceof ItemMagicQuiver) {
						SlotNr = 18;
					} else {
						SlotNr = 9;
					}

					// Type 10 selects compound entries of the ItemInventory list.
					NBTTagList items = itemstack[x].func_77978_p().func_150295_c("ItemInventory", 10);
					for (int i = 0; i < items.func_74745_c(); ++i) {
						NBTTagCompound item = items.func_150305_b(i);
						byte slot = item.func_74771_c("Slot");
						if ((slot >= 0) && (slot < SlotNr)) {
							ItemStack testingItem = ItemStack.func_77949_a(item);
							if (testingItem != null) {
								if (containsArrow(testingItem, removeArrow) == true) {
									Quiver = itemstack[x];
									breaking = true;
									break;
								}
							}
						}
					}
				}
			}

			// Rebuilds the chosen quiver's contents slot by slot from its stored list.
			ItemStack[] Quiverinv = new ItemStack[SlotNr];

			if (Quiver != null && Quiver.func_77978_p() != null) {
				NBTTagList items = Quiver.func_77978_p().func_150295_c("ItemInventory", 10);

				for (int i = 0; i < items.func_74745_c(); ++i) {
					NBTTagCompound item = items.func_150305_b(i);
					byte slot = item.func_74771_c("Slot");
					if ((slot >= 0) && (slot < SlotNr)) {
						Quiverinv[slot] = ItemStack.func_77949_a(item);
						if (Quiverinv[slot] != null) {
							// Verringenung limits the decrement to the first matching slot. Every
							// other slot is copied unchanged.
							if ((Verringenung == true) && (containsArrow(Quiverinv[slot], removeArrow) == true)) {
								Quiverinv[slot].field_77994_a--;
								if (Quiverinv[slot].field_77994_a == 0) {
									Quiverinv[slot] = null;
								}
								Verringenung = false;
							}
						}
					}
				}

				// The list is rebuilt with each stack's Slot index, leaving out emptied slots, and
				// it replaces the quiver's ItemInventory entry.
				NBTTagList nbttaglist = new NBTTagList();

				for (int i = 0; i < Quiverinv.length; ++i) {
					ItemStack stack = Quiverinv[i];

					if ((stack != null) && (stack != null)) {
						NBTTagCompound nbttagcompound1 = new NBTTagCompound();
						nbttagcompound1.func_74774_a("Slot", (byte) i);
						stack.func_77955_b(nbttagcompound1);
						nbttaglist.func_74742_a(nbttagcompound1);
					}
				}
				
				Quiver.func_77978_p().func_74782_a("ItemInventory", nbttaglist);
			}
		}
	}

	/**
	 * Forge's nock event can override the result. Otherwise use starts when field_75098_d is set
	 * or the selection is present, and the result is FAIL when neither holds.
	 */
	public ActionResult<ItemStack> func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn,
			EnumHand hand) {

		boolean flag = this.findAmmo(playerIn, itemStackIn) != null;

		ActionResult<ItemStack> ret = ForgeEventFactory.onArrowNock(itemStackIn, worldIn, playerIn, hand, flag);

		if (ret != null) {
			return ret;
		}

		if (playerIn.field_71075_bZ.field_75098_d || flag) {
			playerIn.func_184598_c(hand);
			return new ActionResult(EnumActionResult.SUCCESS, itemStackIn);
		} else {
			return !flag ? new ActionResult(EnumActionResult.FAIL, itemStackIn)
					: new ActionResult(EnumActionResult.PASS, itemStackIn);
		}
	}
	
	/**
	 * Any tag already on the stack is replaced, which also drops a stored selection, before draw
	 * speed 1.0 is written.
	 */
	@Override
	public void func_77622_d(ItemStack itemStack, World worldIn, EntityPlayer playerIn) {
		//creating a blank NBTTagCompound
		itemStack.func_77982_d(new NBTTagCompound());
		setDrowSpeed(itemStack, 1.0F);
	}
	
	/**
	 * Each call reads a new stack from the stored compound, so changing the result does not change
	 * the bow.
	 */
	public ItemStack getSelectionArrow(ItemStack bow){
		if (bow.func_77978_p() != null) {
			NBTTagCompound data = bow.func_77978_p().func_74775_l(TAG_BOW_SELECTIONARROW);

			if (data != null) {
				return ItemStack.func_77949_a(data);
			}
		}
		return null;
	}
	
	/**
	 * A null selection stores an empty compound under the key rather than removing the key.
	 */
	public void setSelectionArrow(ItemStack bow, ItemStack selectionArrow){
		NBTTagCompound data = new NBTTagCompound();
		if (selectionArrow != null) {
			selectionArrow.func_77955_b(data);
		}
		bow.func_77983_a(TAG_BOW_SELECTIONARROW, data);
	}
	
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected){
		
		// PullSpeed levels 1, 2 and 3 map to draw speeds 1.3, 1.5 and 1.8. Any other level,
		// including 0, gives 1.0. The tag is written only when the value differs.
		switch (EnchantmentHelper.func_77506_a(Initial.PullSpeed, stack)) {
		
		case 1:
			if(getDrowSpeed(stack) != 1.3F){		
				setDrowSpeed(stack , 1.3F);	
			}
			break;
			
		case 2:
			if(getDrowSpeed(stack) != 1.5F){		
				setDrowSpeed(stack , 1.5F);	
			}
			break;
			
		case 3:
			if(getDrowSpeed(stack) != 1.8F){		
				setDrowSpeed(stack , 1.8F);	
			}
			break;
			
		default:
			if(getDrowSpeed(stack) != 1.0F){		
				setDrowSpeed(stack , 1.0F);	
			}
			break;
		}
		
		// Selection upkeep runs only server-side for an EntityPlayerMP holding this bow in either
		// hand, whichever stack triggered the update.
		if (!worldIn.field_72995_K) {	
			if(entityIn instanceof EntityPlayerMP){
				EntityPlayerMP Player = (EntityPlayerMP) entityIn;
								
				if(Player.func_184614_ca() != null && Player.func_184614_ca().func_77973_b() instanceof ItemSwichBow || Player.func_184592_cb() != null && Player.func_184592_cb().func_77973_b() instanceof ItemSwichBow){
					
					// Refreshes the shared arrowsininv before the checks below read it.
					setArrowHaveInv(Player, Player.field_71071_by);
					ItemStack bow = null;
					
					// The main hand wins when both hands hold this bow, and only that bow's
					// selection is maintained.
					if(Player.func_184614_ca() != null && Player.func_184614_ca().func_77973_b() instanceof ItemSwichBow){
						bow = Player.func_184614_ca();
					}else if(Player.func_184592_cb() != null && Player.func_184592_cb().func_77973_b() instanceof ItemSwichBow){
						bow = Player.func_184592_cb();
					}
					
					// Three steps. An empty selection takes the first scanned kind. A selection no
					// longer found is replaced by the first kind, or cleared if none exist. A
					// selection is cleared when the scan is empty. Example: selection A with only
					// kind B left becomes B.
					if(getSelectionArrow(bow) == null && arrowsininv.size() != 0){
						setSelectionArrow(bow, arrowsininv.get(0)); 
					}
					
					if (getSelectionArrow(bow) != null) {
						if (containsArrow(arrowsininv, getSelectionArrow(bow)) == false) {
							if (arrowsininv.size() != 0) {
								setSelectionArrow(bow, arrowsininv.get(0));
							} else if(arrowsininv.size() == 0){
								setSelectionArrow(bow, null); 
							}
						}
					}
					
					// Clears the selection whenever the scan found no arrows, whatever was
					// selected before.
					if(arrowsininv.size() == 0 && getSelectionArrow(bow) != null){
						setSelectionArrow(bow, null); 
					}
				}
			}	
		}
	}
	
	/**
	 * Same scan as getFindArrows, but the result is stored in arrowsininv and the old vector moves
	 * to beforarrowininv.
	 */
	public void setArrowHaveInv(EntityPlayer player, InventoryPlayer playerinventory) {
		
		int Counter = 0; 
		
		Vector<ItemStack> arrows = new Vector<ItemStack>();

		ItemStack[] QuiverNr = new ItemStack[playerinventory.field_70462_a.length + 1];

		for (ItemStack stack : playerinventory.field_70462_a) {
			if (stack != null) {
				if (stack.func_77973_b() instanceof ItemQuiver) {
					QuiverNr[Counter] = stack;
					Counter++;
				} else if(stack.func_77973_b() instanceof ItemArrow && containsArrow(arrows, stack) == false){
					arrows.addElement(stack);
				}
			}
		}

		if(player.func_184592_cb() != null){
			if(player.func_184592_cb().func_77973_b() instanceof ItemArrow && containsArrow(arrows, player.func_184592_cb()) == false){
				arrows.addElement(player.func_184592_cb());
			}else if(player.func_184592_cb().func_77973_b() instanceof ItemQuiver){
				// An off-hand quiver is collected after all main-inventory quivers, so its
				// contents are scanned last.
				QuiverNr[Counter] = player.func_184592_cb();
				Counter++;
			}
		}

		int SlotNr = 9;
		
		if(QuiverNr.length > 0){
			
			for(int x = 0; x < QuiverNr.length; x++){
				if (QuiverNr[x] != null && QuiverNr[x].func_77978_p() != null) {
					
					// SlotNr is decided again for each quiver, so sizes never carry over between
					// quivers.
					if (QuiverNr[x].func_77973_b() instanceof ItemMagicQuiver) {
						SlotNr = 18;
					} else {
						SlotNr = 9;
					}
					
					ItemStack[] Quiverinv = new ItemStack[SlotNr];
					NBTTagList items = QuiverNr[x].func_77978_p().func_150295_c("ItemInventory", 10);

					for (int i = 0; i < items.func_74745_c(); ++i) {
						NBTTagCompound item = items.func_150305_b(i);
						byte slot = item.func_74771_c("Slot");
						if ((slot >= 0) && (slot < SlotNr)) {
							Quiverinv[slot] = ItemStack.func_77949_a(item);
							if (Quiverinv[slot] != null) {
								if(containsArrow(arrows, Quiverinv[slot]) == false){
									arrows.addElement(Quiverinv[slot]);
								}	
							}
						}
					}
				}
			}		
		}
		
		this.beforarrowininv = this.arrowsininv;
		this.arrowsininv = arrows;
	}
	
	/**
	 * Returns true as soon as any element passes both func_77970_a and func_179545_c against
	 * comparison. The inner branches test the same two calls again, so a passing element returns
	 * true. An empty vector gives false.
	 */
	public static boolean containsArrow(Vector<ItemStack> arrows, ItemStack comparison) {
		for (int i = 0; i < arrows.size(); i++) {
			if (ItemStack.func_77970_a(arrows.get(i), comparison) && ItemStack.func_179545_c(arrows.get(i), comparison)) {
				if(ItemStack.func_77970_a(arrows.get(i), comparison)){
					if(ItemStack.func_179545_c(arrows.get(i), comparison)){
						return true;
					}
					return false;
				}else if(ItemStack.func_179545_c(arrows.get(i), comparison)){
					if(ItemStack.func_77970_a(arrows.get(i), comparison)){
						return true;
					}
					return false;
				}
			}
		}
		return false;
	}
	
	/**
	 * Single-stack form of the same rule: both func_77970_a and func_179545_c must hold.
	 */
	public static boolean containsArrow(ItemStack arrows, ItemStack comparison) {
		if (ItemStack.func_77970_a(arrows, comparison) && ItemStack.func_179545_c(arrows, comparison)) {
			if(ItemStack.func_77970_a(arrows, comparison)){
				if(ItemStack.func_179545_c(arrows, comparison)){
					return true;
				}
				return false;
			}else if(ItemStack.func_179545_c(arrows, comparison)){
				if(ItemStack.func_77970_a(arrows, comparison)){
					return true;
				}
				return false;
			}
		}
		return false;
	}
	
	//if we need to get the arrows in the inventory
	public Vector<ItemStack> getFindArrows(EntityPlayer player, InventoryPlayer playerinventory) {
		
		int Counter = 0; 
		Vector<ItemStack> arrows = new Vector<ItemStack>();

		ItemStack[] QuiverNr = new ItemStack[playerinventory.field_70462_a.length + 1];

		for (ItemStack stack : playerinventory.field_70462_a) {
			if (stack != null) {
				if (stack.func_77973_b() instanceof ItemQuiver) {
					QuiverNr[Counter] = stack;
					Counter++;
				} else if(stack.func_77973_b() instanceof ItemArrow && containsArrow(arrows, stack) == false){
					arrows.addElement(stack);
				}
			}
		}

		if(player.func_184592_cb() != null){
			if(player.func_184592_cb().func_77973_b() instanceof ItemArrow && containsArrow(arrows, player.func_184592_cb()) == false){
				arrows.addElement(player.func_184592_cb());
			}else if(player.func_184592_cb().func_77973_b() instanceof ItemQuiver){
				QuiverNr[Counter] = player.func_184592_cb();
				Counter++;
			}
		}

		int SlotNr = 9;
		
		if(QuiverNr.length > 0){
			
			for(int x = 0; x < QuiverNr.length; x++){
				if (QuiverNr[x] != null && QuiverNr[x].func_77978_p() != null) {
					
					if (QuiverNr[x].func_77973_b() instanceof ItemMagicQuiver) {
						SlotNr = 18;
					} else {
						SlotNr = 9;
					}
					
					ItemStack[] Quiverinv = new ItemStack[SlotNr];
					NBTTagList items = QuiverNr[x].func_77978_p().func_150295_c("ItemInventory", 10);

					for (int i = 0; i < items.func_74745_c(); ++i) {
						NBTTagCompound item = items.func_150305_b(i);
						byte slot = item.func_74771_c("Slot");
						if ((slot >= 0) && (slot < SlotNr)) {
							Quiverinv[slot] = ItemStack.func_77949_a(item);
							if (Quiverinv[slot] != null) {
								if(containsArrow(arrows, Quiverinv[slot]) == false){
									arrows.addElement(Quiverinv[slot]);
								}	
							}
						}
					}
				}
			}		
		}
		
		return arrows;
	}
	
	//if we need to set the arrows in the inventory
	public void setFindArrows(Vector<ItemStack> findArrows) {
		this.arrowsininv = findArrows;
	}
	
	/**
	 * Falls back to 1.0 when the bow has no tag or no stored speed. It is static so the pull
	 * property getter can read any stack.
	 */
	public static float getDrowSpeed(ItemStack bow) {
		if (bow.func_77978_p() != null) {
			NBTTagCompound data = bow.func_77978_p().func_74775_l(TAG_BOW_INFO);

			if (data.func_74764_b(TAG_BOW_DROWSPEED)) {
				return data.func_74760_g(TAG_BOW_DROWSPEED);
			}
			return 1.0F;
		}
		return 1.0F;
	}
	
	/**
	 * Writes a new compound, replacing everything previously stored under TAG_BOW_INFO.
	 */
	public void setDrowSpeed(ItemStack bow, float drowspeed) {
		NBTTagCompound data = new NBTTagCompound();
		data.func_74776_a(TAG_BOW_DROWSPEED, drowspeed);
		bow.func_77983_a(TAG_BOW_INFO, data);
	}
}
