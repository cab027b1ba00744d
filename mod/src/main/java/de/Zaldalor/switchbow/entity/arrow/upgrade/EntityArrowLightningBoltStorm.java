/*
 * Calls down a 5×5 grid of 25 EntityLightningBoltSwitchBow entities around the impact when this
 * arrow hits a living entity or the ground, at most once per arrow. The spawnLightningBolt flag
 * gates both hit paths and is cleared after the first volley. func_213281_b and func_70037_a write
 * and read that flag under the key "spawnLightningBolt", so the one-shot state is kept with the
 * entity's saved data. Both paths run only while field_72995_K is false, and that guard is what
 * the ServerWorld cast in spawnLightnigBolt relies on.
 */
package de.Zaldalor.switchbow.entity.arrow.upgrade;

import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.entity.EntityLightningBoltSwitchBow;

import java.util.Random;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class EntityArrowLightningBoltStorm extends EntityArrowBase {
    /**
     * A separate Random used only for the jitter inside each grid cell. It is not field_70146_Z.
     */
    private Random random = new Random();
    /**
     * Starts true and is set false after the first volley, so later hits spawn nothing.
     */
    private boolean spawnLightningBolt = true;
    public EntityArrowLightningBoltStorm(EntityType<?> type, World worldIn) {
        super(EntityInit.TypeEntityArrowLightningBoltStorm, worldIn);
    }

    public EntityArrowLightningBoltStorm(World worldIn, double x, double y, double z) {
        super(EntityInit.TypeEntityArrowLightningBoltStorm, worldIn, x, y, z);
    }

    public EntityArrowLightningBoltStorm(World worldIn, LivingEntity shooter) {
        super(EntityInit.TypeEntityArrowLightningBoltStorm, worldIn, shooter);
    }

    @Override
    protected ItemStack func_184550_j() {
        return new ItemStack(ItemInit.ArrowLightningBoltStorm);
    }

    protected void func_184548_a(LivingEntity living) {
        if(!living.field_70170_p.field_72995_K && spawnLightningBolt) {
            BlockPos pos = new BlockPos(living.func_180425_c());
            // The shift by (−2, 0, −2) plus i and p running 0 to 4 spans five cells each way. A
            // hit at x=10 gives cells from x=8 to x=12, each moved by a random fraction in [0, 1).
            pos = pos.func_177982_a(-2, 0, -2);
            for(int i = 0; i < 5; i++){
                for(int p = 0; p < 5; p++){
                    spawnLightnigBolt(living.field_70170_p, pos.func_177963_a(i + this.random.nextDouble(), 0, p + this.random.nextDouble()));
                }
            }
            // Unlike arrowHitGround, this path does not call func_70106_y.
            this.spawnLightningBolt = false;
        }
    }

    @Override
    protected void arrowHitGround(BlockPos blockpos) {
        if(!this.field_70170_p.field_72995_K && spawnLightningBolt) {
            BlockPos pos = blockpos;
            pos = pos.func_177982_a(-2, 0, -2);
            for(int i = 0; i < 5; i++){
                for(int p = 0; p < 5; p++){
                    spawnLightnigBolt(this.field_70170_p, pos.func_177963_a(i + this.random.nextDouble(), 0, p + this.random.nextDouble()));
                }
            }
            this.spawnLightningBolt = false;
            this.func_70106_y();
        }
    }

    /**
     * The cast requires a ServerWorld, so this must only be reached while field_72995_K is false,
     * as both callers check. Each bolt is created with false as its last argument.
     */
    private void spawnLightnigBolt(World world, BlockPos pos){
        ((ServerWorld) world).func_217468_a(new EntityLightningBoltSwitchBow(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), false));
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74757_a("spawnLightningBolt", this.spawnLightningBolt);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        this.spawnLightningBolt = compound.func_74767_n("spawnLightningBolt");
    }
}
