/*
 * Recognizes a grid holding exactly two arrow stacks and one firework stack, in any slots, and
 * yields two ItemInit.ArrowFirework items that carry the firework stack's compound tag.
 * func_77569_a both tests the grid and stores the result in resultItem, and func_77572_b returns
 * that field. A craft therefore relies on the match check having run on the same grid first.
 */
package de.Zaldalor.switchbow.recipe;

import de.Zaldalor.switchbow.RecipeInit;
import de.Zaldalor.switchbow.ItemInit;

import net.minecraft.item.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeHidden;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class RecipeArrowFirework extends IRecipeHidden{
	
	public RecipeArrowFirework(ResourceLocation name) {
		super(name);
	}

	/**
	 * Written by each func_77569_a call that gets through the slot scan and read by func_77572_b.
	 */
	private ItemStack resultItem = ItemStack.field_190927_a;
	
	@Override
	public boolean func_77569_a(IInventory inv, World worldIn) {
		int arrow = 0;
		int firework = 0;
        for (int i = 0; i < inv.func_70302_i_(); ++i)
		{
            ItemStack itemstack = inv.func_70301_a(i);

            if(!itemstack.func_190926_b())
            {
            	if(itemstack.func_77973_b() == Items.field_151032_g)
            	{
            		// A third arrow stack, a second firework stack or a stack of any other item
            		// ends the check at once.
            		if(++arrow >= 3)
            		{
            			return false;
            		}
            	}
            	else if(itemstack.func_77973_b() == Items.field_196152_dE)
            	{            		
            		if(++firework >= 2)
            		{
            			return false;
            		}
            	}
            	else
            	{
            		return false;
            	}
            }
		}
        resultItem = new ItemStack(ItemInit.ArrowFirework, 2);
        
        // Empty stacks are skipped, so positions don't matter. One arrow and one firework stack,
        // for example, give counts 1 and 1 and fail here.
        if((arrow == 2 && firework == 1))
        {
        	CompoundNBT tag = new CompoundNBT();
    		// The result takes the firework stack's tag, or an empty compound when that stack has
    		// none.
    		for (int j = 0; j < inv.func_70302_i_(); j++) {
    			ItemStack stack = inv.func_70301_a(j);
    			if (stack != null && stack.func_77973_b() == Items.field_196152_dE) {
    				if (stack.func_77942_o()) {
    					tag = stack.func_77978_p();
    				}
    			}
    		}
    		resultItem.func_77982_d(tag);
        	return true;
        }
		return false;
	}

	@Override
	public ItemStack func_77572_b(IInventory inv) {
		return this.resultItem.func_77946_l();
	}

	@Override
	public boolean func_194133_a(int width, int height) {
		// A 1x3 grid gives 3 and passes; a 2x1 grid gives 2 and fails.
		return width * height >= 3;
	}

	@Override
	public IRecipeSerializer<?> func_199559_b() {
		return RecipeInit.recipeArrowFirework;
	}

	@Override
	public String func_193358_e() {
		return "RecipeArrowFirework";
	}
}
