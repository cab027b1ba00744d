/*
 * Limits a dispenser slot to ordinary arrows: an item is accepted only if it is an ItemArrow and
 * not one of three special arrow types, and the slot holds at most 64.
 */
package de.Zaldalor.switchbow.gui;

import de.Zaldalor.switchbow.item.arrow.ItemArrowEnderperle;
import de.Zaldalor.switchbow.item.arrow.ItemArrowTriple;
import de.Zaldalor.switchbow.item.arrow.ItemArrowVampier;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemArrow;
import net.minecraft.item.ItemStack;

public class ArrowSlotDispenser extends Slot
{

	public ArrowSlotDispenser(IInventory inventory, int slotIndex, int x, int y) {
		super(inventory, slotIndex, x, y);
	}
	
	public boolean func_75214_a(ItemStack itemstack)
	{
		// The special types are tested first, so they are turned away even though the final test
		// accepts any ItemArrow.
		if(itemstack.func_77973_b() instanceof ItemArrowTriple || itemstack.func_77973_b() instanceof ItemArrowVampier || itemstack.func_77973_b() instanceof ItemArrowEnderperle)
		{
			return false;
		}else{
			return itemstack.func_77973_b() instanceof ItemArrow;
		}
	}
	
	public int func_75219_a()
	{
		return 64;
	}

}
