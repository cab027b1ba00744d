package de.Zaldalor.switchbow.gui;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Screen of the magic quiver: two rows of quiver slots and a texture of its own.
 */
@OnlyIn(Dist.CLIENT)
public class GUIMagicQuiver extends GUIQuiver {
    private static final ResourceLocation MAGICQUIVER_GUI_TEXTURES = new ResourceLocation("switchbow", "textures/gui/container/magicquiver.png");

    public GUIMagicQuiver(PlayerEntity player, ItemStack quiver) {
        super(new ContainerMagicQuiver(player, quiver), 2, MAGICQUIVER_GUI_TEXTURES, "item.switchbow.magicquiver");
    }
}
