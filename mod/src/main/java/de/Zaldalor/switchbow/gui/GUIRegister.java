/*
 * Registers a GUIFACTORY extension point on the active mod container when construct() is called;
 * the factory picks a screen by the opened container's id string. For the arrow dispenser id, it
 * reads a BlockPos from the container's additional data and looks up the tile entity there in the
 * player's world. It opens GUIArrowDispenser only if that tile entity is a
 * TileEntityArrowDispenser. For each quiver id, it checks the stack from func_184614_ca and then
 * the one from func_184592_cb, and builds the screen for the first stack whose item matches. Any
 * other id or failed check yields null.
 */
package de.Zaldalor.switchbow.gui;

import de.Zaldalor.switchbow.item.ItemMagicQuiver;
import de.Zaldalor.switchbow.item.ItemQuiver;
import de.Zaldalor.switchbow.tileentity.TileEntityArrowDispenser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;

@OnlyIn(Dist.CLIENT)
public class GUIRegister {
	@SuppressWarnings("deprecation")
	public static void construct() {
		ModLoadingContext.get().getActiveContainer().registerExtensionPoint(ExtensionPoint.GUIFACTORY, () ->
				(openContainer) -> {

					if (openContainer.getId().toString().contentEquals("switchbow:arrowdispenser"))
					{
					    ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
					    World world = player.func_130014_f_();
					    BlockPos blockPos = openContainer.getAdditionalData().func_179259_c();
					    TileEntity tileEntity = world.func_175625_s(blockPos);
					    
					    // A missing tile entity, or one of another type, falls through; the quiver
					    // ids cannot match this id, so the factory ends in null.
					    if (tileEntity instanceof TileEntityArrowDispenser) {
					    	TileEntityArrowDispenser arrowDispenser = (TileEntityArrowDispenser) tileEntity;
					    	return new GUIArrowDispenser(player.field_71071_by, arrowDispenser);
					    }
					}
					
					if (openContainer.getId().toString().contentEquals("switchbow:magicquiver")) {
					    ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
					    ItemStack item = ItemStack.field_190927_a;

					    // The first stack is checked before the second, so when both hold a
					    // matching quiver, the first one's screen opens.
					    if (player.func_184614_ca() != ItemStack.field_190927_a) {
					    	if (player.func_184614_ca().func_77973_b() instanceof ItemMagicQuiver) {
							    item = player.func_184614_ca();
								return new GUIMagicQuiver(player,item);								
					    	}
					    }
					    if (player.func_184592_cb() != ItemStack.field_190927_a) {
					    	if (player.func_184592_cb().func_77973_b() instanceof ItemMagicQuiver) {
							    item = player.func_184592_cb();
								return new GUIMagicQuiver(player,item);								
					    	}
					    }
					}
					
					if (openContainer.getId().toString().contentEquals("switchbow:quiver")) {
					    ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
					    ItemStack item = ItemStack.field_190927_a;

					    if (player.func_184614_ca() != ItemStack.field_190927_a) {
					    	if (player.func_184614_ca().func_77973_b() instanceof ItemQuiver) {
							    item = player.func_184614_ca();
								return new GUIQuiver(player,item);								
					    	}
					    }
					    if (player.func_184592_cb() != ItemStack.field_190927_a) {
					    	if (player.func_184592_cb().func_77973_b() instanceof ItemQuiver) {
							    item = player.func_184592_cb();
								return new GUIQuiver(player,item);								
					    	}
					    }
					}
			        return null;
				});
	}
}
