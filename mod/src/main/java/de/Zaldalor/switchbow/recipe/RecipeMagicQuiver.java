/*
 * Checks a fixed layout by slot index 0 to 8. On a match it builds one ItemInit.MagicQuiver that
 * takes over the compound tag of the ItemInit.Quiver in slot 4. As in the arrow recipe,
 * func_77569_a stores the result in resultItem and func_77572_b returns it, so matching must run
 * before crafting.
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

public class RecipeMagicQuiver extends IRecipeHidden {

	public RecipeMagicQuiver(ResourceLocation name) {
		super(name);
	}

	private ItemStack resultItem = ItemStack.field_190927_a;

	@Override
	public boolean func_194133_a(int width, int height) {
		return (width * height) >= 3;
	}

	@Override
	public String func_193358_e() {
		return "RecipeMagicQuiver";
	}

	@Override
	public boolean func_77569_a(IInventory inv, World worldIn) {
		// Each flag records whether its slot held the required item. An empty slot leaves its flag
		// false, so every required slot must be filled.
		boolean c0 = false;
		boolean c1 = false;
		boolean c2 = false;
		boolean c3 = false;
		boolean c4 = false;
		boolean c5 = false;
		boolean c6 = false;
		boolean c7 = false;
		boolean c8 = false;

		for (int i = 0; i < inv.func_70302_i_(); i++) {
			ItemStack itemstack = inv.func_70301_a(i);

			if (!itemstack.func_190926_b()) {
				// Slots 0, 2, 3, 5 and 7 need field_151116_aA, slot 1 needs field_151007_F and
				// slot 4 needs ItemInit.Quiver; a wrong item clears the flag.
				switch (i) {
				case 0:
					if (itemstack.func_77973_b() == Items.field_151116_aA) {
						c0 = true;
					} else {
						c0 = false;
					}
					break;
				case 1:
					if (itemstack.func_77973_b() == Items.field_151007_F) {
						c1 = true;
					} else {
						c1 = false;
					}
					break;
				case 2:
					if (itemstack.func_77973_b() == Items.field_151116_aA) {
						c2 = true;
					} else {
						c2 = false;
					}
					break;
				case 3:
					if (itemstack.func_77973_b() == Items.field_151116_aA) {
						c3 = true;
					} else {
						c3 = false;
					}
					break;
				case 4:
					if (itemstack.func_77973_b() == ItemInit.Quiver) {
						c4 = true;
					} else {
						c4 = false;
					}
					break;
				case 5:
					if (itemstack.func_77973_b() == Items.field_151116_aA) {
						c5 = true;
					} else {
						c5 = false;
					}
					break;
				case 7:
					if (itemstack.func_77973_b() == Items.field_151116_aA) {
						c7 = true;
					} else {
						c7 = false;
					}
					break;
				}
				// Slots 6 and 8 take no ingredient. Any stack there that isn't the field_190927_a
				// instance sets the flag, which blocks the match.
				if (i == 6) {
					if (itemstack != ItemStack.field_190927_a) {
						c6 = true;
					} else {
						c6 = false;
					}
				} else if (i == 8) {
					if (itemstack != ItemStack.field_190927_a) {
						c8 = true;
					} else {
						c8 = false;
					}
				}
			}
		}

		// Example: a quiver in slot 4, field_151007_F in slot 1, field_151116_aA in slots 0, 2, 3,
		// 5 and 7, and slots 6 and 8 empty set every flag as required, so this returns true.
		if (c0 && c1 && c2 && c3 && c4 && c5 && !c6 && c7 && !c8) {
			resultItem = new ItemStack(ItemInit.MagicQuiver, 1);
			ItemStack stack = inv.func_70301_a(4);
			CompoundNBT tag = new CompoundNBT();
			if (stack != null && (stack.func_77973_b() == ItemInit.Quiver)) {
				if (stack.func_77942_o()) {
					tag = stack.func_77978_p();
				}
			}
			resultItem.func_77982_d(tag);
			return true;
		}
		return false;
	}

	@Override
	public ItemStack func_77572_b(IInventory inv) {
		return resultItem.func_77946_l();
	}

	@Override
	public IRecipeSerializer<?> func_199559_b() {
		return RecipeInit.recipeMagicQuiver;
	}
}
