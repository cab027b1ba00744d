/*
 * Implements a lightning bolt that is either live or, with effectOnly, only visual. On
 * construction a live bolt on the server may place Blocks.field_150480_ab at its block and at up
 * to four random neighbours. Each call of func_70071_h_ counts lightningState down and plays
 * sounds on the first flash. It re-flashes up to boltLivingTime more times after random pauses.
 * While a flash is active, the client calls func_175702_c(2) and the server strikes entities
 * around the bolt. Block placement also needs WriteLoadConfig.spawnFirewithLightning.
 */
package de.Zaldalor.switchbow.entity;

import de.Zaldalor.switchbow.proxy.WriteLoadConfig;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class EntityLightningBoltSwitchBow extends EntityLightningBolt
{
    /**
     * Tick counter of the current flash; it starts at 2 and counts down, below 0 the bolt waits for its next flash.
     */
    private int lightningState;
    /** A random long, renewed with every flash. */
    public long field_70264_a;
    /** Determines the time before the EntityLightningBolt is destroyed. It is a random integer decremented over time. */
    private int boltLivingTime;
    /**
     * When true the bolt never places blocks or strikes entities; it still plays its sounds and,
     * on the client, its flashes.
     */
    private final boolean effectOnly;

    public EntityLightningBoltSwitchBow(World worldIn, double x, double y, double z, boolean effectOnlyIn)
    {
    	super(worldIn, x, y, z, true);
        this.func_70012_b(x, y, z, 0.0F, 0.0F);
        this.lightningState = 2;
        this.field_70264_a = this.field_70146_Z.nextLong();
        // nextInt(3) + 1 gives 1 to 3 re-flashes before the bolt ends.
        this.boltLivingTime = this.field_70146_Z.nextInt(3) + 1;
        this.effectOnly = effectOnlyIn;
        BlockPos blockpos = new BlockPos(this);

        // Initial placement needs a live bolt, the server side, the doFireTick game rule, NORMAL
        // or HARD difficulty and func_175697_a(blockpos, 10). Each single placement below also
        // needs spawnFirewithLightning.
        if (!effectOnlyIn && !worldIn.field_72995_K && worldIn.func_82736_K().func_82766_b("doFireTick") && (worldIn.func_175659_aa() == EnumDifficulty.NORMAL || worldIn.func_175659_aa() == EnumDifficulty.HARD) && worldIn.func_175697_a(blockpos, 10))
        {
            if (worldIn.func_180495_p(blockpos).func_185904_a() == Material.field_151579_a && Blocks.field_150480_ab.func_176196_c(worldIn, blockpos) && WriteLoadConfig.spawnFirewithLightning)
            {
                worldIn.func_175656_a(blockpos, Blocks.field_150480_ab.func_176223_P());
            }

            // Each axis offset is nextInt(3) - 1, that is -1, 0 or 1, so the four tries fall in
            // the 3x3x3 cube around the bolt and may repeat a spot or hit the centre.
            for (int i = 0; i < 4; ++i)
            {
                BlockPos blockpos1 = blockpos.func_177982_a(this.field_70146_Z.nextInt(3) - 1, this.field_70146_Z.nextInt(3) - 1, this.field_70146_Z.nextInt(3) - 1);

                if (worldIn.func_180495_p(blockpos1).func_185904_a() == Material.field_151579_a && Blocks.field_150480_ab.func_176196_c(worldIn, blockpos1) && WriteLoadConfig.spawnFirewithLightning)
                {
                    worldIn.func_175656_a(blockpos1, Blocks.field_150480_ab.func_176223_P());
                }
            }
        }
    }

    public void func_70071_h_()
    {
    	super.func_70030_z();

        // Only the first flash plays these sounds, because lightningState is 2 only after
        // construction; re-flashes reset it to 1.
        if (this.lightningState == 2)
        {
        	field_70170_p.func_184148_a((EntityPlayer)null, field_70165_t, field_70163_u, field_70161_v, SoundEvents.field_187754_de, SoundCategory.WEATHER, 10000.0F, 0.8F + this.field_70146_Z.nextFloat() * 0.2F);
        	field_70170_p.func_184148_a((EntityPlayer)null, field_70165_t, field_70163_u, field_70161_v, SoundEvents.field_187752_dd, SoundCategory.WEATHER, 2.0F, 0.5F + this.field_70146_Z.nextFloat() * 0.2F);
        }

        // Trace: the first call turns 2 into 1, the second into 0, and the third into -1, so the
        // first flash strikes on two calls before the waiting phase.
        --this.lightningState;

        if (this.lightningState < 0)
        {
            if (this.boltLivingTime == 0)
            {
                this.func_70106_y();
            }
            else if (this.lightningState < -this.field_70146_Z.nextInt(10))
            {
                --this.boltLivingTime;
                // Setting 1 makes the state non-negative at once, so the strike block below runs
                // in this same call and again at 0 on the next.
                this.lightningState = 1;
                // Re-flash placement skips the difficulty check that the constructor makes and
                // tries only the bolt's own block.
                if (!this.effectOnly && !field_70170_p.field_72995_K)
                {
                	this.field_70264_a = this.field_70146_Z.nextLong();
                	BlockPos blockpos = new BlockPos(this);

                    if (WriteLoadConfig.spawnFirewithLightning && field_70170_p.func_82736_K().func_82766_b("doFireTick") && field_70170_p.func_175697_a(blockpos, 10) && field_70170_p.func_180495_p(blockpos).func_185904_a() == Material.field_151579_a && Blocks.field_150480_ab.func_176196_c(field_70170_p, blockpos))
                    {
                    	field_70170_p.func_175656_a(blockpos, Blocks.field_150480_ab.func_176223_P());
                    }
                }
            }
        }

        if (this.lightningState >= 0)
        {
            if (field_70170_p.field_72995_K)
            {
            	field_70170_p.func_175702_c(2);
            }
            else if (!this.effectOnly)
            {
                double d0 = 3.0D;
                List<Entity> list = this.field_70170_p.func_72839_b(this, new AxisAlignedBB(this.field_70165_t - d0, this.field_70163_u - d0, this.field_70161_v - d0, this.field_70165_t + d0, this.field_70163_u + 6.0D + d0, this.field_70161_v + d0));

                for (int i = 0; i < list.size(); ++i)
                {
                    Entity entity = list.get(i);

                    // If the Forge event returns true, the strike is cancelled for that entity;
                    // otherwise func_70077_a(this) is applied. The struck-entity list is rebuilt
                    // on every active call.
                    if (!ForgeEventFactory.onEntityStruckByLightning(entity, this))
                        entity.func_70077_a(this);
                }
            }
        }
    }
    
    /**
     * Left empty; with the empty NBT methods below, none of lightningState, boltLivingTime or
     * effectOnly is stored with the entity.
     */
    protected void func_70088_a()
    {
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    protected void func_70037_a(NBTTagCompound tagCompound)
    {
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    protected void func_70014_b(NBTTagCompound tagCompound)
    {
    }
}
