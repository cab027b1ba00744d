/*
 * Draws the item in slot 0 of a TileEntityPodest as a spinning model above the block, and draws
 * nothing when that slot returns the field_190927_a instance. First the GL state is set up, then
 * the model is positioned inside a pushed matrix. It is rendered with the GROUND camera transform,
 * and the matrix is popped before blend and rescale are switched back off.
 */
package de.Zaldalor.switchbow.renderer.tileentity;

import de.Zaldalor.switchbow.tileentity.TileEntityPodest;

import net.minecraft.client.Minecraft;
import com.mojang.blaze3d.platform.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ForgeHooksClient;

@OnlyIn(Dist.CLIENT)
public class RenderTileEntityPodest extends TileEntityRenderer<TileEntityPodest>
{

    @Override
    public void func_199341_a(TileEntityPodest tileEntityIn, double x, double y, double z, float partialTicks, int destroyStage)
    {
    	
        ItemStack stack = tileEntityIn.func_70301_a(0);
        
        if (stack != ItemStack.field_190927_a)
        {
            GlStateManager.enableRescaleNormal();
            GlStateManager.alphaFunc(516, 0.1F);
            GlStateManager.enableBlend();
            RenderHelper.func_74519_b();
            GlStateManager.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            GlStateManager.pushMatrix();
            // Centers the item on the block and lifts it 0.75 above the block's base.
            GlStateManager.translated(x + 0.5D, y + 0.75D, z + 0.5D);
            // The angle grows 4 degrees per world tick, with partialTicks smoothing between ticks,
            // so a full turn takes 90 ticks.
            GlStateManager.rotatef((tileEntityIn.func_145831_w().func_82737_E() + partialTicks) * 4.0F, 0.0F, 1.0F, 0.0F);
            IBakedModel model = Minecraft.func_71410_x().func_175599_af().func_184393_a(stack, tileEntityIn.func_145831_w(), null);
            // Applies the GROUND transform so the model uses its on-ground display settings.
            model=ForgeHooksClient.handleCameraTransforms(model, ItemCameraTransforms.TransformType.GROUND, false);
            Minecraft.func_71410_x().func_110434_K().func_110577_a(TextureMap.field_110575_b);
            Minecraft.func_71410_x().func_175599_af().func_180454_a(stack, model);
            GlStateManager.popMatrix();
            GlStateManager.disableRescaleNormal();
            GlStateManager.disableBlend();
        }
    }
}
