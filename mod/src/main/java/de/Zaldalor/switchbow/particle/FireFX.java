/*
 * Client-only particle that circles a fixed point: each tick it places itself at angle Winkel
 * times 8 degrees on a radius-1 circle around EntityPosx and EntityPosz, advances Winkel by one
 * and lowers its height by 0.05. The constructor seeds speed, jitter, size and lifetime. The
 * render override shrinks the particle as it ages, and the brightness override raises one packed
 * light channel as it ages. Factory always builds one centred on x 0, z 0 with Winkel 0.
 */
package de.Zaldalor.switchbow.particle;

import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FireFX extends Particle {
    /**
     * Step count along the circle; at 8 degrees per step, 45 steps make one full turn.
     */
    private int Winkel = 0;
    private double Radius = 1D;
    private float flameScale;
    private double EntityPosx;
    private double EntityPosz;

    public FireFX(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, double EntityPosx, double EntityPosz, int Winkel)
    {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        // Keeps one hundredth of the value the superclass set and adds the given speed.
        this.field_187129_i = this.field_187129_i * 0.009999999776482582D + xSpeedIn;
        this.field_187130_j = this.field_187130_j * 0.009999999776482582D + ySpeedIn;
        this.field_187131_k = this.field_187131_k * 0.009999999776482582D + zSpeedIn;
        // Jitters the start by (nextFloat - nextFloat) * 0.05, a value between -0.05 and 0.05 on
        // each axis.
        this.field_187126_f += (double)((this.field_187136_p.nextFloat() - this.field_187136_p.nextFloat()) * 0.05F);
        this.field_187127_g += (double)((this.field_187136_p.nextFloat() - this.field_187136_p.nextFloat()) * 0.05F);
        this.field_187128_h += (double)((this.field_187136_p.nextFloat() - this.field_187136_p.nextFloat()) * 0.05F);
        // Captured here because render overwrites field_70544_f on every frame, so the shrinking
        // stays relative to this start size.
        this.flameScale = this.field_70544_f + 0.5F;
        this.field_70551_j = 1.0F;
        this.field_70553_i = 1.0F;
        this.field_70552_h = 1.0F;
        this.field_70547_e = 100;

        this.func_70536_a(48);

        this.EntityPosx = EntityPosx;
        this.EntityPosz = EntityPosz;
        this.Winkel = Winkel;
    }

    @Override
    public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
    {
        // Fraction of field_70547_e elapsed, with partialTicks smoothing between ticks; at f 0.5
        // the size is flameScale * 0.875, and at f 1 it is half of flameScale.
        float f = ((float)this.field_70546_d + partialTicks) / (float)this.field_70547_e;
        this.field_70544_f = this.flameScale * (1.0F - f * f * 0.5F);
        super.func_180434_a(buffer, entityIn, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
    }

    @Override
    public int func_189214_a(float partialTick)
    {
        float f = ((float)this.field_70546_d + partialTick) / (float)this.field_70547_e;
        // Clamped so a particle past its lifetime does not push the channel beyond the full step.
        f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
        int i = super.func_189214_a(partialTick);
        // j is the low byte and k the byte at bits 16 to 23 of the packed value; only j is raised,
        // by f * 240 and capped at 240, so at f 0.5 it gains 120.
        int j = i & 255;
        int k = i >> 16 & 255;
        j = j + (int)(f * 15.0F * 16.0F);

        if (j > 240)
        {
            j = 240;
        }

        return j | k << 16;
    }

    @Override
    public void func_189213_a()
    {
        super.func_189213_a();

        // Removal is requested here, but the position update below still runs on this tick.
        if (this.field_70546_d >= this.field_70547_e)
        {
            this.func_187112_i();
        }

        double x = 0D;
        double z = 0D;

        double Wirkungswinkel = (Math.PI / 180D) * 8D;

        // Only x and z follow the circle; the y passed below is the current field_187127_g less
        // 0.05, so the particle sinks as it turns.
        x = Math.cos(Winkel * Wirkungswinkel) * Radius + EntityPosx;
        z = Math.sin(Winkel * Wirkungswinkel) * Radius + EntityPosz;

        Winkel++;

        this.func_187109_b(x, this.field_187127_g - 0.05D, z);
    }

    @OnlyIn(Dist.CLIENT)
    public static class Factory implements IParticleFactory<IParticleData>
    {
        public Particle func_199234_a(IParticleData typeIn, World worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) { return new FireFX(worldIn, x, y, z, xSpeed, ySpeed, zSpeed,0D,0D,0); }
    }
}
