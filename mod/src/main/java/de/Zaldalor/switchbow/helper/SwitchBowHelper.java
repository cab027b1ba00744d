/*
 * Stores the arrow a bow has selected as a serialized stack in a sub-compound of the bow's NBT and
 * reads it back, returning the empty stack when the bow has no tag at all.
 */
package de.Zaldalor.switchbow.helper;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

public class SwitchBowHelper {

	private static final String TAG_BOW_SELECTIONARROW = "tag_bowinfo_selectionArrow";

	public static ItemStack getSelectionArrow(ItemStack bow)  {
		if (bow.func_77978_p() != null) {
			CompoundNBT data = bow.func_77978_p().func_74775_l(TAG_BOW_SELECTIONARROW);
			if (data != null) {return ItemStack.func_199557_a(data);}
		}
		return ItemStack.field_190927_a;
	}

	public static void setSelectionArrow(ItemStack bow, ItemStack selectionArrow)  {
		CompoundNBT data = new CompoundNBT();
		// Clearing the selection writes an empty compound rather than removing the key.
		if(selectionArrow!=ItemStack.field_190927_a) {selectionArrow.func_77955_b(data);}
		bow.func_77983_a(TAG_BOW_SELECTIONARROW, data);
	}
	
}
