/*
 * Digs out the blocks under a living mob and puts them back over time. The second constructor
 * records and clears every block in a box as wide as the mob, reaching from its feet level down by
 * its height plus one. It skips Blocks.field_150357_h and any block with a tile entity, then
 * passes this entity's coordinates to the mob. Each later tick advances a counter, and every third
 * tick one recorded block is put back, last recorded first; once all are back, func_70106_y is
 * called. The list and counters are kept in NBT under indexed keys.
 */
package de.Zaldalor.switchbow.entity;

import de.Zaldalor.switchbow.EntityInit;

import java.util.Vector;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.math.BlockPos;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class EntityBurial extends Entity {
	
	/**
	 * Blocks are recorded in removal order, lowest layer first, so restoring from the end returns
	 * the top layer first.
	 */
	Vector <PosBlockSave> PosBlockData = new Vector<PosBlockSave>();
	boolean setPos = true;
	private LivingEntity Mob=null;
	int Speed = 3;
	int SpeedCount = 0;
	int Count = 0;
	int MaxCount = 0;
	
	public EntityBurial(EntityType<?> type, World worldIn) {
		super(EntityInit.TypeEntityBurial,worldIn);
	}
	
	public EntityBurial(World world, double posX, double posY, double posZ, LivingEntity mob) {
		super(EntityInit.TypeEntityBurial,world);
		this.func_70107_b(posX, posY, posZ);
		// The coordinates passed in are replaced inside by the mob's own position, and this call
		// sets the MaxCount that the tick compares against.
		getBlock(mob,posX,posY,posZ);
		Mob=mob;
		Mob.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}
	
	
	private void getBlock(LivingEntity mob,double posx, double posy, double posz) {
		
		float Mobheight = mob.func_213302_cg();
		float Mobradius = mob.func_213311_cf() / 2.0F;
		
		posx=mob.field_70165_t;
		posy=mob.field_70163_u;
		posz=mob.field_70161_v;
		
		// Example: a mob at x 10.5 with width 0.6 has radius 0.3, so minx and maxx are both 10. At
		// y 64.0 with height 1.8, miny is (int)61.2 = 61 and maxy is 64, giving four layers. Y
		// uses a cast, which truncates, not floor.
		int minx= (int) Math.floor(posx - Mobradius);
		int maxx= (int) Math.floor(posx + Mobradius);
		int maxy= (int) posy;
		int miny= (int) (posy - Mobheight - 1);
		int minz= (int) Math.floor(posz - Mobradius);
		int maxz= (int) Math.floor(posz + Mobradius);
		
		// Bedrock und Blöcke mit TileEntity werden nicht entfernt
		for(int y = miny ; y <= maxy; y++) {
			for(int x = minx ; x <= maxx; x++) {
				for(int z = minz ; z <= maxz; z++) {
					if(field_70170_p.func_180495_p(new BlockPos(x,y,z)).func_177230_c() == Blocks.field_150357_h) {}
					else if(field_70170_p.func_175625_s(new BlockPos(x,y,z)) != null) {}
					else {
						BlockPos pos=new BlockPos(x,y,z);
						PosBlockData.add( new PosBlockSave(field_70170_p.func_180495_p(pos) , pos) );
						field_70170_p.func_175698_g(pos);
					}
				}
			}
		}
		MaxCount=PosBlockData.size();
	}
	
	//Server&Client
	public void func_70071_h_() {
		super.func_70030_z();
		
		SpeedCount++;
		// With Speed 3, one block returns every third tick, so twelve recorded blocks take about
		// 36 ticks.
		if(SpeedCount>=Speed) {
			// The index size-1-Count walks the list backward, so Count 0 restores the last block
			// recorded.
			field_70170_p.func_175656_a(PosBlockData.get(PosBlockData.size()-1-Count).pos, PosBlockData.get(PosBlockData.size()-1-Count).state);
			SpeedCount=0;
			Count++;	
		}
		
		if(Count>=MaxCount) {
			func_70106_y();
		}
	}
	
	@Override
	protected void func_70088_a() {}
	
	@Override
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
	
	@Override
	protected void func_70037_a(CompoundNBT compound) {
		SpeedCount=compound.func_74762_e("speedcount");
		Count=compound.func_74762_e("count");
		// MaxCount must be read before the loop, because it sets how many indexed BlockState and
		// BlockPos pairs are loaded.
		MaxCount=compound.func_74762_e("list");
		for(int x=0;x<MaxCount;x++) {
			PosBlockData.add(x, new PosBlockSave(NBTUtil.func_190008_d(compound.func_74775_l("BlockState"+x)),NBTUtil.func_186861_c(compound.func_74775_l("BlockPos"+x))));
		}
		
	}
	
	@Override
	protected void func_213281_b(CompoundNBT compound) {
		compound.func_74768_a("speedcount", SpeedCount);
		compound.func_74768_a("count", Count);
		for(int x=0;x<PosBlockData.size();x++) {
			compound.func_74782_a("BlockPos"+x,NBTUtil.func_186859_a(PosBlockData.get(x).pos));
			compound.func_74782_a("BlockState"+x,NBTUtil.func_190009_a(PosBlockData.get(x).state));
		}
		MaxCount=PosBlockData.size();
		compound.func_74768_a("list", MaxCount);
	}
}
