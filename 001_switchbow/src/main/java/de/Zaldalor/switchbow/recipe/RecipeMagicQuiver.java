/*
 * Recognises one fixed nine-slot shaped recipe and builds its output. The match check walks the
 * grid once and sets one flag per slot. On success it stores an Initial.MagicQuiver stack in
 * resultItem, carrying the tag of the Initial.Quiver found in slot 4. Crafting reruns that check
 * on its own grid under the same instance lock and hands out func_77946_l of the stored stack.
 */
package de.Zaldalor.switchbow.recipe;

import de.Zaldalor.switchbow.Initial;

import javax.annotation.Nullable;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public class RecipeMagicQuiver implements IRecipe
{
	/**
	 * Output of the last successful match. It is written only when every slot condition holds, so
	 * a failed match keeps the previous value, and the field stays null until the first success.
	 */
	private ItemStack resultItem = null;

	/**
	 * Used to check if a recipe matches current crafting inventory
	 */
	public synchronized boolean func_77569_a(InventoryCrafting inv, World worldIn)
	{
		// Every flag starts false, so an empty slot counts as not matching; for slots 6 and 8 that
		// false is exactly what the final test requires.
		boolean matchesSlot0 = false;
		boolean matchesSlot1 = false;
		boolean matchesSlot2 = false;
		boolean matchesSlot3 = false;
		boolean matchesSlot4 = false;
		boolean matchesSlot5 = false;
		boolean matchesSlot6 = false;
		boolean matchesSlot7 = false;
		boolean matchesSlot8 = false;
		for (int slot = 0; slot < inv.func_70302_i_(); ++slot)
		{
			ItemStack itemstack = inv.func_70301_a(slot);

			if (itemstack != null)
			{
				// Slots 0, 2, 3, 5 and 7 need Items.field_151116_aA, slot 1 needs
				// Items.field_151007_F and slot 4 needs Initial.Quiver; indices 6, 8 and anything
				// above 8 have no case here.
				switch(slot)
				{
				case 0:
					if(itemstack.func_77973_b() == Items.field_151116_aA)
						matchesSlot0 = true;
					else   matchesSlot0 = false;
					break;
				case 1:
					if(itemstack.func_77973_b() == Items.field_151007_F)
						matchesSlot1 = true;
					else matchesSlot1 = false;
					break;
				case 2:
					if(itemstack.func_77973_b() == Items.field_151116_aA)
						matchesSlot2 = true;
					else matchesSlot2 = false;
					break;
				case 3:
					if(itemstack.func_77973_b() == Items.field_151116_aA)
						matchesSlot3 = true;
					else matchesSlot3 = false;
					break;
				case 4:
					if(itemstack.func_77973_b() == Initial.Quiver)
						matchesSlot4 = true;
					else matchesSlot4 = false;
					break;
				case 5:
					if(itemstack.func_77973_b() == Items.field_151116_aA)
						matchesSlot5 = true;
					else matchesSlot5 = false;
					break;
				case 7:
					if(itemstack.func_77973_b() == Items.field_151116_aA)
						matchesSlot7 = true;
					else matchesSlot7 = false;
					break;
				}
				// Any stack at all in slot 6 or 8 sets its flag, and the final test negates both,
				// so those two slots must stay empty.
				if(slot == 6)
				{
					if(itemstack != null)
						matchesSlot6 = true;
					else matchesSlot6 = false;
				}else if(slot == 8)
				{
					if(itemstack != null)
						matchesSlot8 = true;
					else matchesSlot8 = false;
				}
			}
		}
		// Example: a grid holding every required item plus a stack in slot 8 fails only on
		// !matchesSlot8, returns false and leaves resultItem untouched.
		if(matchesSlot0 && matchesSlot1 && matchesSlot2 && matchesSlot3 && matchesSlot4 && matchesSlot5
				&& !matchesSlot6 && matchesSlot7 && !matchesSlot8)
		{
			resultItem = new ItemStack(Initial.MagicQuiver, 1);
			ItemStack stack = inv.func_70301_a(4);
			NBTTagCompound nbt = new NBTTagCompound();

			// Without a tagged quiver in slot 4, the result gets a fresh empty NBTTagCompound.
			if(stack != null && stack.func_77973_b() == Initial.Quiver && stack.func_77942_o())
			{
				nbt = stack.func_77978_p();
			}
			resultItem.func_77982_d(nbt);
			return true;
		}

		return false;
	}

	/**
	 * Returns an Item that is the result of this recipe
	 */
	public synchronized ItemStack func_77572_b(InventoryCrafting inv)
	{
		// Rebuilt from this grid, so a match on another thread cannot swap in its tag.
		func_77569_a(inv, null);
		return resultItem.func_77946_l();
	}

	/**
	 * Returns the size of the recipe area
	 */
	public int func_77570_a()
	{
		return 10;
	}

	/**
	 * Always null here; the output exists only after a grid has matched.
	 */
	@Nullable
	public ItemStack func_77571_b()
	{
		return null;
	}

	/**
	 * One entry per grid slot, from ForgeHooks.getContainerItem, so index i lines up with grid
	 * slot i.
	 */
	public ItemStack[] func_179532_b(InventoryCrafting inv)
	{
		ItemStack[] result = new ItemStack[inv.func_70302_i_()];
		for (int i = 0; i < result.length; i++)
		{
			ItemStack itemstack = inv.func_70301_a(i);
			result[i] = ForgeHooks.getContainerItem(itemstack);
		}
		return result;
	}
}
