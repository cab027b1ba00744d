// Stand-in for Minecraft's net.minecraft.client.MainWindow: the game window's handle and its scaled size, no real window.
package net.minecraft.client;

public class MainWindow {
    private final long handle;
    private final int framebufferWidth;
    private final int framebufferHeight;
    private final double guiScaleFactor;

    /**
     * handle is the GLFW window handle, 0 when the host opened no real window. The scaled size is
     * the pixel size divided by guiScaleFactor, rounded up.
     */
    public MainWindow(long handle, int width, int height, double guiScaleFactor) {
        this.handle = handle;
        this.framebufferWidth = width;
        this.framebufferHeight = height;
        this.guiScaleFactor = guiScaleFactor;
    }

    public long func_198092_i() {
        return this.handle;
    }

    public int func_198107_o() {
        return (int) Math.ceil(this.framebufferWidth / this.guiScaleFactor);
    }

    public int func_198087_p() {
        return (int) Math.ceil(this.framebufferHeight / this.guiScaleFactor);
    }
}
