package de.Zaldalor.switchbow.renderer.arrow;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Renderer of the split arrow: drawn like the other arrows, with the texture given at
 * construction.
 */
@OnlyIn(Dist.CLIENT)
public class RenderArrowSplit<T extends AbstractArrowEntity> extends RenderArrows<T> {

    public RenderArrowSplit(RenderManager manager, ResourceLocation texture) {
        super(manager, texture);
    }
}
