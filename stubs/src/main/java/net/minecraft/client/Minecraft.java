// Stand-in for Minecraft's net.minecraft.client.Minecraft: the client singleton holding the player, world, settings,
// window, mouse, font, textures, item renderer, particles, HUD and the open screen.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.IngameGui;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;

public class Minecraft {
    private static Minecraft instance;

    public ClientPlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    public final GameSettings field_71474_y = new GameSettings();
    public final MainWindow field_195558_d;
    public final MouseHelper field_71417_B;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final ParticleManager field_71452_i = new ParticleManager();
    public final IngameGui field_71456_v = new IngameGui();
    @Nullable
    public GuiScreen field_71462_r;
    private final TextureManager textureManager = new TextureManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final RenderManager renderManager = new RenderManager(this.textureManager);

    /** The new client becomes the one func_71410_x returns. */
    public Minecraft(MainWindow window) {
        this.field_195558_d = window;
        this.field_71417_B = new MouseHelper(this);
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public TextureManager func_110434_K() {
        return this.textureManager;
    }

    public ItemRenderer func_175599_af() {
        return this.itemRenderer;
    }

    public RenderManager func_175598_ae() {
        return this.renderManager;
    }

    /** Opens the screen at the window's scaled size (its buttons are made then), or closes it with null. */
    public void func_147108_a(@Nullable GuiScreen guiScreenIn) {
        this.field_71462_r = guiScreenIn;
        if (guiScreenIn != null) {
            guiScreenIn.func_146280_a(this, this.field_195558_d.func_198107_o(), this.field_195558_d.func_198087_p());
        }
    }
}
