/*
 * Client input that changes which arrow the held switch bow selects. The Up and Down key bindings
 * step forward or back by one. A nonzero mouse wheel while func_70093_af holds steps by the
 * wheel's sign and cancels the event. changeArrowtyp finds the current selection in getFindArrows'
 * list, steps with wrap-around and sends only the chosen stack to the server in a
 * SwitchBowHandler. The bow stack itself is not modified here.
 */
package de.Zaldalor.switchbow.event;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.item.ItemSwichBow;
import de.Zaldalor.switchbow.proxy.ClientProxy;
import de.Zaldalor.switchbow.proxy.SwitchBowHandler;

import java.util.Vector;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class Mouse_Key_Lisener {
	@SubscribeEvent
	public void keylisener(InputEvent.KeyInputEvent event) {
		EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
		ItemStack stack = player.func_184614_ca();
		if (stack != null && stack.func_77973_b() instanceof ItemSwichBow) {
			// Up is checked first, so when both bindings fire in one event only the forward step
			// happens.
			if (ClientProxy.SwitchBow_KeyBinding_Up.func_151468_f()) {
				changeArrowtyp(player, stack, 1);
			} else if (ClientProxy.SwitchBow_KeyBinding_Down.func_151468_f()) {
				changeArrowtyp(player, stack, -1);
			}
		}
	}

	@SubscribeEvent
	public void shiftandscroll(MouseEvent event) {
		EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;

		if (event.getDwheel() != 0 && player != null && player.func_70093_af()) {
			ItemStack stack = player.func_184614_ca();
			// The wheel event is cancelled only when the held item is a switch bow, so scrolling
			// works normally otherwise.
			if (stack != null) {
				Item item = stack.func_77973_b();
				if (item instanceof ItemSwichBow) {
					changeArrowtyp(player, stack, event.getDwheel());
					event.setCanceled(true);
				}
			}
		}
	}

	// cycles the selected arrow forwards or backwards and tells the server
	public void changeArrowtyp(EntityPlayerSP player, ItemStack stack, int Dwheel) {
		Vector<ItemStack> findedArrows = ((ItemSwichBow) stack.func_77973_b()).getFindArrows(player,
				player.field_71071_by);
		int arrowsize = findedArrows.size();
		ItemStack selectionItem = ((ItemSwichBow) stack.func_77973_b()).getSelectionArrow(stack);

		// With no arrows, or only one, nothing is sent because there is nothing to switch to.
		if (arrowsize != 0) {
			if (arrowsize != 1) {
				int search = 0;

				// search ends at the index of the first stack matching the selection, or at
				// arrowsize if none matches.
				for (int i = 0; (i < arrowsize)
						&& (!containsArrow(findedArrows.get(i), selectionItem)); i++) {
					search++;
				}

				// Only the sign of Dwheel matters. With 3 arrows and the selection at 0, a
				// negative step gives −1 and sends index 2, while a positive step from 2 gives 3
				// and sends index 0. An unmatched selection (search 3) sends index 2 going back
				// and index 0 going forward.
				if (Dwheel < 0) {
					if (--search == -1) {
						sendnewArrow(findedArrows.get(arrowsize - 1));
					} else {
						sendnewArrow(findedArrows.get(search));
					}

				} else if (Dwheel > 0) {
					if (++search >= arrowsize) {
						sendnewArrow(findedArrows.get(0));
					} else {
						sendnewArrow(findedArrows.get(search));
					}
				}
			}
		}
	}

	private void sendnewArrow(ItemStack newArrow) {
		Initial.network.sendToServer(new SwitchBowHandler(newArrow));
	}

	// a match needs both the same item and the same tag
	public boolean containsArrow(Vector<ItemStack> arrows, ItemStack comparison) {
		for (int i = 0; i < arrows.size(); i++) {
			if (ItemStack.func_77970_a(arrows.get(i), comparison)
					&& ItemStack.func_179545_c(arrows.get(i), comparison)) {
				if (ItemStack.func_77970_a(arrows.get(i), comparison)) {
					return ItemStack.func_77970_a(arrows.get(i), comparison)
							|| ItemStack.func_179545_c(arrows.get(i), comparison);
				} else
					return ItemStack.func_179545_c(arrows.get(i), comparison)
							|| ItemStack.func_77970_a(arrows.get(i), comparison);
			}
		}
		return false;
	}

	/**
	 * Single-stack form used by changeArrowtyp's search. It is true exactly when both func_77970_a
	 * and func_179545_c hold for the pair.
	 */
	public boolean containsArrow(ItemStack arrows, ItemStack comparison) {

		if (ItemStack.func_77970_a(arrows, comparison)
				&& ItemStack.func_179545_c(arrows, comparison)) {
			if (ItemStack.func_77970_a(arrows, comparison)) {
				return ItemStack.func_77970_a(arrows, comparison)
						|| ItemStack.func_179545_c(arrows, comparison);
			} else
				return ItemStack.func_179545_c(arrows, comparison)
						|| ItemStack.func_77970_a(arrows, comparison);
		}

		return false;
	}
}
