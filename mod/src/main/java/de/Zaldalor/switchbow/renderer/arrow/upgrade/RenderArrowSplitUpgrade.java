package de.Zaldalor.switchbow.renderer.arrow.upgrade;

import de.Zaldalor.switchbow.renderer.arrow.RenderArrowSplit;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Renderer of the upgraded split arrow: drawn as the split arrow, with the texture given at
 * construction.
 */
@OnlyIn(Dist.CLIENT)
public class RenderArrowSplitUpgrade<T extends AbstractArrowEntity> extends RenderArrowSplit<T> {

    public RenderArrowSplitUpgrade(RenderManager manager, ResourceLocation texture) {
        super(manager, texture);
    }
}
