/*
 * Draws a small clickable button from a region of a texture sheet instead of standard button art.
 * The constructors store the sheet, the region's top-left corner and the size, and the draw method
 * picks a row of that sheet from the hover state and draws it with alpha blending while the button
 * is visible.
 */
package de.Zaldalor.switchbow.gui.elements;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ArrowButton extends GuiButton {
    public ArrowButton(int buttonId, int x, int y, String buttonText) {
	super(buttonId, x, y, buttonText);
    }

    private ResourceLocation BUTTON_TEXTURES = new ResourceLocation("textures/gui/widgets.png");
    private int TexturePosX;

    private int TexturePosY;

    public ArrowButton(int buttonId, int x, int y, int TexturPosX, int TexturPosY, ResourceLocation texture) {
	// Defaults to 9 by 7, so each state row is as tall as the 7-pixel step used when drawing.
	this(buttonId, x, y, 9, 7, TexturPosX, TexturPosY, texture);
    }

    public ArrowButton(int buttonId, int x, int y, int widthIn, int heightIn, int TexturPosX, int TexturPosY, ResourceLocation texture) {
	super(buttonId, x, y, "");

	this.field_146120_f = 9;
	this.field_146121_g = 7;
	this.field_146124_l = true;
	this.field_146125_m = true;
	this.field_146127_k = buttonId;
	this.field_146128_h = x;
	this.field_146129_i = y;
	this.field_146120_f = widthIn;
	this.field_146121_g = heightIn;
	TexturePosX = TexturPosX;
	TexturePosY = TexturPosY;
	this.BUTTON_TEXTURES = texture;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
	if (this.field_146125_m) {
	    FontRenderer fontrenderer = mc.field_71466_p;
	    mc.func_110434_K().func_110577_a(this.BUTTON_TEXTURES);
	    GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
	    // The box is half-open: with x 10 and width 9, mouseX 18 counts as over the button and 19
	    // does not.
	    this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
	    int hoverState = this.func_146114_a(this.field_146123_n) - 1;
	    GlStateManager.func_179147_l();
	    GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
	    GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
	    // The source row shifts by 7 per state: if the hover state from func_146114_a is 2, the
	    // row starts at TexturePosY + 7; if it is 1, at TexturePosY itself.
	    this.func_73729_b(this.field_146128_h, this.field_146129_i, TexturePosX, TexturePosY + hoverState * 7, this.field_146120_f, this.field_146121_g);
	    this.func_146119_b(mc, mouseX, mouseY);
	    int textColour = 14737632;

	    if (this.packedFGColour != 0) {
		textColour = this.packedFGColour;
	    } else if (!this.field_146124_l) {
		textColour = 10526880;
	    } else if (this.field_146123_n) {
		textColour = 16777120;
	    }

	}
    }

}
