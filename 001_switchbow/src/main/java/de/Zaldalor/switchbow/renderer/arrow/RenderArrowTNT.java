/*
 * Draws EntityArrowTNT through the stock RenderArrow, answering every entity with the
 * ResourceLocation given to the constructor.
 */
package de.Zaldalor.switchbow.renderer.arrow;

import de.Zaldalor.switchbow.entity.arrow.EntityArrowTNT;

import net.minecraft.client.renderer.entity.RenderArrow;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderArrowTNT extends RenderArrow<EntityArrowTNT>
{
	/**
	 * Static: each construction overwrites it for all instances, so the last location passed wins.
	 */
	public static ResourceLocation RES_ARROW;

	public RenderArrowTNT(RenderManager manager, ResourceLocation texture)
	{
		super(manager);
		RES_ARROW = texture;
	}

	@Override
	protected ResourceLocation func_110775_a(EntityArrowTNT entity)
	{
		return RES_ARROW;
	}
}
