// Stand-in for Minecraft's net.minecraft.client.gui.Gui (1.13 name): the blit helper of screens and buttons; it draws
// nothing and keeps the last blit asked of it.
package net.minecraft.client.gui;

public class Gui {
    /** The last func_73729_b call: {x, y, textureX, textureY, width, height}. */
    public int[] lastBlit;

    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
        this.lastBlit = new int[] {x, y, textureX, textureY, width, height};
    }
}
