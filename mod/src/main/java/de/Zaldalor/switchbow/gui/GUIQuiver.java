/*
 * Client-only container screen for a quiver item. The public constructor wraps the player and the
 * stack in a ContainerQuiver with one row of slots, and the protected constructor sizes the panel
 * from the row count. On each frame, the background step draws the texture centred on the screen
 * and the foreground step draws the translated title.
 */
package de.Zaldalor.switchbow.gui;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Screen of the quiver held by the player: the quiver texture with the quiver's name on top.
 */
@OnlyIn(Dist.CLIENT)
public class GUIQuiver extends GuiContainer {
    private static final ResourceLocation QUIVER_GUI_TEXTURES = new ResourceLocation("switchbow", "textures/gui/container/quiver.png");
    private final ResourceLocation texture;
    /**
     * A translation key, not display text; func_146979_b resolves it on every draw.
     */
    private final String title;

    public GUIQuiver(PlayerEntity player, ItemStack quiver) {
        this(new ContainerQuiver(player, quiver), 1, QUIVER_GUI_TEXTURES, "item.switchbow.quiver");
    }

    /**
     * The panel is 176 wide and, as a chest, 114 plus 18 per row of quiver slots high.
     */
    protected GUIQuiver(ContainerQuiver container, int rows, ResourceLocation texture, String title) {
        super(container);
        this.texture = texture;
        this.title = title;
        this.field_146999_f = 176;
        // With the one row the public constructor passes, the height is 114 + 18 = 132.
        this.field_147000_g = 114 + rows * 18;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        String s = new TranslationTextComponent(this.title).getString();
        this.field_146289_q.func_211126_b(s, 8.0F, 6.0F, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Resets the colour to opaque white so the bound texture is drawn untinted.
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(this.texture);
        // Centring offsets: a screen 400 wide gives i = (400 - 176) / 2 = 112, and j is found the
        // same way from the height.
        int i = (this.field_146294_l - this.field_146999_f) / 2;
        int j = (this.field_146295_m - this.field_147000_g) / 2;
        this.func_73729_b(i, j, 0, 0, this.field_146999_f, this.field_147000_g);
    }
}
