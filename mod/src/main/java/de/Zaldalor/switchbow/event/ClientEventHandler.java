/*
 * Draws client-side extras for the mod's bow and crossbow: a zoom that narrows the field of view
 * as the draw progresses, hiding the idle hand while the other hand draws, and a scope overlay, a
 * full-screen love overlay and the selected arrow with its name, all drawn after the experience
 * bar. onRenderGameOverlay decides each frame which of these apply and hands the selected arrow to
 * showArrowAndString. showArrowAndString places the arrow through calculatePos from config values
 * stored as fractions of the screen. Cooldown and lastarrow persist between frames so the arrow
 * name stays visible for a while after the selection changes.
 */
package de.Zaldalor.switchbow.event;

import com.mojang.blaze3d.platform.GlStateManager;

import de.Zaldalor.switchbow.Config.SwitchBowConfig;
import de.Zaldalor.switchbow.Config.WriteLoadConfig;
import de.Zaldalor.switchbow.EffectInit;
import de.Zaldalor.switchbow.EnchantInit;
import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.helper.ArrowItemStackEqual;
import de.Zaldalor.switchbow.helper.SwitchBowHelper;
import de.Zaldalor.switchbow.item.ItemSwitchBow;
import de.Zaldalor.switchbow.item.ItemSwitchCrossbow;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class ClientEventHandler {

    private static final ResourceLocation Love_Texture = new ResourceLocation(Initial.MODID, "textures/gui/overlay/love.png");
    private static final ResourceLocation Scope_Texture = new ResourceLocation(Initial.MODID, "textures/gui/overlay/scope.png");
    /**
     * Number of arrow draws in which the name is still shown; it starts at 120 so the first arrow
     * is named, is reset to 120 when the arrow changes, and counts down once per arrow draw.
     */
    private int Cooldown = 120;
    /**
     * Arrow drawn on the previous call, compared with the current one to detect a change of
     * selection.
     */
    ItemStack lastarrow = ItemStack.field_190927_a;
    /**
     * Margin in pixels kept at both ends of the screen's shorter side when sizing the scope.
     */
    private double min = 35;

    @SubscribeEvent
    public void onUpdateFOV(FOVUpdateEvent event) {
        // Without a switch weapon in use, nothing is set, so other field-of-view changes are left
        // as they are.
        float fov = 1.0F;
        if (event.getEntity().func_184605_cv() > 0 && event.getEntity().func_184607_cu().func_77973_b() == ItemInit.SwitchCrossbow) {
            PlayerEntity entityIn = event.getEntity();
            ItemStack stack = event.getEntity().func_184607_cu();
            // Ticks spent drawing, divided by 20; e.g. 10 ticks give 0.5, squared to 0.25, so fov
            // becomes 1 - 0.25 * 0.15 = 0.9625, and from 20 ticks on it stays at 0.85.
            float progress = (float) (stack.func_77988_m() - entityIn.func_184605_cv()) / 20.0F;
            if (progress > 1.0F) {
                progress = 1.0F;
            } else {
                progress = progress * progress;
            }

            fov *= 1.0F - progress * 0.15F;

            event.setNewfov(fov);
        }
        if (event.getEntity().func_184605_cv() > 0 && event.getEntity().func_184607_cu().func_77973_b() == ItemInit.SwitchBow) {

            PlayerEntity entityIn = event.getEntity();
            ItemStack stack = event.getEntity().func_184607_cu();
            // Same curve as the crossbow, but the elapsed ticks are scaled by the bow's pull
            // speed, so a faster bow reaches the 0.85 limit sooner.
            float progress = (float) (stack.func_77988_m() - entityIn.func_184605_cv()) * ItemSwitchBow.getPullSpeed(stack) / 20.0F;
            if (progress > 1.0F) {
                progress = 1.0F;
            } else {
                progress = progress * progress;
            }

            fov *= 1.0F - progress * 0.15F;

            event.setNewfov(fov);
        }
    }

    @SubscribeEvent
    public void RenderSpecificHand(RenderSpecificHandEvent event) {
        Minecraft mc = Minecraft.func_71410_x();

        Item activeItem = null;
        // activeItem stays null when nothing is in use, and null fails both instanceof checks
        // below.
        if (mc.field_71439_g.func_184587_cr()) activeItem = mc.field_71439_g.func_184607_cu().func_77973_b();
        if (mc.field_71439_g.func_184600_cs() == Hand.MAIN_HAND && mc.field_71439_g.func_184605_cv() > 0 && (activeItem instanceof ItemSwitchCrossbow || activeItem instanceof ItemSwitchBow)) {
            if (event.getHand() == Hand.OFF_HAND) {
                event.setCanceled(true);

            }
        } else if (mc.field_71439_g.func_184600_cs() == Hand.OFF_HAND && mc.field_71439_g.func_184605_cv() > 0 && (activeItem instanceof ItemSwitchCrossbow || activeItem instanceof ItemSwitchBow) && event.getHand() == Hand.MAIN_HAND)
            event.setCanceled(true);
    }

    @SubscribeEvent
    public void onRenderGameOverlay(RenderGameOverlayEvent event) {
        // Only the non-cancelable experience-bar event passes, so everything below is drawn once
        // per frame, after that bar.
        if (event.isCancelable() || event.getType() != RenderGameOverlayEvent.ElementType.EXPERIENCE) {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();

        // Overlays are drawn only in first-person view (setting 0).
        if (mc.field_71474_y.field_74320_O != 0)
            return;

        // The scope needs a bow-type item in use, the config option switched on and the scope
        // enchantment on that item.
        if (mc.field_71439_g.func_184605_cv() > 0 && mc.field_71439_g.func_184607_cu().func_77973_b() instanceof BowItem && SwitchBowConfig.showScope.getBool() && EnchantmentHelper.func_77506_a(EnchantInit.ActivScope, mc.field_71439_g.func_184607_cu()) > 0) {
            // x is the width plus one. The scope is a square that fills the shorter side minus min
            // at each end and is centred on the longer side; e.g. x 855 and y 480 give sizeY 410,
            // offsetY 35 and offsetX (855 - 410) / 2 = 222.5.
            double x = mc.field_195558_d.func_198107_o() + 1;
            double y = mc.field_195558_d.func_198087_p();
            double offsetY;
            double offsetX;
            double sizeY;
            double sizeX;
            if (x > y || x == y) {
                offsetY = min;
                sizeY = y - offsetY * 2;
                sizeX = sizeY;
                offsetX = (x - sizeX) / 2;
            } else {
                offsetX = min;
                sizeX = x - offsetX * 2;
                sizeY = sizeX;
                offsetY = (y - sizeY) / 2;
            }
            // Depth testing and depth writes are off so the quad covers the scene, and blending
            // uses the texture's alpha; the depth and alpha state is switched back after drawing.
            GlStateManager.disableDepthTest();
            GlStateManager.depthMask(false);
            GlStateManager.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.disableAlphaTest();
            mc.func_110434_K().func_110577_a(Scope_Texture);
            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder vertexbuffer = tessellator.func_178180_c();
            // The corners go bottom-left, bottom-right, top-right, top-left with matching texture
            // coordinates, so the whole texture maps onto the square at depth -90.
            vertexbuffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
            vertexbuffer.func_181662_b(offsetX, offsetY + sizeY, -90.0D).func_187315_a(0.0D, 1.0D).func_181675_d();
            vertexbuffer.func_181662_b(offsetX + sizeX, offsetY + sizeY, -90.0D).func_187315_a(1.0D, 1.0D).func_181675_d();
            vertexbuffer.func_181662_b(offsetX + sizeX, offsetY, -90.0D).func_187315_a(1.0D, 0.0D).func_181675_d();
            vertexbuffer.func_181662_b(offsetX, offsetY, -90.0D).func_187315_a(0.0D, 0.0D).func_181675_d();
            tessellator.func_78381_a();
            GlStateManager.depthMask(true);
            GlStateManager.enableDepthTest();
            GlStateManager.enableAlphaTest();
            GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        }
        if (mc.field_71439_g.func_70644_a(EffectInit.EffectLove)) {

            GlStateManager.disableDepthTest();
            // Same drawing as the scope but across the whole screen; the alpha function is changed
            // for this draw and set back to 516 with 0.1 afterwards.
            GlStateManager.alphaFunc(519, 1.0F);
            GlStateManager.depthMask(false);
            GlStateManager.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.disableAlphaTest();
            mc.func_110434_K().func_110577_a(Love_Texture);
            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder vertexbuffer = tessellator.func_178180_c();
            vertexbuffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
            vertexbuffer.func_181662_b(0.0D, mc.field_195558_d.func_198087_p(), -90.0D).func_187315_a(0.0D, 1.0D).func_181675_d();
            vertexbuffer.func_181662_b(mc.field_195558_d.func_198107_o(), mc.field_195558_d.func_198087_p(), -90.0D).func_187315_a(1.0D, 1.0D).func_181675_d();
            vertexbuffer.func_181662_b(mc.field_195558_d.func_198107_o(), 0.0D, -90.0D).func_187315_a(1.0D, 0.0D).func_181675_d();
            vertexbuffer.func_181662_b(0.0D, 0.0D, -90.0D).func_187315_a(0.0D, 0.0D).func_181675_d();
            tessellator.func_78381_a();
            GlStateManager.depthMask(true);
            GlStateManager.enableDepthTest();
            GlStateManager.enableAlphaTest();
            GlStateManager.alphaFunc(516, 0.1F);
            GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        }
        // The main hand is checked first, and the off hand only when the main hand holds no switch
        // weapon, an empty main hand included.
        if (mc.field_71439_g.func_184614_ca() != ItemStack.field_190927_a || mc.field_71439_g.func_184592_cb() != ItemStack.field_190927_a) {
            if ((mc.field_71439_g.func_184614_ca().func_77973_b() instanceof ItemSwitchBow || mc.field_71439_g.func_184614_ca().func_77973_b() instanceof ItemSwitchCrossbow)) {
                ItemStack arrow = SwitchBowHelper.getSelectionArrow(mc.field_71439_g.func_184614_ca());
                showArrowAndString(arrow, mc, event);
                // Returning after the first match means at most one weapon's arrow is shown per
                // frame.
                return;
            } else if (mc.field_71439_g.func_184592_cb() != ItemStack.field_190927_a && (mc.field_71439_g.func_184592_cb().func_77973_b() instanceof ItemSwitchBow || mc.field_71439_g.func_184592_cb().func_77973_b() instanceof ItemSwitchCrossbow)) {
                ItemStack arrow = SwitchBowHelper.getSelectionArrow(mc.field_71439_g.func_184592_cb());
                showArrowAndString(arrow, mc, event);
                return;
            }
        }

    }

    /**
     * Draws the given arrow at its configured position and, while Cooldown is positive, its name
     * beside it. For an empty stack or an air item nothing happens, so Cooldown and lastarrow stay
     * unchanged.
     */
    private void showArrowAndString(ItemStack arrow, Minecraft mc, RenderGameOverlayEvent event) {
        int x = mc.field_195558_d.func_198107_o();
        int y = mc.field_195558_d.func_198087_p();

        if (arrow != ItemStack.field_190927_a && arrow.func_77973_b() != Item.func_150898_a(Blocks.field_150350_a)) {
            // -99 marks an unset position: it becomes 50000, the screen centre, and the config
            // file is rewritten so the value persists.
            if (SwitchBowConfig.arrowPicPosX.getInteger() == -99) {
                SwitchBowConfig.arrowPicPosX.setInteger(50000);
                WriteLoadConfig.rewriteConfigSwitchBow();
            }
            if (SwitchBowConfig.arrowPicPosY.getInteger() == -99) {
                SwitchBowConfig.arrowPicPosY.setInteger(50000);
                WriteLoadConfig.rewriteConfigSwitchBow();
            }
            mc.func_175599_af().func_175042_a(arrow, this.calculatePos(SwitchBowConfig.arrowPicPosX.getInteger(), x), this.calculatePos(SwitchBowConfig.arrowPicPosY.getInteger(), y));
            // A change is noticed only against a stored non-empty arrow; it restarts the 120-draw
            // name display.
            if (lastarrow != ItemStack.field_190927_a && !ArrowItemStackEqual.containsArrow(arrow, lastarrow)) {
                Cooldown = 120;
            }
            if (Cooldown > 0) {
                if (SwitchBowConfig.arrowStringPosX.getInteger() == -99) {
                    // An unset name position is derived from the drawn picture, 18 pixels right
                    // and 4 down, and converted back to 1/100000 units; e.g. width 427 with the
                    // picture at 50000 puts the picture at 213, giving (213 + 18) * 100000 / 427 =
                    // 54098, which calculatePos turns back into 230.
                    SwitchBowConfig.arrowStringPosX.setInteger((calculatePos(SwitchBowConfig.arrowPicPosX.getInteger(), x) + 18) * 100000 / x);
                    WriteLoadConfig.rewriteConfigSwitchBow();
                }
                if (SwitchBowConfig.arrowStringPosY.getInteger() == -99) {
                    SwitchBowConfig.arrowStringPosY.setInteger((calculatePos(SwitchBowConfig.arrowPicPosY.getInteger(), y) + 4) * 100000 / y);
                    WriteLoadConfig.rewriteConfigSwitchBow();
                }

                Minecraft.func_71410_x().field_71466_p.func_211126_b(arrow.func_200301_q().getString(), this.calculatePos(SwitchBowConfig.arrowStringPosX.getInteger(), x), this.calculatePos(SwitchBowConfig.arrowStringPosY.getInteger(), y), 0xFFFFFF);

            }
            // Counts down on every call, going below zero too, until a change of selection resets
            // it.
            Cooldown--;
            lastarrow = arrow;
        }
    }

    // factor is a position in 1/100000 of the screen dimension
    private int calculatePos(int factor, int format) {
        // Multiplies before dividing so integer division does not lose the fraction; e.g. factor
        // 50000 on a dimension of 480 gives 240.
        return (format * factor) / 100000;
    }
}
