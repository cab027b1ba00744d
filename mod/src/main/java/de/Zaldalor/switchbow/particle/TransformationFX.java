/*
 * Client-only particle that moves in a straight line through its spawn coordinates. The
 * constructor places it at spawn plus speed and stores -0.2 times the speed as its step. Each tick
 * then recomputes the position from the stored spawn point rather than adding motion. Its
 * brightness override raises the bits 16 to 23 channel by the fourth power of the age fraction.
 */
package de.Zaldalor.switchbow.particle;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TransformationFX extends Particle {

    private final double speedFactor = 0.2F;
    private final double coordX;
    private final double coordY;
    private final double coordZ;

    public TransformationFX(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn) {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        this.field_187129_i = -xSpeedIn * this.speedFactor;
        this.field_187130_j = -ySpeedIn * this.speedFactor;
        this.field_187131_k = -zSpeedIn * this.speedFactor;
        this.coordX = xCoordIn;
        this.coordY = yCoordIn;
        this.coordZ = zCoordIn;
        this.field_187123_c = xCoordIn + xSpeedIn;
        this.field_187124_d = yCoordIn + ySpeedIn;
        this.field_187125_e = zCoordIn + zSpeedIn;
        this.field_187126_f = this.field_187123_c;
        this.field_187127_g = this.field_187124_d;
        this.field_187128_h = this.field_187125_e;
        // f lies in 0.4 to 1.0; field_70552_h and field_70553_i get 0.9 * f and field_70551_j gets
        // f.
        float f = this.field_187136_p.nextFloat() * 0.6F + 0.4F;
        this.field_70544_f = this.field_187136_p.nextFloat() * 0.5F + 0.2F;
        this.field_70552_h = 0.9F * f;
        this.field_70553_i = 0.9F * f;
        this.field_70551_j = f;
        this.field_70547_e = 10;
        // Yields an integer from 225 to 250.
        this.func_70536_a((int) (Math.random() * 26 + 1 + 224));
    }

    @Override
    public void func_187110_a(double x, double y, double z) {
        // Moves the box from func_187116_l by the given offset, stores it, then calls
        // func_187118_j.
        this.func_187108_a(this.func_187116_l().func_72317_d(x, y, z));
        this.func_187118_j();
    }

    @Override
    public int func_189214_a(float partialTick) {
        int i = super.func_189214_a(partialTick);
        // Age fraction to the fourth power: at age 5 of 10, f is 0.0625 and the channel gains 15;
        // at age 10 it gains 240, the cap.
        float f = (float) this.field_70546_d / (float) this.field_70547_e;
        f = f * f;
        f = f * f;
        int j = i & 255;
        int k = i >> 16 & 255;
        k = k + (int) (f * 15.0F * 16.0F);

        if (k > 240) {
            k = 240;
        }

        return j | k << 16;

    }

    public void func_189213_a() {
        // Stores the current position as the previous one before it is replaced.
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;

        // Traced with field_70547_e 10: age 0 gives a factor of 1, so the particle sits at spawn
        // minus 0.2 times speed; age 10 gives 1 - 3 = -2, which is spawn plus 0.4 times speed.
        float f = (float) this.field_70546_d / (float) this.field_70547_e * 3;

        f = 1.0F - f;
        this.field_187126_f = this.coordX + this.field_187129_i * f;
        this.field_187127_g = this.coordY + this.field_187130_j * f;
        this.field_187128_h = this.coordZ + this.field_187131_k * f;

        // The post-increment means the check sees the old age, so removal comes on the eleventh
        // call, when age is already 10.
        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
        }
    }
}
