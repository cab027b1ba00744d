// Stand-in for Minecraft's net.minecraft.client.gui.IngameGui: the in-game HUD, here only its spectator menu.
package net.minecraft.client.gui;

public class IngameGui {
    private final SpectatorGui spectatorGui = new SpectatorGui();

    public SpectatorGui func_175187_g() {
        return this.spectatorGui;
    }
}
