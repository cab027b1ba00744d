/*
 * Renders EntityLittleIronGolem with ModelLittleIronGolem and the iron_golem.png entity texture,
 * adding a side-to-side roll on top of the superclass rotations while the entity moves.
 */
package de.Zaldalor.switchbow.renderer.living;

import de.Zaldalor.switchbow.entity.living.EntityLittleIronGolem;

import com.mojang.blaze3d.platform.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderLittleIronGolem extends RenderLiving<EntityLittleIronGolem> {
	private static final ResourceLocation IRON_GOLEM_TEXTURES = new ResourceLocation("textures/entity/iron_golem.png");

	public RenderLittleIronGolem(RenderManager renderManagerIn) {
		super(renderManagerIn, new ModelLittleIronGolem(), 0.5F);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityLittleIronGolem entity) {
		return IRON_GOLEM_TEXTURES;
	}

	@Override
	protected void func_77043_a(EntityLittleIronGolem entityLiving, float limbSwing, float limbSwingAmount, float partialTicks) {
		super.func_77043_a(entityLiving, limbSwing, limbSwingAmount, partialTicks);
		if ((double) entityLiving.field_70721_aZ >= 0.01D) {
			float f1 = entityLiving.field_184619_aG - entityLiving.field_70721_aZ * (1.0F - partialTicks) + 6.0F;
			// f2 is a triangle wave with period 13 in f1, ranging from -1 to 1 for non-negative
			// f1. f1 = 0 gives 1 and f1 = 6.5 gives -1, so the roll about the z axis swings up to
			// 6.5 degrees either way.
			float f2 = (Math.abs(f1 % 13.0F - 6.5F) - 3.25F) / 3.25F;
			GlStateManager.rotatef(6.5F * f2, 0.0F, 0.0F, 1.0F);
		}

	}
}
