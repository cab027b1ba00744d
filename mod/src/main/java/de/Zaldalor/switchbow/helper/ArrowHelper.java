/*
 * Finds the arrow stacks a player can use and removes single arrows from them, looking in the main
 * inventory, the offhand slot and the contents of quiver items. Quiver contents are not live
 * stacks: they sit in the quiver's NBT as an "ItemInventory" list of compounds, each with a "Slot"
 * byte, with 18 slots for a magic quiver and 9 otherwise. Reading decodes that list, and removal
 * decodes it, shrinks one entry and writes it back. Both methods rely on
 * ArrowItemStackEqual.containsArrow to decide whether two arrow stacks count as the same kind.
 */
package de.Zaldalor.switchbow.helper;

import de.Zaldalor.switchbow.item.ItemMagicQuiver;
import de.Zaldalor.switchbow.item.ItemQuiver;

import java.util.Vector;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

public class ArrowHelper {
	
	/**
	 * Returns one stack per distinct arrow kind: main inventory arrows first, then the offhand,
	 * then quiver contents in the order the quivers were found, so a kind already seen keeps its
	 * first stack.
	 */
	public static Vector<ItemStack> getArrowsInInvAndQuiver(PlayerEntity player, PlayerInventory playerinventory)
	{
		int Counter = 0;
	    Vector<ItemStack> arrows = new Vector<ItemStack>();
		// One slot beyond the main inventory size leaves room for a quiver in every main slot plus
		// the offhand.
		ItemStack[] QuiverNr = new ItemStack[playerinventory.field_70462_a.size() + 1];
		for (ItemStack stack : playerinventory.field_70462_a) 
		{
			if(stack!=ItemStack.field_190927_a && stack.func_77973_b() instanceof ItemQuiver)
			{
				QuiverNr[Counter] = stack;
				Counter++;
			}
			else
			if(stack!=ItemStack.field_190927_a && stack.func_77973_b() instanceof ArrowItem && !ArrowItemStackEqual.containsArrow(arrows, stack))
			{
				arrows.addElement(stack);
			}
		}
		if(player.func_184592_cb()!=ItemStack.field_190927_a)
		{ 
			if(player.func_184592_cb().func_77973_b() instanceof ArrowItem && !ArrowItemStackEqual.containsArrow(arrows,player.func_184592_cb()))
			{ 
				arrows.addElement(player.func_184592_cb()); 
			} 
			else 
			if(player.func_184592_cb().func_77973_b() instanceof ItemQuiver)
			{ 
				QuiverNr[Counter] = player.func_184592_cb();
				Counter++;
			} 
		}
		
	    int SlotNr = 9;
		
		if(QuiverNr.length>0) 
		{ 
			for (int x =0; x <QuiverNr.length;x++) 
			{ 
				if(QuiverNr[x]!=null && QuiverNr[x].func_77978_p()!=null) 
				{
					if(QuiverNr[x].func_77973_b() instanceof ItemMagicQuiver)
					{SlotNr = 18;}
					else {SlotNr = 9;}
					
					ItemStack[] Quiverinv = new ItemStack[SlotNr]; 
					ListNBT items = QuiverNr[x].func_77978_p().func_150295_c("ItemInventory", 10); 
					
					for (int i = 0; i < items.size(); ++i) 
					{ 
						CompoundNBT item = items.func_150305_b(i); 
						
						byte slot = item.func_74771_c("Slot"); 
						// Slots outside the quiver's size are skipped, which also keeps the index
						// inside Quiverinv.
						if (slot >= 0 && slot<SlotNr) 
						{ 
							Quiverinv[slot] = ItemStack.func_199557_a(item);
							if(Quiverinv[slot]!=null && Quiverinv[slot]!=ItemStack.field_190927_a)
							{
								if(!ArrowItemStackEqual.containsArrow(arrows, Quiverinv[slot])) {arrows.addElement(Quiverinv[slot]);}
							}
						} 
					} 
				} 
			} 
		} 
		return arrows;
	}

