/*
 * Client-side Forge handlers that change what the player sees while a SwitchBow or SwitchCrossbow
 * is in use or held. onUpdateFOV narrows the field of view as the weapon is drawn.
 * RenderSpecificHand cancels rendering of the other hand during use. onRenderGameOverlay draws
 * three things: a scope overlay for bows carrying ActivScope, a full-window overlay under
 * PotionLove, and the selected arrow's icon and name. The arrow display keeps state across frames
 * in Cooldown and lastarrow, so the name shows only for a while after the selection changes.
 * Screen positions come from SwitchBowConfig as fractions of the window size scaled by 100000, and
 * unset entries are filled in and written back through WriteLoadConfig.
 */
package de.Zaldalor.switchbow.event;

import de.Zaldalor.switchbow.Config.SwitchBowConfig;
import de.Zaldalor.switchbow.Config.WriteLoadConfig;
import de.Zaldalor.switchbow.EnchantInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.PotionInit;
import de.Zaldalor.switchbow.helper.ArrowItemStackEqual;
import de.Zaldalor.switchbow.helper.SwitchBowHelper;
import de.Zaldalor.switchbow.item.ItemSwitchBow;
import de.Zaldalor.switchbow.item.ItemSwitchCrossbow;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class ClientEventHandler {

   private static final ResourceLocation Love_Texture = new ResourceLocation("switchbow".toLowerCase(),
         "textures/gui/overlay/love.png");
   private static final ResourceLocation Scope_Texture = new ResourceLocation("switchbow".toLowerCase(),
         "textures/gui/overlay/scope.png");

   /**
    * Falls by one each time an arrow icon is drawn, and the arrow's name is drawn while it is
    * above zero. Starting at 120, the name shows for 120 calls (values 120 down to 1), and a
    * change of arrow sets it back to 120.
    */
   private int Cooldown = 120;
   /**
    * Arrow drawn on the previous call, compared with the current one to detect a new selection. It
    * starts as the empty stack, so the first call does no reset, but Cooldown already starts at
    * 120.
    */
   ItemStack lastarrow = ItemStack.field_190927_a;
   private double min = 35; // margin between the scope overlay and the screen edge

   @SubscribeEvent
   public void onUpdateFOV(FOVUpdateEvent event) {
      // The result replaces the event's FOV outright rather than scaling the value passed in.
      float f = 1.0F;
      if (event.getEntity().func_184605_cv() > 0
            && event.getEntity().func_184607_cu().func_77973_b() == ItemInit.SwitchCrossbow) {
         EntityPlayer entityIn = event.getEntity();
         ItemStack stack = event.getEntity().func_184607_cu();
         // i is the stack's func_77988_m minus the player's func_184605_cv, and f1 = i / 20 is
         // squared while it is at most 1. Example: i = 10 gives 0.5, squared 0.25, so f = 1 - 0.25
         // * 0.15 = 0.9625; from i = 20 on the factor stays at 0.85.
         int i = stack.func_77988_m() - entityIn.func_184605_cv();
         float f1 = (float) i / 20.0F;
         if (f1 > 1.0F) {
            f1 = 1.0F;
         } else {
            f1 *= f1;
         }
         f *= 1.0F - f1 * 0.15F;
         event.setNewfov(f);
      }
      if (event.getEntity().func_184605_cv() > 0
            && event.getEntity().func_184607_cu().func_77973_b() == ItemInit.SwitchBow) {
         EntityPlayer entityIn = event.getEntity();
         ItemStack stack = event.getEntity().func_184607_cu();
         int i = stack.func_77988_m() - entityIn.func_184605_cv();
         // Here i is also scaled by ItemSwitchBow.getPullSpeed, so a pull speed of 2 reaches the
         // 0.85 floor at i = 10 instead of 20. The two blocks test different items, so at most one
         // of them sets the FOV.
         float f1 = (float) i * ItemSwitchBow.getPullSpeed(stack) / 20.0F;
         if (f1 > 1.0F) {
            f1 = 1.0F;
         } else {
            f1 *= f1;
         }
         f *= 1.0F - f1 * 0.15F;
         event.setNewfov(f);
      }

   }

   @SubscribeEvent
   public void RenderSpecificHand(RenderSpecificHandEvent event) {
      Minecraft mc = Minecraft.func_71410_x();
      Item activeItem = null;
      if (mc.field_71439_g.func_184587_cr()) {
         activeItem = mc.field_71439_g.func_184607_cu().func_77973_b();
      }
      // Only the event for the hand opposite to func_184600_cs is cancelled, so the weapon's own
      // hand is still drawn. activeItem stays null when func_184587_cr is false, and null fails
      // both instanceof tests, so nothing is cancelled then.
      if (mc.field_71439_g.func_184600_cs() == EnumHand.MAIN_HAND && mc.field_71439_g.func_184605_cv() > 0
            && (activeItem instanceof ItemSwitchCrossbow || activeItem instanceof ItemSwitchBow)) {
         if (event.getHand() == EnumHand.OFF_HAND)
            event.setCanceled(true);
      } else if (mc.field_71439_g.func_184600_cs() == EnumHand.OFF_HAND && mc.field_71439_g.func_184605_cv() > 0
            && (activeItem instanceof ItemSwitchCrossbow || activeItem instanceof ItemSwitchBow)) {
         if (event.getHand() == EnumHand.MAIN_HAND)
            event.setCanceled(true);
      }
   }

   @SubscribeEvent
   public void onRenderGameOverlay(RenderGameOverlayEvent event) {
      // Skipping cancelable events limits drawing to the non-cancelable form of the EXPERIENCE
      // event, so the overlays are not drawn once for each variant fired for that element.
      if (!event.isCancelable() && event.getType() == RenderGameOverlayEvent.ElementType.EXPERIENCE) {
         Minecraft mc = Minecraft.func_71410_x();
         if (mc.field_71474_y.field_74320_O == 0) {

            // All three must hold: an ItemBow subclass in use with func_184605_cv above zero,
            // showScope enabled in the config, and at least one level of ActivScope on that stack.
            if (mc.field_71439_g.func_184605_cv() > 0 && mc.field_71439_g.func_184607_cu().func_77973_b() instanceof ItemBow
                  && SwitchBowConfig.showScope.isData() && EnchantmentHelper
                        .func_77506_a(EnchantInit.ActivScope, mc.field_71439_g.func_184607_cu()) > 0) {

               double x = (double) mc.field_195558_d.func_198107_o() + 1;
               double y = (double) mc.field_195558_d.func_198087_p();
               double ax, ay, bx, by;
               // Fits a centred square into the window, leaving a margin of min on the shorter
               // side. Example: x = 481 and y = 270 give ay = 35, side 270 - 70 = 200, and ax =
               // (481 - 200) / 2 = 140.5.
               if (x > y || x == y) {
                  ay = min;
                  by = y - min * 2;
                  bx = by;
                  ax = (x - bx) / 2;
               } else {
                  ax = min;
                  bx = x - min * 2;
                  by = bx;
                  ay = (y - by) / 2;
               }
               GlStateManager.func_179097_i();
               GlStateManager.func_179132_a(false);
               // Ordinary alpha blending for colour, so transparent texels of the texture leave
               // the scene visible.
               GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA,
                     GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE,
                     GlStateManager.DestFactor.ZERO);
               GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
               GlStateManager.func_179118_c();
               mc.func_110434_K().func_110577_a(Scope_Texture);

               Tessellator tessellator = Tessellator.func_178181_a();
               BufferBuilder vertexbuffer = tessellator.func_178180_c();
               vertexbuffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
               // The corners are bottom-left, bottom-right, top-right and top-left, with texture
               // coordinates from 0 to 1, so the whole texture is stretched over the square.
               vertexbuffer.func_181662_b(ax, ay + by, -90.0D).func_187315_a(0, 1.0D).func_181675_d();
               vertexbuffer.func_181662_b(ax + bx, ay + by, -90.0D).func_187315_a(1.0D, 1.0D).func_181675_d();
               vertexbuffer.func_181662_b(ax + bx, ay, -90.0D).func_187315_a(1.0D, 0).func_181675_d();
               vertexbuffer.func_181662_b(ax, ay, -90.0D).func_187315_a(0, 0).func_181675_d();
               tessellator.func_78381_a();
               GlStateManager.func_179132_a(true);
               GlStateManager.func_179126_j();
               GlStateManager.func_179141_d();
               GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            }

            // Drawn after the scope when both apply, with the same blend setup, but stretched over
            // the whole window from (0, 0) to (width, height).
            if (mc.field_71439_g.func_70644_a(PotionInit.PotionLove)) {
               GlStateManager.func_179097_i();
               GlStateManager.func_179092_a(519, 1.0F);
               GlStateManager.func_179132_a(false);
               net.minecraft.client.renderer.GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA,
                     GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE,
                     GlStateManager.DestFactor.ZERO);
               GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
               GlStateManager.func_179118_c();
               mc.func_110434_K().func_110577_a(Love_Texture);

               Tessellator tessellator = Tessellator.func_178181_a();
               BufferBuilder vertexbuffer = tessellator.func_178180_c();
               vertexbuffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
               vertexbuffer.func_181662_b(0, (double) mc.field_195558_d.func_198087_p(), -90.0D).func_187315_a(0, 1.0D)
                     .func_181675_d();
               vertexbuffer.func_181662_b((double) mc.field_195558_d.func_198107_o(),
                     (double) mc.field_195558_d.func_198087_p(), -90.0D).func_187315_a(1.0D, 1.0D).func_181675_d();
               vertexbuffer.func_181662_b((double) mc.field_195558_d.func_198107_o(), 0, -90.0D)
                     .func_187315_a(1.0D, 0).func_181675_d();
               vertexbuffer.func_181662_b(0, 0, -90.0D).func_187315_a(0, 0).func_181675_d();
               tessellator.func_78381_a();
               GlStateManager.func_179132_a(true);
               GlStateManager.func_179126_j();
               GlStateManager.func_179141_d();
               GlStateManager.func_179092_a(516, 0.1F);
               GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            }

            // The main hand takes precedence. The off hand is checked only when the main hand is
            // empty or holds neither weapon. Both branches return, which skips the rest of this
            // method.
            if (mc.field_71439_g.func_184614_ca() != ItemStack.field_190927_a || mc.field_71439_g.func_184592_cb() != ItemStack.field_190927_a) {
               if (mc.field_71439_g.func_184614_ca().func_77973_b() instanceof ItemSwitchBow
                     || mc.field_71439_g.func_184614_ca().func_77973_b() instanceof ItemSwitchCrossbow) {
                  ItemStack arrow = SwitchBowHelper.getSelectionArrow(mc.field_71439_g.func_184614_ca());
                  showArrowAndString(arrow, mc, event);
                  return;
               } else if (mc.field_71439_g.func_184592_cb() != ItemStack.field_190927_a
                     && (mc.field_71439_g.func_184592_cb().func_77973_b() instanceof ItemSwitchBow
                           || mc.field_71439_g.func_184592_cb().func_77973_b() instanceof ItemSwitchCrossbow)) {
                  ItemStack arrow = SwitchBowHelper.getSelectionArrow(mc.field_71439_g.func_184592_cb());
                  showArrowAndString(arrow, mc, event);
                  return;
               }
            }

         }
      }

   }

   private void showArrowAndString(ItemStack arrow, Minecraft mc, RenderGameOverlayEvent event) {
      int x = mc.field_195558_d.func_198107_o();
      int y = mc.field_195558_d.func_198087_p();
      // Nothing is drawn, and Cooldown and lastarrow stay as they are, when the selection is the
      // empty stack or the item made from Blocks.field_150350_a.
      if (arrow != ItemStack.field_190927_a && arrow.func_77973_b() != Item.func_150898_a(Blocks.field_150350_a)) {

         // A stored -99 is replaced by 50000, which calculatePos turns into half of the window
         // size, and the config is rewritten so the default is kept.
         if (SwitchBowConfig.arrowPicPosX.getData() == -99) {
            SwitchBowConfig.arrowPicPosX.setData(50000);
            WriteLoadConfig.rewriteConfigSwitchBow();
         }
         if (SwitchBowConfig.arrowPicPosY.getData() == -99) {
            SwitchBowConfig.arrowPicPosY.setData(50000);
            WriteLoadConfig.rewriteConfigSwitchBow();
         }
         mc.func_175599_af().func_175042_a(arrow,
               calculatePos(SwitchBowConfig.arrowPicPosX.getData(), x),
               calculatePos(SwitchBowConfig.arrowPicPosY.getData(), y));
         if (lastarrow != ItemStack.field_190927_a) {
            // Any change of arrow, as judged by ArrowItemStackEqual.containsArrow, restarts the
            // 120-call name display.
            if (!ArrowItemStackEqual.containsArrow(arrow, lastarrow)) {
               Cooldown = 120;
            }
         }
         if (Cooldown > 0) {
            if (SwitchBowConfig.arrowStringPosX.getData() == -99) {
               // By default the label sits 18 pixels right of the icon, turned back into the
               // 100000 scale. Example: x = 480 and an icon at 240 give (240 + 18) * 100000 / 480
               // = 53750, which calculatePos maps back to 258.
               SwitchBowConfig.arrowStringPosX.setData((calculatePos(SwitchBowConfig.arrowPicPosX.getData(), x)+18)*100000/x);
               WriteLoadConfig.rewriteConfigSwitchBow();
            }
            if (SwitchBowConfig.arrowStringPosY.getData() == -99 ) {
               // By default the label sits 4 pixels below the icon's top. Example: y = 270 and an
               // icon at 135 give 139 * 100000 / 270 = 51481, which maps back to 270 * 51481 /
               // 100000 = 138 after truncation.
               SwitchBowConfig.arrowStringPosY.setData((calculatePos(SwitchBowConfig.arrowPicPosY.getData(), y)+4)*100000/y);
               WriteLoadConfig.rewriteConfigSwitchBow();
            }
            Minecraft.func_71410_x().field_71466_p.func_211126_b(arrow.func_200301_q().getString(), calculatePos(SwitchBowConfig.arrowStringPosX.getData(), x),
                  calculatePos(SwitchBowConfig.arrowStringPosY.getData(), y), 0xFFFFFF);
         }
         // While the same arrow stays selected, Cooldown keeps falling below zero; only a change
         // of arrow raises it again.
         Cooldown--;
         lastarrow = arrow;
         return;
      }
   }

   /**
    * Turns a fraction scaled by 100000 into pixels with integer division, which truncates: a
    * factor of 50000 on a 481-pixel size gives 240.
    */
   private int calculatePos(int factor, int format) {
      return format * factor / 100000;
   }
}
