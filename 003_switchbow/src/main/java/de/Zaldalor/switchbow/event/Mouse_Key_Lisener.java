/*
 * Turns client input into arrow-selection changes for a switch bow or crossbow. A press of either
 * switch key, or a nonzero scroll when the config allows the mouse wheel, finds the held switch
 * item. changeArrowtyp then steps to the neighbouring arrow in the player's inventory-and-quiver
 * list. The chosen stack and the hand index (0 for the first held stack checked, 1 for the other)
 * go to the server as a SwitchBowHandler message; nothing here changes the item locally.
 */
package de.Zaldalor.switchbow.event;

import de.Zaldalor.switchbow.Config.SwitchBowConfig;
import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.helper.ArrowHelper;
import de.Zaldalor.switchbow.helper.ArrowItemStackEqual;
import de.Zaldalor.switchbow.helper.SwitchBowHelper;
import de.Zaldalor.switchbow.item.ItemSwitchBow;
import de.Zaldalor.switchbow.item.ItemSwitchCrossbow;
import de.Zaldalor.switchbow.proxy.ClientProxy;
import de.Zaldalor.switchbow.proxy.SwitchBowHandler;

import java.util.Vector;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class Mouse_Key_Lisener
{
	@SubscribeEvent
	public void keylisener(InputEvent.KeyInputEvent event)
	{
		if(ClientProxy.SwitchBow_KeyBinding_Up.func_151470_d() || ClientProxy.SwitchBow_KeyBinding_Down.func_151470_d())
		{
			ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
			ItemStack is = ItemStack.field_190927_a;
			int hand = 0;
			
			// The first held stack wins when both hold a switch item; hand stays 0 unless only the
			// second one does.
			if(player.func_184614_ca() != null && player.func_184614_ca() != ItemStack.field_190927_a && (player.func_184614_ca().func_77973_b() instanceof ItemSwitchBow || player.func_184614_ca().func_77973_b() instanceof ItemSwitchCrossbow))
			{
				is = player.func_184614_ca();
			}
			else if(player.func_184592_cb() != null && player.func_184592_cb() != ItemStack.field_190927_a && (player.func_184592_cb().func_77973_b() instanceof ItemSwitchBow || player.func_184592_cb().func_77973_b() instanceof ItemSwitchCrossbow))
			{
				is = player.func_184592_cb();
				hand = 1;
			}

			// A still-empty stack means neither hand holds a switch item, so the input is ignored.
			if(is != ItemStack.field_190927_a)
			{
				// Up is checked first, so holding both keys steps forward.
				if(ClientProxy.SwitchBow_KeyBinding_Up.func_151470_d())
				{
					changeArrowtyp(player, is, 1, hand);
				}
				else if(ClientProxy.SwitchBow_KeyBinding_Down.func_151470_d())
				{
					changeArrowtyp(player, is, -1, hand);
				}
			} 
		}
	}
	

	@SubscribeEvent
	public void shiftandscroll(InputEvent.MouseScrollEvent event)
	{
		// The delta is truncated to int first, so a fractional step such as 0.5 becomes 0 and is
		// dropped; only its sign matters below.
		float scrolldelta = (int) event.getScrollDelta();
		if (scrolldelta == 0)
		{
			return;
		}
		ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
		if (player != null && player.func_225608_bj_() && SwitchBowConfig.useMouseWheel.getBool())
		{
			ItemStack is = ItemStack.field_190927_a;
			int hand = 0;
		
			if(player.func_184614_ca() != ItemStack.field_190927_a && (player.func_184614_ca().func_77973_b() instanceof ItemSwitchBow || player.func_184614_ca().func_77973_b() instanceof ItemSwitchCrossbow))
			{
				is = player.func_184614_ca();
				
			}
			else if(player.func_184592_cb() != ItemStack.field_190927_a && (player.func_184592_cb().func_77973_b() instanceof ItemSwitchBow || player.func_184592_cb().func_77973_b() instanceof ItemSwitchCrossbow))
			{
				is = player.func_184592_cb();
				hand = 1;
				
			}
			if(is != ItemStack.field_190927_a)
			{
				int direction = 0;
				if (scrolldelta > 0)
				{
					direction = 1;
				}
				if (scrolldelta < 0)
				{
					direction = -1;
				}
				changeArrowtyp(player, is, direction, hand);
				// Cancelled only when a switch item was found, so scrolling without one is left
				// alone.
				event.setCanceled(true);
			}
		}
	}
	
	public static void changeArrowtyp(ClientPlayerEntity player, ItemStack Animatedbow, int Dwheel, int hand)
	{
		Vector<ItemStack> findedArrows = ArrowHelper.getArrowsInInvAndQuiver(player, player.field_71071_by);
		int arrowsize = findedArrows.size();

		ItemStack selectionItem = ItemStack.field_190927_a;
		if(Animatedbow.func_77973_b() instanceof ItemSwitchBow || Animatedbow.func_77973_b() instanceof ItemSwitchCrossbow)
		{
			selectionItem = SwitchBowHelper.getSelectionArrow(Animatedbow);
		}
		// Zero or one arrow leaves nothing to switch to, so no message is sent.
		if(arrowsize != 0 && arrowsize != 1)
		{
			// search ends at the index of the first arrow matching the current selection, or at
			// arrowsize if none matches.
			int search = 0;
			for(int i = 0; i < arrowsize; i++)
			{
				if(ArrowItemStackEqual.containsArrow(findedArrows.get(i), selectionItem))
				{
					break;
				}

				search++;
			}
			// Steps wrap around: with 3 arrows and the selection at index 0, -1 sends index 2; at
			// index 2, +1 gives 3 and sends index 0. With no match, down sends the last arrow and
			// up the first; a Dwheel of 0 sends nothing.
			if(Dwheel < 0)
			{
				search--;
				if(search <= -1)
				{
					sendnewArrow(findedArrows.get(arrowsize-1), hand);
				}
				else
				{
					sendnewArrow(findedArrows.get(search), hand);
				}
			}
			else if(Dwheel > 0)
			{
				search++;
				if(search >= arrowsize)
				{
					sendnewArrow(findedArrows.get(0), hand);
				}
				else
				{
					sendnewArrow(findedArrows.get(search), hand);
				}
			}
		}
	}
	
	private static void sendnewArrow(ItemStack newArrow, int hand)
	{
		Initial.network.sendToServer(new SwitchBowHandler(hand, newArrow));
	}
}
