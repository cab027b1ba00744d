// Stand-in for Minecraft's net.minecraft.client.gui.inventory.GuiContainer (1.13 name): a screen over a container,
// centred panel of xSize by ySize, background then buttons then foreground.
package net.minecraft.client.gui.inventory;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.container.Container;

public abstract class GuiContainer extends GuiScreen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    public final Container field_147002_h;
    protected int field_147003_i;
    protected int field_147009_r;

    public GuiContainer(Container inventorySlotsIn) {
        this.field_147002_h = inventorySlotsIn;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2;
        this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        GlStateManager.pushMatrix();
        GlStateManager.translatef((float) this.field_147003_i, (float) this.field_147009_r, 0.0F);
        this.func_146979_b(mouseX, mouseY);
        GlStateManager.popMatrix();
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /** The labels over the panel; a screen with labels overrides it. */
    protected void func_146979_b(int mouseX, int mouseY) {
    }
}
