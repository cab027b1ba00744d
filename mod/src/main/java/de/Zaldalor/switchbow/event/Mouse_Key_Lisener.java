/*
 * Turns the two arrow-switch key bindings, and scrolling while sneaking, into requests to change a
 * switch bow's selected arrow. Both handlers look for a held switch bow or switch crossbow. Hand
 * index 0 is checked before hand index 1. The stack found and a direction of +1 or -1 go to
 * changeArrowtyp. changeArrowtyp finds where the current selection sits in the player's arrow list
 * and steps one place, wrapping at either end. It then sends the chosen arrow and the hand index
 * to the server in a SwitchBowHandler message; nothing here changes the stack on the client.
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
public class Mouse_Key_Lisener {
	@SubscribeEvent
	public void keylisener(InputEvent.KeyInputEvent event) {

		// Runs for every key input, but acts only while one of the two bindings is held; if both
		// are held, the Up binding wins below.
		if (ClientProxy.SwitchBow_KeyBinding_Up.func_151470_d() || ClientProxy.SwitchBow_KeyBinding_Down.func_151470_d()) {
			ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
			ItemStack stack = ItemStack.field_190927_a;
			// 0 and 1 are the hand indexes sent to the server; hand stays 0 when no switch bow is
			// held, but stack then stays empty and nothing is sent.
			int hand = 0;
			if ((player.func_184614_ca() != null)
					&& player.func_184614_ca() != (ItemStack.field_190927_a)
					&& (player.func_184614_ca().func_77973_b() instanceof ItemSwitchBow || player.func_184614_ca().func_77973_b() instanceof ItemSwitchCrossbow)) {
				stack = player.func_184614_ca();
			} else if (player.func_184592_cb() != null
					&& player.func_184592_cb() != (ItemStack.field_190927_a)
						&& (player.func_184592_cb().func_77973_b() instanceof ItemSwitchBow || player.func_184592_cb().func_77973_b() instanceof ItemSwitchCrossbow)) {
				stack = player.func_184592_cb();
				hand = 1;
			}
			// Identity with the shared empty stack is how "no switch bow found" is recognised.
			if (stack != ItemStack.field_190927_a) {

				if (ClientProxy.SwitchBow_KeyBinding_Up.func_151470_d()) {
					changeArrowtyp(player, stack, 1, hand);
				} else if (ClientProxy.SwitchBow_KeyBinding_Down.func_151470_d()) {
					changeArrowtyp(player, stack, -1, hand);
				}
			}
		}
	}

	@SubscribeEvent
	public void shiftandscroll(InputEvent.MouseScrollEvent event) {
		float scroll;
		// The delta is truncated to an int first, so a fractional scroll such as 0.5 or -0.7
		// becomes 0 and is ignored.
		scroll = (int) event.getScrollDelta();
		if (scroll == 0) {

		} else {
			ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
			// Scrolling switches arrows only while the player is sneaking and the config enables
			// the mouse wheel; otherwise the scroll passes through untouched.
			if (player != null && player.func_70093_af() && SwitchBowConfig.useMouseWheel.getBool()) {
				ItemStack stack = ItemStack.field_190927_a;
				int hand = 0;
				if (player.func_184614_ca() != ItemStack.field_190927_a
						&& (player.func_184614_ca().func_77973_b() instanceof ItemSwitchBow || player.func_184614_ca().func_77973_b() instanceof ItemSwitchCrossbow)) {
					stack = player.func_184614_ca();
				} else if (player.func_184592_cb() != ItemStack.field_190927_a
						&&(player.func_184592_cb().func_77973_b() instanceof ItemSwitchBow || player.func_184592_cb().func_77973_b() instanceof ItemSwitchCrossbow)) {
					stack = player.func_184592_cb();
					hand = 1;
				}
			if(stack != ItemStack.field_190927_a) {
				int direction = 0;
				if(scroll>0) {
					direction = 1;
				}if(scroll<0) {
					direction = -1;
				}
				changeArrowtyp(player, stack, direction, hand);
				// Cancelling consumes the scroll so it is not handled elsewhere as well, for
				// example as a hotbar change, but only when a switch bow was actually found.
				event.setCanceled(true);
				}
		
			}
			
		}

	}

	/**
	 * The sign of Dwheel gives the direction, and 0 sends nothing. The arrow list is rebuilt by
	 * ArrowHelper on every call, so that list's order decides the cycle order.
	 */
	public static void changeArrowtyp(ClientPlayerEntity player, ItemStack stack, int Dwheel, int hand) {
		Vector<ItemStack> findedArrows = ArrowHelper.getArrowsInInvAndQuiver(player, player.field_71071_by);
		int arrowsize = findedArrows.size();
		ItemStack selectionItem = ItemStack.field_190927_a;
		if (stack.func_77973_b() instanceof ItemSwitchBow || stack.func_77973_b() instanceof ItemSwitchCrossbow) {
			selectionItem = SwitchBowHelper.getSelectionArrow(stack);
		}
		// With zero or one arrow kinds there is nothing to switch to, so no message is sent.
		if (!(arrowsize == 0 || arrowsize == 1)) {
			int search = 0;
			// After this loop, search is the index of the selected arrow, or arrowsize when the
			// selection is not in the list (for example when it is empty).
			for (int index = 0; index < arrowsize; index++) {
				if (ArrowItemStackEqual.containsArrow(findedArrows.get(index), selectionItem)) {
			
					break;
				} else {
					search++;
				}
			}
			if (Dwheel < 0) {
				search--;
				// Wraps backwards. With 3 arrows and the selection at index 0, search becomes -1
				// and index 2 is sent. An unfound selection (search 3) steps to 2, the last arrow.
				if (search <= -1) {
					sendnewArrow(findedArrows.get(arrowsize - 1), hand);
				} else {
					sendnewArrow(findedArrows.get(search), hand);
				}
			} else if (Dwheel > 0) {
				search++;
				// Wraps forwards. With 3 arrows and the selection at index 2, search becomes 3 and
				// index 0 is sent. An unfound selection (3 becoming 4) also lands on index 0.
				if (search >= arrowsize) {
					sendnewArrow(findedArrows.get(0), hand);
				} else {
					sendnewArrow(findedArrows.get(search), hand);
				}
			}
		}
	}

	/**
	 * Packs the hand index and the arrow stack into a SwitchBowHandler and sends it over the mod's
	 * network channel to the server.
	 */
	private static void sendnewArrow(ItemStack newArrow, int hand) {
		Initial.network.sendToServer(new SwitchBowHandler(hand, newArrow));
	}
}
