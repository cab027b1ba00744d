/*
 * Draws arrow entities of type T with the texture passed to the constructor; func_110775_a returns
 * that same texture for every entity, so each renderer instance stands for one arrow look.
 */
package de.Zaldalor.switchbow.renderer.arrow;

import net.minecraft.client.renderer.entity.RenderArrow;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderArrows<T extends AbstractArrowEntity> extends RenderArrow<T> {
	private ResourceLocation RES_ARROW;

	public RenderArrows(RenderManager manager, ResourceLocation texture) {
		super(manager);
		this.RES_ARROW = texture;
	}

	@Override
	protected ResourceLocation func_110775_a(T entity) {
		return this.RES_ARROW;
	}
}
