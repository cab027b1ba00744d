/*
 * Draws EntityArrowLuck through the stock RenderArrow, answering every entity with the
 * ResourceLocation given to the constructor.
 */
package de.Zaldalor.switchbow.renderer.arrow;

import de.Zaldalor.switchbow.entity.arrow.EntityArrowLuck;

import net.minecraft.client.renderer.entity.RenderArrow;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderArrowLuck extends RenderArrow<EntityArrowLuck>
{
	/**
	 * Static: each construction overwrites it for all instances, so the last location passed wins.
	 */
	public static ResourceLocation RES_ARROW;

	public RenderArrowLuck(RenderManager manager, ResourceLocation texture)
	{
		super(manager);
		RES_ARROW = texture;
	}

	@Override
	protected ResourceLocation func_110775_a(EntityArrowLuck entity)
	{
		return RES_ARROW;
	}
}
