// Stand-in for Minecraft's net.minecraft.world.Explosion: finds the blocks a blast breaks and hurts and pushes the entities near it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

public class Explosion {
    private final boolean field_77286_a;
    private final Explosion.Mode field_222260_b;
    private final Random field_77290_i = new Random();
    private final World field_77287_j;
    private final double field_77284_b;
    private final double field_77285_c;
    private final double field_77282_d;
    private final Entity field_77283_e;
    private final float field_77280_f;
    private final List<BlockPos> field_77281_g = new ArrayList<>();
    private final Vec3d position;

    public Explosion(World worldIn, Entity exploderIn, double xIn, double yIn, double zIn, float sizeIn, boolean causesFireIn, Explosion.Mode modeIn) {
        this.field_77287_j = worldIn;
        this.field_77283_e = exploderIn;
        this.field_77280_f = sizeIn;
        this.field_77284_b = xIn;
        this.field_77285_c = yIn;
        this.field_77282_d = zIn;
        this.field_77286_a = causesFireIn;
        this.field_222260_b = modeIn;
        this.position = new Vec3d(xIn, yIn, zIn);
    }

    /**
     * First half: collects the blocks whose blast resistance the remaining power (size, randomised, falling with
     * distance) overcomes, then hurts and pushes every entity within twice the size.
     */
    public void func_77278_a() {
        int r = MathHelper.func_76143_f((double) this.field_77280_f);
        BlockPos centre = new BlockPos(this.field_77284_b, this.field_77285_c, this.field_77282_d);
        // Blocks are tested one by one on straight distance; Minecraft marches rays out from the
        // centre, each weakened by the blocks it passes, so shielded blocks survive there but may
        // break here.
        for (BlockPos pos : BlockPos.func_218278_a(centre.func_177982_a(-r, -r, -r), centre.func_177982_a(r, r, r))) {
            BlockState state = this.field_77287_j.func_180495_p(pos);
            if (state.func_196958_f()) {
                continue;
            }
            double dist = Math.sqrt(pos.func_177954_c(this.field_77284_b - 0.5D, this.field_77285_c - 0.5D, this.field_77282_d - 0.5D));
            double power = this.field_77280_f * (0.7F + this.field_77287_j.field_73012_v.nextFloat() * 0.6F) - dist * 0.75D;
            power -= (state.func_177230_c().func_149638_a() + 0.3F) * 0.3F;
            if (power > 0.0D) {
                this.field_77281_g.add(pos);
            }
        }
        float size2 = this.field_77280_f * 2.0F;
        AxisAlignedBB box = new AxisAlignedBB(this.field_77284_b - size2 - 1.0D, this.field_77285_c - size2 - 1.0D, this.field_77282_d - size2 - 1.0D, this.field_77284_b + size2 + 1.0D, this.field_77285_c + size2 + 1.0D, this.field_77282_d + size2 + 1.0D);
        for (Entity entity : this.field_77287_j.func_72839_b(this.field_77283_e, box)) {
            double dist = Math.sqrt(entity.func_70092_e(this.field_77284_b, this.field_77285_c, this.field_77282_d)) / (double) size2;
            if (dist > 1.0D) {
                continue;
            }
            double dx = entity.field_70165_t - this.field_77284_b;
            double dy = entity.field_70163_u + (double) entity.func_70047_e() - this.field_77285_c;
            double dz = entity.field_70161_v - this.field_77282_d;
            double len = (double) MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
            // Impact here ignores cover; Minecraft scales it by how much of the entity the blast
            // can reach, and skips entities immune to explosions.
            double impact = 1.0D - dist;
            entity.func_70097_a(DamageSource.func_94539_a(this), (float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * (double) size2 + 1.0D)));
            if (len != 0.0D) {
                entity.func_213317_d(entity.func_213322_ci().func_72441_c(dx / len * impact, dy / len * impact, dz / len * impact));
            }
        }
    }

    /** Second half: unless the mode is NONE the collected blocks are broken (BREAK drops them), and fire may be set. */
    public void func_77279_a(boolean spawnParticles) {
        if (spawnParticles) {
            this.field_77287_j.func_195594_a(this.field_77280_f >= 2.0F ? net.minecraft.particles.ParticleTypes.field_197598_I : net.minecraft.particles.ParticleTypes.field_197601_L, this.field_77284_b, this.field_77285_c, this.field_77282_d, 1.0D, 0.0D, 0.0D);
        }
        if (this.field_222260_b != Explosion.Mode.NONE) {
            for (BlockPos pos : this.field_77281_g) {
                if (!this.field_77287_j.func_180495_p(pos).func_196958_f()) {
                    // DESTROY drops nothing here; Minecraft's DESTROY still drops, each block with
                    // a chance of one over the size.
                    this.field_77287_j.func_175655_b(pos, this.field_222260_b == Explosion.Mode.BREAK);
                }
            }
        }
        if (this.field_77286_a) {
            for (BlockPos pos : this.field_77281_g) {
                if (this.field_77290_i.nextInt(3) == 0 && this.field_77287_j.func_180495_p(pos).func_196958_f()) {
                    BlockState fire = Blocks.field_150480_ab.func_176223_P();
                    if (fire.func_196955_c(this.field_77287_j, pos)) {
                        this.field_77287_j.func_175656_a(pos, fire);
                    }
                }
            }
        }
    }

    public List<BlockPos> func_180343_e() {
        return this.field_77281_g;
    }

    public void func_180342_d() {
        this.field_77281_g.clear();
    }

    /** The living entity blamed for the blast: the exploder itself when it is living, else nobody. */
    public LivingEntity func_94613_c() {
        // Minecraft also blames whoever lit primed TNT; here a TNT exploder gives null.
        return this.field_77283_e instanceof LivingEntity ? (LivingEntity) this.field_77283_e : null;
    }

    public Vec3d getPosition() {
        return this.position;
    }

    public enum Mode {
        NONE,
        BREAK,
        DESTROY;
    }
}
