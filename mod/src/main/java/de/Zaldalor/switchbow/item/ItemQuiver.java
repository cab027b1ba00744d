/*
 * An item that keeps up to 9 arrow stacks in its tag list "ItemInventory" and serves as the
 * interaction object for ContainerQuiver. On the server, using it opens the container through
 * NetworkHooks when the player's flag is false. With the flag set, it pushes each arrow stack from
 * the player's main inventory into the quiver through a temporary ContainerQuiver. The tooltip
 * groups stored stacks by name with a count for each, and ItemMagicQuiver extends this class with
 * its own size and container.
 */
package de.Zaldalor.switchbow.item;

import de.Zaldalor.switchbow.gui.ContainerQuiver;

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

public class ItemQuiver extends Item implements IInteractionObject{
	/**
	 * Private, so this class's tooltip always filters slots to 0–8, even for subclasses that
	 * declare their own size.
	 */
	private static final int inventorySize = 9;
	public ItemStack field_146022_i[] = new ItemStack[inventorySize];
	protected String field_146020_a;

	/**
	 * Constructor without a name, for subclasses that set the registry name themselves, as
	 * ItemMagicQuiver does.
	 */
	public ItemQuiver(Item.Properties prop) {
		super(prop);
	}

	public ItemQuiver(Item.Properties prop, String Name) {
		super(prop);
		this.setRegistryName(Name);
	}

	// Use duration of a single tick
	public int func_77626_a(ItemStack stack)
	 {
	        return 1;
	 }
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn)
	{
		// Work runs only server-side; the SUCCESS result with the held stack is returned on both
		// sides.
		if(!worldIn.field_72995_K)
		{	
			if(!playerIn.func_70093_af())
			{
				ServerPlayerEntity playermp = (ServerPlayerEntity) playerIn;
				
					if(playerIn.func_184586_b(handIn) != null && playerIn.func_184586_b(handIn).func_77973_b() instanceof ItemQuiver)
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
	 * The index mapping differs from ItemMagicQuiver's: slots 0–8 get +36 (slot 0 → 36), while
	 * slots 9 and up pass unchanged (slot 20 → 20).
	 */
	private void saveArrowfromInventory(ItemStack quiver,World world, PlayerEntity player) {
		ContainerQuiver containerQuiver = new ContainerQuiver(player, quiver);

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
						invSlot +=36;
					}
					
					containerQuiver.func_82846_b(player, invSlot);
				}
			}
		}
		// Called once, after every arrow slot has been handed to the container.
		containerQuiver.func_75134_a(player);	
	}
	

	@Override
	public void func_77622_d(ItemStack itemStack, World world,PlayerEntity player) {
		// Resets the stack tag to an empty compound, which drops any "ItemInventory" list stored
		// on this stack.
		itemStack.func_77982_d(new CompoundNBT());
		
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {

		 // The parent's lines come first. Then, if the stack has a tag, a header follows with one
		 // "<count>x <name>" line per distinct name, with counts summed across slots 0–8, so 64 +
		 // 10 of one arrow shows "74x".
		 super.func_77624_a(stack, worldIn, tooltip, flagIn);
		TranslationTextComponent inventory = new TranslationTextComponent("tooltips.inventory",new Object[0]);
		HashMap<ITextComponent, Integer> storeArrow = new HashMap<ITextComponent, Integer>();
		Vector<ItemStack> storeArrowItem = new Vector<ItemStack>();
		if(stack.func_77978_p() != null)
		{	
			ListNBT items = stack.func_77978_p().func_150295_c("ItemInventory", 10);
			for (int i = 0; i < items.size(); ++i) 
			{
				CompoundNBT item = (CompoundNBT) items.func_197647_c(i);
				byte slot = item.func_74771_c("Slot");

				if (slot >= 0 && slot < inventorySize) {
					
					ItemStack inSlot = ItemStack.func_199557_a(item);
					
					if(inSlot != ItemStack.field_190927_a)
					{
						// Keys are name components, so stacks whose components compare equal share
						// one line even if they differ in other ways.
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


	@Override
	public Container func_174876_a(PlayerInventory playerInventory, PlayerEntity playerIn) {
		ItemStack itemstack = ItemStack.field_190927_a;
		
		// The instanceof test also matches ItemMagicQuiver stacks, and the main hand is checked
		// before the off hand; null is returned when neither hand qualifies.
		if(playerIn.func_184614_ca() != ItemStack.field_190927_a && playerIn.func_184614_ca().func_77973_b() instanceof ItemQuiver)
		{
			itemstack = playerIn.func_184614_ca();
			return new ContainerQuiver(playerIn,itemstack);
		}
		
		if(playerIn.func_184592_cb() != ItemStack.field_190927_a && playerIn.func_184592_cb().func_77973_b() instanceof ItemQuiver)
		{
			itemstack = playerIn.func_184592_cb();
			return new ContainerQuiver(playerIn,itemstack);
		}
		
		
		return null;
	}

	/**
	 * Identifier returned for this interaction object, distinct from ItemMagicQuiver's.
	 */
	@Override
	public String func_174875_k() {
		return "switchbow:quiver";
	}

	
}
