/*
 * Draws EntityArrowBone through the stock RenderArrow, answering every entity with the
 * ResourceLocation given to the constructor.
 */
package de.Zaldalor.switchbow.renderer.arrow;

import de.Zaldalor.switchbow.entity.arrow.EntityArrowBone;

import net.minecraft.client.renderer.entity.RenderArrow;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderArrowBone extends RenderArrow<EntityArrowBone>
{
	/**
	 * Static: each construction overwrites it for all instances, so the last location passed wins.
	 */
	public static ResourceLocation RES_ARROW;

	public RenderArrowBone(RenderManager manager, ResourceLocation texture)
	{
		super(manager);
		RES_ARROW = texture;
	}

	@Override
	protected ResourceLocation func_110775_a(EntityArrowBone entity)
	{
		return RES_ARROW;
	}
}
