/*
 * A larger variant of ItemQuiver with 18 arrow slots, stored in the stack tag list "ItemInventory"
 * and opened as a ContainerMagicQuiver. On the server, using it while the player's flag is false
 * opens the container through Forge's NetworkHooks. With the flag set, it moves each arrow stack
 * from the player's main inventory into the quiver through a ContainerMagicQuiver built on the
 * spot. The tooltip sums the stored arrows by name.
 */
package de.Zaldalor.switchbow.item;

import de.Zaldalor.switchbow.gui.ContainerMagicQuiver;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IInteractionObject;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.NetworkHooks;

public class ItemMagicQuiver extends ItemQuiver implements IInteractionObject{
	/**
	 * Slot bound used by this class's tooltip filter and by getInventorysize; it hides
	 * ItemQuiver's value of 9 when accessed through this class.
	 */
	private static final int inventorySize = 18;
	public ItemStack field_146022_i[] = new ItemStack[inventorySize];
	protected String field_146020_a;
	
	/**
	 * Sets the registry name itself after calling the parent's constructor that takes no name.
	 */
	public ItemMagicQuiver(Item.Properties prop, String Name) {
		super(prop);
		this.setRegistryName(Name);
	}

	/**
	 * Answers true for every stack, and exists only on the client.
	 */
	@OnlyIn(Dist.CLIENT)
	public boolean func_77636_d(ItemStack stack)
	 {
	        return true;
	 }
	
	/**
	 * Left empty so the stack tag is kept, whereas ItemQuiver resets it to an empty compound here.
	 */
	@Override
	public void func_77622_d(ItemStack itemStack, World world,PlayerEntity player) {
		
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn)
	{
		// All work is server-side; SUCCESS with the held stack is returned on both sides.
		if(!worldIn.field_72995_K)
		{
			if(!playerIn.func_70093_af())
			{
				ServerPlayerEntity playermp = (ServerPlayerEntity) playerIn;
				
					if(playerIn.func_184586_b(handIn) != null && playerIn.func_184586_b(handIn).func_77973_b() instanceof ItemMagicQuiver)
					{
						NetworkHooks.openGui(playermp, this);
					}
			}else
			{
				this.saveArrowfromInventory(playerIn.func_184586_b(handIn), worldIn, playerIn);
			}
		}
		return new ActionResult(ActionResultType.SUCCESS, playerIn.func_184586_b(handIn));
	}

	/**
	 * Walks each main-inventory slot and, for each arrow stack, calls the container with an index
	 * mapped from the slot. Slots 0–8 get +45 (slot 3 → 48), and slots 9 and up get +9 (slot 9 →
	 * 18). The container's player call runs once after the loop.
	 */
	private void saveArrowfromInventory(ItemStack quiver,World world, PlayerEntity player) {
		ContainerMagicQuiver containerQuiver = new ContainerMagicQuiver(player, quiver);

		NonNullList<ItemStack> invplayer = player.field_71071_by.field_70462_a;
		for(int slot = 0; slot < player.field_71071_by.field_70462_a.size(); slot++)
		{
			if(invplayer.get(slot) != ItemStack.field_190927_a)
			{
				if(invplayer.get(slot).func_77973_b() instanceof ArrowItem)
				{
					int invSlot = slot;
					if(invSlot <= 8)
					{	
						invSlot +=45;
					}else if(invSlot >=9)
					{
						invSlot +=9;
					}
						
					containerQuiver.func_82846_b(player, invSlot);
				}
			}
		}
		containerQuiver.func_75134_a(player);	
	}

	/**
	 * The parent tooltip is not called, so ItemQuiver's nine-slot listing is not added as well.
	 * Stored stacks are grouped by name component and counted, so 16 and 20 of one arrow give "36x
	 * <name>", with first-seen order kept in storeArrowItem.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {

		TranslationTextComponent inventory = new TranslationTextComponent("tooltips.inventory",new Object[0]);
		HashMap<ITextComponent, Integer> storeArrow = new HashMap<ITextComponent, Integer>();
		Vector<ItemStack> storeArrowItem = new Vector<ItemStack>();
		
		if(stack.func_77978_p() != null)
		{	
			// Tag type 10 requests compound entries; entries whose "Slot" byte falls outside 0–17
			// are skipped.
			ListNBT items = stack.func_77978_p().func_150295_c("ItemInventory", 10);
			for (int i = 0; i < items.size(); ++i) 
			{
				CompoundNBT item = (CompoundNBT) items.func_197647_c(i);
				byte slot = item.func_74771_c("Slot");

				if (slot >= 0 && slot < inventorySize) {
					
					ItemStack inSlot = ItemStack.func_199557_a(item);
					
					if(inSlot != ItemStack.field_190927_a)
					{
						if(storeArrow.containsKey(inSlot.func_200301_q()))
						{
							Integer count = storeArrow.get(inSlot.func_200301_q())+inSlot.func_190916_E();
							storeArrow.put(inSlot.func_200301_q(), count);
						}else
						{
							storeArrow.put(inSlot.func_200301_q(), inSlot.func_190916_E());
							storeArrowItem.addElement(inSlot);
						}
					}
				}

			}
			// The header is added whenever the stack has a tag, even if no slot holds anything.
			tooltip.add(inventory);
			for (int index= 0; index < storeArrowItem.size(); index++) 
			{
				ItemStack itemstack = storeArrowItem.get(index);
				tooltip.add(new StringTextComponent(storeArrow.get(itemstack.func_200301_q()).toString()+"x "+itemstack.func_200301_q().func_150261_e()));	
			}
		}
	}
	
	public static int getInventorysize()
	{
		return inventorySize;
	}
	
	@Override
	public boolean func_145818_k_() {
		return false;
	}
	
	@Override
	public ITextComponent func_200201_e() {
		return null;
	}


	/**
	 * Builds the container for whichever hand holds a magic quiver, main hand first, and returns
	 * null if neither does.
	 */
	@Override
	public Container func_174876_a(PlayerInventory playerInventory, PlayerEntity playerIn) {
		ItemStack itemstack = ItemStack.field_190927_a;
		
		if(playerIn.func_184614_ca() != ItemStack.field_190927_a && playerIn.func_184614_ca().func_77973_b() instanceof ItemMagicQuiver)
		{
			itemstack = playerIn.func_184614_ca();
			return new ContainerMagicQuiver(playerIn,itemstack);
		}
		
		if(playerIn.func_184592_cb() != ItemStack.field_190927_a && playerIn.func_184592_cb().func_77973_b() instanceof ItemMagicQuiver)
		{
			itemstack = playerIn.func_184592_cb();
			return new ContainerMagicQuiver(playerIn,itemstack);
		}
		return null;
	}

	@Override
	public String func_174875_k() {
		return "switchbow:magicquiver";
	}


}
