/*
 * Client-side display for the switch bow. onUpdateFOV narrows the field of view while the entity's
 * func_184607_cu stack is the SwitchBow, scaled by elapsed draw ticks and the bow's getDrowSpeed.
 * onRenderGameOverlay works on the non-cancelable EXPERIENCE overlay pass when field_74320_O is 0.
 * It takes the selected arrow of a switch bow in func_184614_ca, or else in func_184592_cb, and
 * passes it to func_175042_a at the screen centre. The arrow's name is drawn beside it while
 * Cooldown is positive, and Cooldown is reset when the selection differs from lastarrow.
 */
package de.Zaldalor.switchbow.event;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.item.ItemSwichBow;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ClientEventHandler {
	/**
	 * Number of overlay frames during which the name is still drawn. It starts at 120, so the
	 * first selection shown also gets its name. It drops by one on every drawn frame and keeps
	 * going below zero.
	 */
	private int Cooldown = 120;
	/**
	 * Selection seen on the previous drawn frame, shared by both hand branches. It is null until
	 * the first draw, so no reset can happen on that frame.
	 */
	ItemStack lastarrow = null;

	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onUpdateFOV(FOVUpdateEvent event) {
		float fov = 1.0F;
		if (event.getEntity().func_184605_cv() > 0
				&& event.getEntity().func_184607_cu().func_77973_b() == Initial.SwitchBow) {
			EntityPlayer entityIn = event.getEntity();
			ItemStack stack = event.getEntity().func_184607_cu();
			// Elapsed ticks are func_77988_m minus func_184605_cv, scaled by getDrowSpeed/20. With
			// speed 1, 10 ticks gives 0.5, which squares to 0.25, so fov is 1 − 0.25·0.15 =
			// 0.9625. With 25 ticks the value is 1.25, which clamps to 1, so fov is 0.85.
			float pull = (stack.func_77988_m() - entityIn.func_184605_cv());
			pull = pull * ItemSwichBow.getDrowSpeed(stack) / 20.0F;

			if (pull > 1.0F) {
				pull = 1.0F;
			} else {
				pull *= pull;
			}
			fov *= 1.0F - pull * 0.15F;
			event.setNewfov(fov);
		}
	}

	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public void onRenderGameOverlay(RenderGameOverlayEvent event) {
		// Only the non-cancelable variant of the event passes, so each frame's EXPERIENCE element
		// is handled once.
		if (!event.isCancelable() && event.getType() == RenderGameOverlayEvent.ElementType.EXPERIENCE) {

			Minecraft mc = Minecraft.func_71410_x();

			if (mc.field_71474_y.field_74320_O == 0) {
				if (mc.field_71439_g.func_184614_ca() != null
						&& mc.field_71439_g.func_184614_ca().func_77973_b() instanceof ItemSwichBow) {
					ItemStack arrow = ((ItemSwichBow) mc.field_71439_g.func_184614_ca().func_77973_b())
							.getSelectionArrow(mc.field_71439_g.func_184614_ca());
					if (arrow != null
							&& arrow.func_77973_b() != Item.func_150898_a(Blocks.field_150350_a)) {
						int posX = event.getResolution().func_78326_a() / 2;
						int posY = event.getResolution().func_78328_b() / 2;
						mc.func_175599_af().func_175042_a(arrow, posX, posY);

						// show the arrow name again for a while after the selection changed
						if (lastarrow != null) {
							if (!ItemSwichBow.containsArrow(arrow, lastarrow)) {
								Cooldown = 120;
							}
						}

						if (Cooldown > 0) {
							Minecraft.func_71410_x().field_71466_p.func_175063_a(arrow.func_82833_r(),
									posX + 16, posY + 4, 0xFFFFFF);
						}
						Cooldown--;
						lastarrow = arrow;
					}
				} else if (mc.field_71439_g.func_184592_cb() != null
						&& mc.field_71439_g.func_184592_cb().func_77973_b() instanceof ItemSwichBow) {
					ItemStack arrow = ((ItemSwichBow) mc.field_71439_g.func_184592_cb().func_77973_b())
							.getSelectionArrow(mc.field_71439_g.func_184592_cb());

					if (arrow != null
							&& arrow.func_77973_b() != Item.func_150898_a(Blocks.field_150350_a)) {
						int posX = event.getResolution().func_78326_a() / 2;
						int posY = event.getResolution().func_78328_b() / 2;
						mc.func_175599_af().func_175042_a(arrow, posX, posY);

						if (lastarrow != null) {
							if (!ItemSwichBow.containsArrow(arrow, lastarrow)) {
								Cooldown = 120;
							}
						}

						if (Cooldown > 0) {
							Minecraft.func_71410_x().field_71466_p.func_175063_a(arrow.func_82833_r(),
									posX + 16, posY + 4, 0xFFFFFF);
						}
						Cooldown--;
						lastarrow = arrow;
					}
				}
			}
		}
	}
}
