/*
 * Builds the server-side container or the client-side screen for a GUI id, from the player's held
 * items or from the block at the given position. Ids 0 and 1 look for a held quiver or magic
 * quiver stack and ignore the coordinates; id 2 looks up the tile entity at x, y, z. Both methods
 * make the same checks in the same order, so a container and its screen are built from the same
 * stack or tile entity. A failed check or an unknown id returns null.
 */
package de.Zaldalor.switchbow.gui;

import de.Zaldalor.switchbow.item.ItemMagicQuiver;
import de.Zaldalor.switchbow.item.ItemQuiver;
import de.Zaldalor.switchbow.tileentity.TileEntityArrowDispenser;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GUIHandle implements IGuiHandler {

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		switch(ID){
		case 0:				
			ItemStack itemstack = null;
			// The first held stack is tried before the second, so if both are quivers, the first
			// one backs the container.
			if ((player.func_184614_ca()!=null) && (player.func_184614_ca().func_77973_b() instanceof ItemQuiver)) {
		        itemstack = player.func_184614_ca();
		        return new ContainerQuiver(player,itemstack);
			}else if ((player.func_184592_cb()!=null) && (player.func_184592_cb().func_77973_b() instanceof ItemQuiver)) {
				itemstack = player.func_184592_cb();
		        return new ContainerQuiver(player,itemstack);
			}else{
				return null;
			}
		case 1:			
			itemstack = null;
			if ((player.func_184614_ca()!=null) && (player.func_184614_ca().func_77973_b() instanceof ItemMagicQuiver)) {
		        itemstack = player.func_184614_ca();
		        return new ContainerMagicQuiver(player,itemstack);
			}else if ((player.func_184592_cb()!=null) && (player.func_184592_cb().func_77973_b() instanceof ItemMagicQuiver)) {
				itemstack = player.func_184592_cb();
		        return new ContainerMagicQuiver(player,itemstack);
			}else{
				return null;
			}
		case 2:
			// Null is returned when the block at these coordinates has no arrow dispenser tile
			// entity, including when it has no tile entity at all.
			TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
			if(tileEntity instanceof TileEntityArrowDispenser)
		        return new ContainerArrowDispenser(player.field_71071_by, (TileEntityArrowDispenser)tileEntity);
			else
				return null;
		}
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		switch(ID){
		case 0:			
			ItemStack item = null;
			// The checks run in the same order as on the server side, so the screen opens over the
			// same held stack as its container.
			if ((player.func_184614_ca()!=null) && (player.func_184614_ca().func_77973_b() instanceof ItemQuiver)) {
		        item = player.func_184614_ca();
		        return new GUIQuiver(player,item);
			}else if ((player.func_184592_cb()!=null) && (player.func_184592_cb().func_77973_b() instanceof ItemQuiver)) {
				item = player.func_184592_cb();
		        return new GUIQuiver(player,item);
			}else{
				return null;
			}
		case 1:			
			item = null;
			if ((player.func_184614_ca()!=null) && (player.func_184614_ca().func_77973_b() instanceof ItemMagicQuiver)) {
		        item = player.func_184614_ca();
		        return new GUIMagicQuiver(player,item);
			}else if ((player.func_184592_cb()!=null) && (player.func_184592_cb().func_77973_b() instanceof ItemMagicQuiver)) {
				item = player.func_184592_cb();
		        return new GUIMagicQuiver(player,item);
			}else{
				return null;
			}
		case 2:
			TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
			if(tileEntity instanceof TileEntityArrowDispenser)
		        return new GUIArrowArrowDispenser(player.field_71071_by,(TileEntityArrowDispenser)tileEntity);
			else
				return null;
		}
		return null;
	}

}
