package de.Zaldalor.switchbow.entity;

import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.Initial;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Zero-size entity that sets living entities near it on fire every tick until livetime runs out.
 */
public class EntityFire extends Entity {
	
	/**
	 * Ticks left to live. 100 ticks is 5 seconds at 20 ticks per second, and the value is saved.
	 */
	int livetime=100;
	private List<EntityLivingBase> Mobliste;
	private double aoe=0.9D;
	
	public EntityFire(World worldIn) {
		super(EntityInit.TypeEntityFire,worldIn);
		this.func_70105_a(0.0F, 0.0F);
	}
	
	public EntityFire(World worldIn, double posX, double posY, double posZ) {
		super(EntityInit.TypeEntityFire,worldIn);
		this.func_70105_a(0F, 0F);
		this.func_70107_b(posX, posY, posZ);
		
	}
	
	//Server & Client
	public void func_70071_h_() {
		super.func_70030_z();
		
		// The entity is only marked dead here, and the rest of this tick still runs.
		if(livetime<=0){
			func_70106_y();
		}
		
		Mobliste();
		
		if(Mobliste != null  && Mobliste.size()>0) {
			for(int a=0;a<Mobliste.size();a++) {
				EntityLivingBase Mob=Mobliste.get(a);
				// Applied every tick, so anything staying in range keeps being set alight.
				Mob.func_70015_d(10);
				
			}
		}
		//Client
		if(field_70170_p.field_72995_K) {
			// Nine particle calls per tick, with x = 0, 5, ..., 40.
			for(int x=0; x < 45 ; x += 5 ) {
				Initial.proxy.SpawnParticle(field_70170_p,	field_70165_t + field_70159_w , field_70163_u + field_70181_x, field_70161_v + field_70179_y, 
																-field_70159_w, -field_70181_x + 0.2D, -field_70179_y, 
																field_70165_t, field_70161_v, x);
			}
		}
		livetime--;
	}
	
	private void Mobliste() {
		// Box 1.8 wide, from 1 below to 2 above the entity.
		Mobliste=field_70170_p.func_72872_a(EntityLivingBase.class, new AxisAlignedBB(field_70165_t-aoe, field_70163_u-1.0D, field_70161_v-aoe, field_70165_t+aoe, field_70163_u+2.0D, field_70161_v+aoe));
	}
	
	@Override
	protected void func_70088_a() {}
	
	@Override
	protected void func_70037_a(NBTTagCompound compound) {
		livetime=compound.func_74762_e("livetime");
	}
	
	@Override
	protected void func_70014_b(NBTTagCompound compound) {
		compound.func_74768_a("livetime", livetime);
	}
}