	/**
	 * Takes one matching arrow and stops at the first source found: an arrow stack in the offhand,
	 * then main inventory slots in order, then the first quiver holding a match. Here the offhand
	 * quiver is searched before main inventory quivers. If nothing matches, nothing is changed.
	 */
	public static void removeArrow(PlayerEntity player,ItemStack removeArrow) 
	{
		int Counter = 0;
		PlayerInventory inventory = player.field_71071_by;
		ItemStack[] itemstack = new ItemStack[inventory.field_70462_a.size() + 1];
		if(player.func_184592_cb()!=ItemStack.field_190927_a)
		{ 
			if(player.func_184592_cb().func_77973_b() instanceof ArrowItem)
			{ 
				if(ArrowItemStackEqual.containsArrow(player.func_184592_cb(), removeArrow))
				{ 
					player.func_184592_cb().func_190918_g(1); 
					if(player.func_184592_cb().func_190916_E()==0) { player.field_71071_by.func_184437_d(player.func_184592_cb()); }
					return;
				} 
			} 
			else if(player.func_184592_cb().func_77973_b() instanceof ItemQuiver)
			{ 
				itemstack[Counter] = player.func_184592_cb();
				Counter++;
			} 
		} 
		for (ItemStack stack : inventory.field_70462_a) 
		{ 
			if(stack!=ItemStack.field_190927_a && stack.func_77973_b() instanceof ItemQuiver)
			{
				itemstack[Counter] = stack;
				Counter++;
			}
			else if(stack!=ItemStack.field_190927_a && stack.func_77973_b() instanceof ArrowItem && ArrowItemStackEqual.containsArrow(stack, removeArrow))
			{
				stack.func_190918_g(1);
				if(stack.func_190916_E()==0) { player.field_71071_by.func_184437_d(stack); }
				return;
			}
		}
		// Verringenung lets only the first matching slot be shrunk during the rewrite; breaking
		// stops the outer quiver loop once a quiver with a match is chosen.
		ItemStack Quiver = ItemStack.field_190927_a; boolean Verringenung = true;boolean breaking = false;
	    int SlotNr = 9; 
		if(itemstack.length>0) 
		{ 
			for (int x =0; x <itemstack.length && breaking == false;x++) 
			{ 
				if(itemstack[x]!=null && itemstack[x].func_77978_p()!=null)
				{
					if(itemstack[x].func_77973_b() instanceof ItemMagicQuiver)
					{SlotNr = 18;}
					else {SlotNr = 9;}
				  
					ListNBT items = itemstack[x].func_77978_p().func_150295_c("ItemInventory", 10);
					for (int i = 0; i < items.size(); ++i) 
					{
						CompoundNBT item = items.func_150305_b(i);
						byte slot = item.func_74771_c("Slot");
					    if (slot >= 0 && slot<SlotNr) 
					    {
					    	ItemStack testingItem = ItemStack.func_199557_a(item);
					    	if(testingItem!=ItemStack.field_190927_a)
					    	{
							    if(ArrowItemStackEqual.containsArrow(testingItem, removeArrow))
								{
									Quiver = itemstack[x];
									breaking = true;
									break;
								}
					    	}
					    }	
					}
				}
			}

			// SlotNr still holds the size of the quiver where the search stopped, so the array
			// matches the chosen quiver.
			ItemStack[] Quiverinv = new ItemStack[SlotNr];
			if(Quiver!=ItemStack.field_190927_a && Quiver.func_77978_p()!=null)
			{
			    ListNBT items = Quiver.func_77978_p().func_150295_c("ItemInventory", 10); 
			    for (int i = 0; i < items.size(); ++i) 					    
			    { 
			    	CompoundNBT item = items.func_150305_b(i); 
			    	byte slot = item.func_74771_c("Slot"); 
			    	if (slot >= 0 && slot<SlotNr) 
			    	{ 
			    		Quiverinv[slot] = ItemStack.func_199557_a(item);
				    	if(Quiverinv[slot]!=null && Verringenung && ArrowItemStackEqual.containsArrow(Quiverinv[slot], removeArrow))
				    	{ 
				    		Quiverinv[slot].func_190918_g(1);
				    		if(Quiverinv[slot].func_190916_E()==0) { Quiverinv[slot]=ItemStack.field_190927_a; } Verringenung=false;
				    	}
			    	}
			    }
			    // The slot list is rebuilt from the array, leaving out emptied slots, and replaces
			    // the old "ItemInventory" tag. Entries whose slot was outside the size range were
			    // never read into the array, so they are dropped as well.
			    ListNBT nbttaglist = new ListNBT();
		        for (int i = 0; i < Quiverinv.length; ++i)
		        {
		            ItemStack stack = Quiverinv[i];

		            if (stack != ItemStack.field_190927_a && stack != null)
		            {
		                CompoundNBT nbttagcompound1 = new CompoundNBT();
		                nbttagcompound1.func_74774_a("Slot", (byte)i);
		                stack.func_77955_b(nbttagcompound1);
		                nbttaglist.add(nbttagcompound1);
		            }
		        }
		        Quiver.func_77978_p().func_74782_a("ItemInventory", nbttaglist);
			}
		}
	}

}
