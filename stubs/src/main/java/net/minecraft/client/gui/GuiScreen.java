// Stand-in for Minecraft's net.minecraft.client.gui.GuiScreen (1.13 name): a screen with its size, font, buttons and
// the init/render calls made on it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    public FontRenderer field_146289_q;
    public final List<GuiButton> field_146292_n = new ArrayList<>();

    public int initCount;
    public int renderCount;
    public float lastPartialTicks;

    /** Opens the screen at a size: buttons are cleared and func_73866_w_ adds them again. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        this.func_73866_w_();
    }

    public void func_73866_w_() {
        this.initCount++;
    }

    protected <T extends GuiButton> T func_189646_b(T button) {
        this.field_146292_n.add(button);
        return button;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.renderCount++;
        this.lastPartialTicks = partialTicks;
        for (GuiButton button : this.field_146292_n) {
            button.func_194828_a(mouseX, mouseY, partialTicks);
        }
    }

    public boolean func_73868_f() {
        return true;
    }

    /** Runs the click action of a text component; the stand-in's components carry none. */
    public boolean func_175276_a(ITextComponent component) {
        return false;
    }

    /** The first button that takes the click consumes it. */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (GuiButton guiButton : new ArrayList<>(this.field_146292_n)) {
            if (guiButton.mouseClicked(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    /** Buttons take no scroll, so a plain screen leaves it to the game. */
    public boolean mouseScrolled(double delta) {
        return false;
    }
}
