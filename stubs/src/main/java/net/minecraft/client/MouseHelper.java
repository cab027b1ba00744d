// Stand-in for Minecraft's net.minecraft.client.MouseHelper: the client's mouse handler; the stand-in has no real mouse.
package net.minecraft.client;

public class MouseHelper {
    private final Minecraft minecraft;

    public MouseHelper(Minecraft minecraftIn) {
        this.minecraft = minecraftIn;
    }
}
