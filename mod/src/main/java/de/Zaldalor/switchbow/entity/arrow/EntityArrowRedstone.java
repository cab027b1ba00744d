/*
 * An arrow that, where it lands, swaps the block at its own position for BlockInit.RedstonePiece,
 * later puts the earlier block back, and then ends itself. The fields cooldown, spawnRedstone and
 * block carry this two-step state across calls to arrowHitGround. They are written to and read
 * back from NBT, so a swap in progress survives a save and load.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.BlockInit;
import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowerBlock;
import net.minecraft.block.SnowBlock;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowRedstone extends EntityArrowBase {

    /**
     * Counts down only after the piece is placed. Starting at 1, it delays the restore to the next
     * arrowHitGround call after placement.
     */
    private int cooldown = 1;
    private boolean spawnRedstone;
    /**
     * The replaced state. It holds the default state of Blocks.field_150350_a until a placement
     * records the real one.
     */
    private BlockState block = Blocks.field_150350_a.func_176223_P();

    private double damagesetter = ArrowConfig.DamageArrowRedstone.getDoub();


    public EntityArrowRedstone(FMLPlayMessages.SpawnEntity packet, World worldIn) {
        super(EntityInit.TypeEntityArrowRedstone, worldIn);
        func_70239_b(damagesetter);
    }


    public EntityArrowRedstone(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
        super(EntityInit.TypeEntityArrowRedstone, worldIn);
        func_70239_b(damagesetter);
    }

    public EntityArrowRedstone(World worldIn, double x, double y, double z) {
        super(EntityInit.TypeEntityArrowRedstone, worldIn, x, y, z);
        func_70239_b(damagesetter);
    }

    public EntityArrowRedstone(World worldIn, LivingEntity shooter) {
        super(EntityInit.TypeEntityArrowRedstone, worldIn, shooter);
        func_70239_b(damagesetter);
    }




    @Override
    protected ItemStack func_184550_j()
    {
        return new ItemStack(ItemInit.ArrowRedstone);
    }

    @Override
    protected void func_184548_a(LivingEntity living)
    {

    }

    @Override
    protected void arrowHitGround(BlockPos blockpos) {
        // Uses the arrow's own position; the blockpos argument is not read.
        BlockPos pos = new BlockPos(this.field_70165_t , this.field_70163_u, this.field_70161_v);
        BlockState RedstonePiece = BlockInit.RedstonePiece.func_176223_P();
        // blockAtPos is read before any change. The test below accepts a position whose material
        // passes func_76222_j or that holds a flower or snow.
        Block blockAtPos = field_70170_p.func_180495_p(pos).func_177230_c();
        // Place the redstone piece once, remembering the replaced block so it can be restored later
        if (field_70170_p.func_180495_p(pos).func_185904_a().func_76222_j() || blockAtPos instanceof FlowerBlock || blockAtPos instanceof SnowBlock)
        {
            if (!this.spawnRedstone)
            {
                block = field_70170_p.func_180495_p(pos);
                field_70170_p.func_175656_a(pos, RedstonePiece);
                this.spawnRedstone = true;
            }
        }

        // Trace: the first call places the piece and drops cooldown from 1 to 0, and the next call
        // writes the saved state back and calls func_70106_y. If no placement ever happens,
        // cooldown stays 1 and nothing is restored.
        if (cooldown <=0)
        {		
            field_70170_p.func_175656_a(pos, block);
            this.func_70106_y();
        }
        if (this.spawnRedstone) cooldown --;
    }


    @Override
    public void func_213281_b(CompoundNBT compound)
    {
        // Writes super's data first, then the three extra keys; func_70037_a must read back the
        // same key names.
        super.func_213281_b(compound);
        compound.func_74768_a("cooldown", cooldown);
        compound.func_74757_a("spawnRedstone", spawnRedstone);
        compound.func_74782_a("block", NBTUtil.func_190009_a(block));

    }

    @Override
    public void func_70037_a(CompoundNBT compound)
    {
        super.func_70037_a(compound);
        cooldown = compound.func_74762_e("cooldown");
        spawnRedstone = compound.func_74767_n("spawnRedstone");
        // The saved state is rebuilt with NBTUtil.func_190008_d from the compound that
        // func_190009_a produced when writing.
        block = NBTUtil.func_190008_d(compound.func_74775_l("block"));

    }

}
