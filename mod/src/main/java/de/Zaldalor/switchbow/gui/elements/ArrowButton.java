/*
 * A client-side GUI button that draws a small sprite cut from the mod's arrow texture instead of
 * the standard button art. The short texture constructor fixes the size at 9 by 7 pixels and
 * delegates to the full one, which sets ID, position, size and texture origin and marks the button
 * enabled and visible. Rendering tests whether the mouse is over the button and uses the result of
 * func_146114_a to pick the sprite row.
 */
package de.Zaldalor.switchbow.gui.elements;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import com.mojang.blaze3d.platform.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ArrowButton extends GuiButton{

	
	/**
	 * This constructor leaves TexturePosX and TexturePosY at 0, so drawing samples from the
	 * texture's top-left corner.
	 */
	public ArrowButton(int buttonId, int x, int y, String buttonText) {
		super(buttonId, x, y, buttonText);
	}

	
    private ResourceLocation BUTTON_TEXTURES = new ResourceLocation("switchbow:textures/gui/container/element/arrow.png");

	private int TexturePosX;
    private int TexturePosY;

	
	public ArrowButton(int buttonId, int x, int y,int TexturPosX, int TexturPosY) {
		this(buttonId,x,y, 9, 7, TexturPosX, TexturPosY);
	}

	
    public ArrowButton(int buttonId, int x, int y, int widthIn, int heightIn, int TexturPosX, int TexturPosY) {
		super(buttonId, x, y, "");
        this.field_146124_l = true;
        this.field_146125_m = true;
        this.field_146127_k = buttonId;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146120_f = widthIn;
        this.field_146121_g = heightIn;
        this.TexturePosX = TexturPosX;
        this.TexturePosY = TexturPosY;
    }

	public void func_194828_a(int mouseX, int mouseY, float partialTicks)
    {
        if (this.field_146125_m)
        {
            Minecraft mc = Minecraft.func_71410_x();
            mc.func_110434_K().func_110577_a(BUTTON_TEXTURES);
            GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            // The hover test uses a half-open box: with x 10 and width 9, mouse x 18 counts as
            // inside and 19 does not.
            this.field_146123_n =  mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            // Sprite rows are 7 pixels apart; a result of 2 from func_146114_a gives i = 1 and
            // samples TexturePosY + 7, while a result of 1 samples the base row.
            int i = this.func_146114_a(this.field_146123_n)-1;

            GlStateManager.enableBlend();
            GlStateManager.blendFuncSeparate(
            		GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
            		GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            GlStateManager.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA,
            									GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);

            this.func_73729_b(this.field_146128_h, this.field_146129_i, TexturePosX, TexturePosY + i * 7, this.field_146120_f, this.field_146121_g);
            
        }
    }
}
