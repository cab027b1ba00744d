// Stand-in for Minecraft's net.minecraft.client.particle.Particle (1.13 API): position, motion, box, colour, age and
// lifetime; a tick moves it and it dies at its lifetime. Rendering only writes its quad into the given buffer.
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class Particle {
    /** Side of the particle's collision box. */
    private static final double SIZE = 0.2D;

    protected final World world;
    public double field_187123_c;
    public double field_187124_d;
    public double field_187125_e;
    public double field_187126_f;
    public double field_187127_g;
    public double field_187128_h;
    public double field_187129_i;
    public double field_187130_j;
    public double field_187131_k;
    private AxisAlignedBB boundingBox;
    private boolean alive = true;
    private int textureIndexX;
    private int textureIndexY;
    public int field_70546_d;
    public int field_70547_e;
    public float field_70544_f;
    public float field_70552_h = 1.0F;
    public float field_70553_i = 1.0F;
    public float field_70551_j = 1.0F;
    protected Random field_187136_p = new Random();

    protected Particle(World worldIn, double posXIn, double posYIn, double posZIn) {
        this.world = worldIn;
        this.func_187109_b(posXIn, posYIn, posZIn);
        this.field_187123_c = posXIn;
        this.field_187124_d = posYIn;
        this.field_187125_e = posZIn;
        this.field_70544_f = 1.0F;
        this.field_70547_e = 20;
    }

    /** The given speed becomes the motion. */
    public Particle(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn) {
        this(worldIn, xCoordIn, yCoordIn, zCoordIn);
        this.field_187129_i = xSpeedIn;
        this.field_187130_j = ySpeedIn;
        this.field_187131_k = zSpeedIn;
    }

    /** One tick: keeps the previous position, ages (dying at the lifetime), moves and slows. */
    public void func_189213_a() {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
        }
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        this.field_187129_i *= 0.98D;
        this.field_187130_j *= 0.98D;
        this.field_187131_k *= 0.98D;
    }

    /**
     * Writes the particle's camera-facing quad at its position between the last two ticks. The
     * texture cell is the one set by func_70536_a, 16 cells to a row.
     */
    public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        double u0 = this.textureIndexX / 16.0D;
        double u1 = u0 + 1.0D / 16.0D;
        double v0 = this.textureIndexY / 16.0D;
        double v1 = v0 + 1.0D / 16.0D;
        double scale = 0.1D * this.field_70544_f;
        double x = this.field_187123_c + (this.field_187126_f - this.field_187123_c) * partialTicks;
        double y = this.field_187124_d + (this.field_187127_g - this.field_187124_d) * partialTicks;
        double z = this.field_187125_e + (this.field_187128_h - this.field_187125_e) * partialTicks;
        buffer.func_181662_b(x - rotationX * scale - rotationXY * scale, y - rotationZ * scale, z - rotationYZ * scale - rotationXZ * scale).func_187315_a(u1, v1).func_181675_d();
        buffer.func_181662_b(x - rotationX * scale + rotationXY * scale, y + rotationZ * scale, z - rotationYZ * scale + rotationXZ * scale).func_187315_a(u1, v0).func_181675_d();
        buffer.func_181662_b(x + rotationX * scale + rotationXY * scale, y + rotationZ * scale, z + rotationYZ * scale + rotationXZ * scale).func_187315_a(u0, v0).func_181675_d();
        buffer.func_181662_b(x + rotationX * scale - rotationXY * scale, y - rotationZ * scale, z + rotationYZ * scale - rotationXZ * scale).func_187315_a(u0, v1).func_181675_d();
    }

    public void func_70536_a(int particleTextureIndex) {
        this.textureIndexX = particleTextureIndex % 16;
        this.textureIndexY = particleTextureIndex / 16;
    }

    public void func_187112_i() {
        this.alive = false;
    }

    public boolean func_187113_k() {
        return this.alive;
    }

    public void func_187109_b(double x, double y, double z) {
        this.field_187126_f = x;
        this.field_187127_g = y;
        this.field_187128_h = z;
        this.func_187108_a(new AxisAlignedBB(x - SIZE / 2.0D, y, z - SIZE / 2.0D, x + SIZE / 2.0D, y + SIZE, z + SIZE / 2.0D));
    }

    /** Moves the box by the offset and puts the position back on it. */
    public void func_187110_a(double x, double y, double z) {
        this.func_187108_a(this.func_187116_l().func_72317_d(x, y, z));
        this.func_187118_j();
    }

    /** Packed light: sky light in bits 20-23, block light in bits 4-7. The stand-in world has no light engine, so all is full light. */
    public int func_189214_a(float partialTick) {
        return 15 << 20 | 15 << 4;
    }

    public AxisAlignedBB func_187116_l() {
        return this.boundingBox;
    }

    public void func_187108_a(AxisAlignedBB bb) {
        this.boundingBox = bb;
    }

    /** The position is the centre of the box's bottom face. */
    protected void func_187118_j() {
        AxisAlignedBB bb = this.func_187116_l();
        this.field_187126_f = (bb.field_72340_a + bb.field_72336_d) / 2.0D;
        this.field_187127_g = bb.field_72338_b;
        this.field_187128_h = (bb.field_72339_c + bb.field_72334_f) / 2.0D;
    }
}
