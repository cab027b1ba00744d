// Stand-in for Minecraft's net.minecraft.client.gui.SpectatorGui: the spectator hotbar menu, open or closed, with a
// selected slot the mouse wheel moves.
package net.minecraft.client.gui;

public class SpectatorGui {
    public boolean menuActive;
    public int selectedSlot;

    public boolean func_175262_a() {
        return this.menuActive;
    }

    /** Moves the selection by whole steps, wrapping round the 9 slots. */
    public void func_195621_a(double amount) {
        this.selectedSlot = Math.floorMod(this.selectedSlot + (int) amount, 9);
    }
}
