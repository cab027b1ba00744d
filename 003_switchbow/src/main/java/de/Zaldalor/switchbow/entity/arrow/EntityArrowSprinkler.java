/*
 * Water-splash arrow entity. When it hits a living entity or the ground, it clears fire-related
 * blocks around the impact and applies water to nearby entities. The block work spreads out from a
 * centre through extinguishFireswithNeighbor, which runs extinguishFires on a position and its six
 * neighbours. Both callers run that on a centre and on the centre's six neighbours. applyWater
 * then damages nearby endermen and blazes and puts out any burning living entity within four
 * blocks. Block changes and water-drop packets happen only on the server; applyWater has no such
 * side check.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.proxy.packets.ParticleWaterDropPacket;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.PacketDistributor;

public class EntityArrowSprinkler extends EntityArrowBase {
    /**
     * This predicate filters the first entity query in applyWater and matches only endermen and
     * blazes.
     */
    public static final Predicate<EntityLivingBase> WATER_SENSITIVE = EntityArrowSprinkler::isWaterSensitiveEntity;

    public EntityArrowSprinkler(World worldIn) {
        super(EntityInit.TypeEntityArrowSprinkler, worldIn);
    }

    public EntityArrowSprinkler(World worldIn, double x, double y, double z) {
        super(EntityInit.TypeEntityArrowSprinkler, worldIn, x, y, z);
    }

    public EntityArrowSprinkler(World worldIn, EntityLivingBase shooter) {
        super(EntityInit.TypeEntityArrowSprinkler, worldIn, shooter);
    }

    @Override
    protected ItemStack func_184550_j() {
        return new ItemStack(ItemInit.ArrowSprinkler);
    }

    protected void func_184548_a(EntityLivingBase living) {
        // The block work is centred one block above the struck entity's position.
        BlockPos blockpos = living.func_180425_c().func_177984_a();
        this.extinguishFireswithNeighbor(blockpos);
        this.extinguishFireswithNeighbor(blockpos.func_177978_c());
        this.extinguishFireswithNeighbor(blockpos.func_177974_f());
        this.extinguishFireswithNeighbor(blockpos.func_177976_e());
        this.extinguishFireswithNeighbor(blockpos.func_177968_d());
        this.extinguishFireswithNeighbor(blockpos.func_177984_a());
        this.extinguishFireswithNeighbor(blockpos.func_177977_b());
        this.applyWater();
    }

    private void extinguishFires(BlockPos pos) {
        if (!this.field_70170_p.field_72995_K) {
            // Each test reads the block state again, so one position can match more than one rule
            // in turn. Fire becomes air with flag 2.
            if (this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150480_ab) {
                this.field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2);
            }
            // Torches and blocks of type field_196591_bQ are broken with their drops, since
            // destroyBlock is called with true.
            if (this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150478_aa) {
                this.field_70170_p.func_175655_b(pos, true);
            }
            if (this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_196591_bQ) {
                this.field_70170_p.func_175655_b(pos, true);
            }
            // Lava turns into obsidian only when its state also passes the func_185917_h check.
            if (this.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150353_l && this.field_70170_p.func_180495_p(pos).func_185917_h()) {
                this.field_70170_p.func_175656_a(pos, Blocks.field_150343_Z.func_176223_P());
            }
            // Every visited position sends 8 water-drop packets. They are placed at x and z in
            // [coordinate − 0.5, coordinate + 0.5), 0.25 above the block's y, with zero motion.
            for (int i = 0; i < 8; ++i) {
                Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleWaterDropPacket(pos.func_177958_n() - 0.5D + Math.random(), pos.func_177956_o() + 0.25D, pos.func_177952_p() - 0.5D + Math.random(), 0.0D, 0.0D, 0.0D));
            }
        }
    }


    private void applyWater() {
        // The box grows by 4.5 horizontally and 3 vertically on each side. The squared-distance
        // test below narrows it to 4 blocks, so an entity 4.2 blocks away is inside the box but
        // left untouched.
        AxisAlignedBB searchArea = this.func_174813_aQ().func_72314_b(4.5D, 3.0D, 4.5D);
        List<EntityLivingBase> nearby = this.field_70170_p.func_175647_a(EntityLivingBase.class, searchArea, WATER_SENSITIVE);
        if (!nearby.isEmpty()) {
            for (EntityLivingBase entity : nearby) {
                double distanceSq = func_70068_e(entity);
                if (distanceSq < 16.0D && EntityArrowSprinkler.isWaterSensitiveEntity(entity)) {
                    // Water-sensitive entities within range take 1 damage from
                    // DamageSource.field_76369_e.
                    entity.func_70097_a(DamageSource.field_76369_e, 1.0F);
                }
            }
        }
        // This second query has no predicate, so any burning living entity within 4 blocks is put
        // out, including the shooter.
        List<EntityLivingBase> nearbyAll = this.field_70170_p.func_72872_a(EntityLivingBase.class, searchArea);
        if (!nearbyAll.isEmpty()) {
            for (EntityLivingBase entity : nearbyAll) {
                double distanceSq = func_70068_e(entity);
                if (distanceSq < 16.0D && entity.func_70027_ad()) {
                	entity.func_70066_B();
                }
            }
        }
    }

    private static boolean isWaterSensitiveEntity(EntityLivingBase entity) {
        return entity instanceof EntityEnderman || entity instanceof EntityBlaze;
    }

    @Override
    protected void arrowHitGround(BlockPos blockpos) {
        // The passed blockpos is replaced with the arrow's stored tile coordinates one block up,
        // so the work centres above the block the arrow stuck in.
        blockpos = new BlockPos(this.field_145791_d, this.field_145792_e + 1, this.field_145789_f);
        this.extinguishFireswithNeighbor(blockpos);
        this.extinguishFireswithNeighbor(blockpos.func_177978_c());
        this.extinguishFireswithNeighbor(blockpos.func_177974_f());
        this.extinguishFireswithNeighbor(blockpos.func_177976_e());
        this.extinguishFireswithNeighbor(blockpos.func_177968_d());
        this.extinguishFireswithNeighbor(blockpos.func_177984_a());
        this.extinguishFireswithNeighbor(blockpos.func_177977_b());
        this.applyWater();
        // Only the ground path removes the arrow itself, after the block and water work.
        this.func_70106_y();
    }

    /**
     * Nested under either caller, each impact makes 7 × 7 = 49 extinguishFires calls. They reach
     * two blocks along each axis and one diagonal step in any two axes. Positions repeat, with the
     * centre visited 7 times, and each call sends its own 8 packets, giving 392 per impact.
     */
    private void extinguishFireswithNeighbor(BlockPos blockpos) {
        this.extinguishFires(blockpos);
        this.extinguishFires(blockpos.func_177984_a());
        this.extinguishFires(blockpos.func_177977_b());
        this.extinguishFires(blockpos.func_177978_c());
        this.extinguishFires(blockpos.func_177974_f());
        this.extinguishFires(blockpos.func_177968_d());
        this.extinguishFires(blockpos.func_177976_e());
    }
}
