/*
 * Client-side base for textured particles that act as their own render type: before drawing it
 * binds a texture chosen by the subclass, and afterward it flushes the tessellator. Texture
 * coordinates always cover the full image.
 */
package de.Zaldalor.switchbow.particle;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.particle.TexturedParticle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public abstract class ParticleHelper extends TexturedParticle implements IParticleRenderType
{
	protected ParticleHelper(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	protected ParticleHelper(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
		super(world, x, y, z, motionX, motionY, motionZ);
	}

	/**
	 * Read in the begin step below, each time that step runs, to pick the texture bound for this
	 * particle.
	 */
	public abstract ResourceLocation getTexture();

	/**
	 * With the next three overrides, returns the fixed bounds 0, 1, 0, 1.
	 */
	@Override
	protected float func_217563_c(){
		return 0F;
	}

	@Override
	protected float func_217564_d(){
		return 1F;
	}

	@Override
	protected float func_217562_e(){
		return 0F;
	}

	@Override
	protected float func_217560_f(){
		return 1F;
	}
	@Override
	public IParticleRenderType func_217558_b(){
		// Returning itself makes each instance its own render type.
		return this;
	}
	@Override
	public void func_217600_a(BufferBuilder buffer, TextureManager textureManager){
		// Blending is turned on before the texture is bound, so transparent pixels mix with what
		// is behind them.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.depthMask(true);
		textureManager.func_110577_a(this.getTexture());
		buffer.func_181668_a(7, DefaultVertexFormats.field_181704_d);
	}
	@Override
	public void func_217599_a(Tessellator tess){
		// Draws the vertices buffered since the buffer was begun above.
		tess.func_78381_a();
	}
}
