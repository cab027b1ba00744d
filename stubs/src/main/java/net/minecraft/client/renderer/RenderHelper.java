// Stand-in for Minecraft's net.minecraft.client.renderer.RenderHelper: keeps whether item lighting is on.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static boolean standardItemLighting;

    public static void func_74519_b() {
        standardItemLighting = true;
    }
}
