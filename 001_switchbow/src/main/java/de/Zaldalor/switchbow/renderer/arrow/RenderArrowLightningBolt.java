/*
 * Draws EntityArrowLightningBolt through the stock RenderArrow, answering every entity with the
 * ResourceLocation given to the constructor.
 */
package de.Zaldalor.switchbow.renderer.arrow;

import de.Zaldalor.switchbow.entity.arrow.EntityArrowLightningBolt;

import net.minecraft.client.renderer.entity.RenderArrow;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderArrowLightningBolt extends RenderArrow<EntityArrowLightningBolt>
{
	/**
	 * Static: each construction overwrites it for all instances, so the last location passed wins.
	 */
	public static ResourceLocation RES_ARROW;

	public RenderArrowLightningBolt(RenderManager manager, ResourceLocation texture)
	{
		super(manager);
		RES_ARROW = texture;
	}

	@Override
	protected ResourceLocation func_110775_a(EntityArrowLightningBolt entity)
	{
		return RES_ARROW;
	}
}
