// Stand-in for Minecraft's net.minecraft.client.gui.GuiButton (1.13 name): a clickable box with an id, position,
// size, label and enabled/visible/hovered state.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/**
 * A clickable box that picks its texture row from its enabled and hover state, and runs its action
 * on a left click inside it.
 */
public class GuiButton extends Gui {
    private static final ResourceLocation WIDGETS = new ResourceLocation("textures/gui/widgets.png");

    public int field_146120_f = 200;
    public int field_146121_g = 20;
    public int field_146128_h;
    public int field_146129_i;
    public String field_146126_j;
    public int field_146127_k;
    public boolean field_146124_l = true;
    public boolean field_146125_m = true;
    public boolean field_146123_n;

    public GuiButton(int buttonId, int x, int y, String buttonText) {
        this(buttonId, x, y, 200, 20, buttonText);
    }

    public GuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
        this.field_146127_k = buttonId;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146120_f = widthIn;
        this.field_146121_g = heightIn;
        this.field_146126_j = buttonText;
    }

    /** 0 when disabled, 2 when the mouse is over it, 1 otherwise. */
    protected int func_146114_a(boolean mouseOver) {
        if (!this.field_146124_l) {
            return 0;
        }
        return mouseOver ? 2 : 1;
    }

    public void func_194828_a(int mouseX, int mouseY, float partialTicks) {
        if (this.field_146125_m) {
            Minecraft mc = Minecraft.func_71410_x();
            mc.func_110434_K().func_110577_a(WIDGETS);
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            int i = this.func_146114_a(this.field_146123_n);
            // This stub draws the whole width in one blit, unlike Minecraft, which draws the two
            // ends of the 200-wide texture in halves.
            this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 46 + i * 20, this.field_146120_f, this.field_146121_g);
            // Hovered text keeps 0xE0E0E0 here, unlike Minecraft, which lightens it.
            mc.field_71466_p.func_211126_b(this.field_146126_j, this.field_146128_h + (this.field_146120_f - mc.field_71466_p.func_78256_a(this.field_146126_j)) / 2, this.field_146129_i + (this.field_146121_g - 8) / 2, this.field_146124_l ? 0xE0E0E0 : 0xA0A0A0);
        }
    }

    /** What the button does when clicked; buttons with a job override it. */
    public void func_194829_a(double mouseX, double mouseY) {
    }

    /** A left click inside an enabled, visible button runs func_194829_a and is consumed. */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button == 0 && this.field_146124_l && this.field_146125_m && mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g) {
            // No press sound plays here, unlike Minecraft.
            this.func_194829_a(mouseX, mouseY);
            return true;
        }
        return false;
    }
}
