package de.Zaldalor.switchbow.item;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemAdjustmentTool extends Item {
	public ItemAdjustmentTool(String name) {
		this.setRegistryName(name);
		GameRegistry.register(this);// registry the Item to the game
		this.func_77655_b(name); // set Unlocalizedname
		this.field_77777_bU = 1;
	}
	public int func_77626_a(ItemStack stack) {
		return 1;
	}
	
	//add an empty NBTtag to the ItemStack
	 public void func_77622_d(ItemStack itemStack, World worldIn, EntityPlayer playerIn)
	    {
		// Every new tool gets a tag, so its tooltip lists the three settings from the start.
		itemStack.func_77982_d(new NBTTagCompound());
	    }

	@SideOnly(Side.CLIENT)
	@Override
	// display the stored settings of the tool.
	public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced) {
		super.func_77624_a(stack, playerIn, tooltip, advanced);
		
		//Load the Langzsge.
		String adjustmenttool = I18n.func_74838_a("tooltips.adjustmenttool");
		String Sshootangle = I18n.func_74838_a("TEMC.shootangle");
		String Srange = I18n.func_74838_a("TEMC.range");
		String Scount = I18n.func_74838_a("TEMC.count");
		
		// Without a tag, nothing is added beyond the base tooltip lines.
		if (stack.func_77978_p() != null) {
		    	NBTTagCompound nbt = stack.func_77978_p();//get the NBT Tag from Itemstack
			tooltip.add(adjustmenttool);
			
			//Add the various Data to the Tootip. 
			tooltip.add(Sshootangle+": "+ nbt.func_74760_g("shootangle"));
			tooltip.add(Srange+": "+ nbt.func_74760_g("range"));
			tooltip.add(Scount+": "+ nbt.func_74762_e("count"));
		}
	}
}
