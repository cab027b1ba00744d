/*
 * Handles GLFW scroll events for the game window. An open screen receives the scroll between Forge
 * pre and post hooks; otherwise the delta is accumulated and only its whole part is applied in
 * game. While the player sneaks holding an ItemSwitchBow or ItemSwitchCrossbow, scrolling changes
 * the arrow type through Mouse_Key_Lisener.changeArrowtyp instead of going to the inventory.
 * registerCallbacks must be called with the window handle before any of this runs.
 */
package de.Zaldalor.switchbow.helper.mouse;

import de.Zaldalor.switchbow.event.Mouse_Key_Lisener;
import de.Zaldalor.switchbow.item.ItemSwitchBow;
import de.Zaldalor.switchbow.item.ItemSwitchCrossbow;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHelper;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
public class MouseControlle {

	private final Minecraft minecraft;

	private double accumulatedScrollDelta;
		private MouseHelper mousehelper;

	public MouseControlle(Minecraft minecraftIn,MouseHelper mousehelper) {
		this.minecraft = minecraftIn;
			this.mousehelper = mousehelper;
	}
	
	//ScrollCallback
	private void scrollCallback(long handle, double xoffset, double yoffset) {
		if (handle == Minecraft.func_71410_x().field_195558_d.func_198092_i()) {
			double d0 = yoffset * this.minecraft.field_71474_y.field_208033_V; //field_208033_V = MouseScroll
			if (this.minecraft.field_71462_r != null) {
				if (ForgeHooksClient.onGuiMouseScrollPre(mousehelper, minecraft.field_71462_r, d0)) return; //ForgeHooks
				if (this.minecraft.field_71462_r.mouseScrolled(d0)) {
					return;
				}
				ForgeHooksClient.onGuiMouseScrollPost(mousehelper, minecraft.field_71462_r, d0);//ForgeHooks
			} else if (this.minecraft.field_71439_g != null) {
				// Reversing direction drops the leftover fraction, so an old partial scroll never
				// cancels part of a new one.
				if (this.accumulatedScrollDelta != 0.0D && Math.signum(d0) != Math.signum(this.accumulatedScrollDelta)) {
					this.accumulatedScrollDelta = 0.0D;
				}
				 
				this.accumulatedScrollDelta += d0;
				// 0.6 plus 0.6 gives 1.2, so d1 is 1 and 0.2 is kept for later. The int cast
				// truncates toward zero, so -0.5 gives 0 and the method returns.
				double d1 = (int) this.accumulatedScrollDelta;
				if (d1 == 0.0D) return;
				this.accumulatedScrollDelta -= d1;
				if (this.minecraft.field_71439_g.func_175149_v()) {
					if (this.minecraft.field_71456_v.func_175187_g().func_175262_a()) {
						this.minecraft.field_71456_v.func_175187_g().func_195621_a(-d1); //SpectatorGui
					} else {
						// The value read by func_75093_a moves 0.005 per scroll step and is
						// clamped to the range 0 to 0.2.
						double d2 = MathHelper.func_151237_a(this.minecraft.field_71439_g.field_71075_bZ.func_75093_a()
								+ d1 * (double) 0.005F, 0.0D, (double) 0.2F);
						this.minecraft.field_71439_g.field_71075_bZ.func_195931_a(d2); //Abilities
					}
				} else {
					boolean Scroll = true;
					ClientPlayerEntity player = this.minecraft.field_71439_g;
					if(player!=null && player.func_70093_af())
					{
						// The main hand wins when both hands hold a switch weapon. hand is 0 for
						// the main hand and 1 for the offhand, and only the sign of d1 is passed
						// on as direction.
						ItemStack stack = ItemStack.field_190927_a; int hand = 0;  
						if(player.func_184614_ca()!=ItemStack.field_190927_a && (player.func_184614_ca().func_77973_b() instanceof ItemSwitchBow || player.func_184614_ca().func_77973_b() instanceof ItemSwitchCrossbow))
						{stack = player.func_184614_ca();}
						else {
							if(player.func_184592_cb()!=ItemStack.field_190927_a && (player.func_184592_cb().func_77973_b() instanceof ItemSwitchBow || player.func_184592_cb().func_77973_b() instanceof ItemSwitchCrossbow)) 
							{stack = player.func_184592_cb(); hand = 1;}
						}
						if(stack!=ItemStack.field_190927_a)
						{
							int direction = 0;
							if(d1>0) {direction = 1;}
							if(d1<0) {direction = -1;}					
									
							Mouse_Key_Lisener.changeArrowtyp(player, stack, direction, hand);	
							Scroll = false;
						}
					}
					if(Scroll) {this.minecraft.field_71439_g.field_71071_by.func_195409_a(d1);}				
				}
			} 
		}		
	}
	
	public void registerCallbacks(long handle) {
		// GLFW keeps one scroll callback per window, so this replaces any callback set earlier for
		// that handle.
		GLFW.glfwSetScrollCallback(handle, this::scrollCallback);	
	}
}
