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

/**
 * Recipe that gives two Initial.ArrowFirework from exactly two Items.field_151032_g stacks and one
 * Items.field_151152_bP stack.
 */
public class RecipeArrowFirework implements IRecipe
{
	/**
	 * Shared by all calls: each matching check rebuilds it under the instance lock, and crafting
	 * rebuilds it from its own grid before copying it out.
	 */
	private ItemStack resultItem = null;

	/**
	 * Used to check if a recipe matches current crafting inventory
	 */
	public synchronized boolean func_77569_a(InventoryCrafting inv, World worldIn)
	{
		int arrow = 0;
		int firework = 0;
		for (int slot = 0; slot < inv.func_70302_i_(); ++slot)
		{
			ItemStack itemstack = inv.func_70301_a(slot);

			if (itemstack != null)
			{
				if(itemstack.func_77973_b() == Items.field_151032_g)
				{
					// A third stack ends the check, and the final test needs exactly two, so only
					// two pass.
					if(++arrow >= 3) return false;
				}
				else if(itemstack.func_77973_b() == Items.field_151152_bP)
				{
					if(++firework >= 2) return false;
				}
				else return false;
			}
		}
		// This is built before the counts are tested, so it is replaced even when the grid does
		// not match.
		resultItem = new ItemStack(Initial.ArrowFirework, 2);

		if(arrow == 2 && firework == 1)
		{
			NBTTagCompound nbt = new NBTTagCompound();
			// The count is exactly one here, so at most one stack supplies its compound; otherwise
			// an empty one is used.
			for (int slot = 0; slot < inv.func_70302_i_(); ++slot)
			{
				ItemStack stack = inv.func_70301_a(slot);

				if(stack != null && stack.func_77973_b() == Items.field_151152_bP && stack.func_77942_o())
				{
					nbt = stack.func_77978_p();
				}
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

	@Nullable
	public ItemStack func_77571_b()
	{
		return resultItem;
	}

	public ItemStack[] func_179532_b(InventoryCrafting inv)
	{
		// There is one entry per grid slot, each set from ForgeHooks.getContainerItem of that
		// slot's stack.
		ItemStack[] result = new ItemStack[inv.func_70302_i_()];

		for (int i = 0; i < result.length; i++)
		{
			ItemStack itemstack = inv.func_70301_a(i);
			result[i] = ForgeHooks.getContainerItem(itemstack);
		}
		return result;
	}
}
