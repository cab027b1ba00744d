/*
 * A short-lived fire area. Each tick it gathers every LivingEntity in a small box around itself
 * and calls func_70015_d(10) on each. On the client it also spawns particles through the proxy.
 * livetime starts at 100, drops by one per tick and is kept in NBT; once it is 0 or less,
 * func_70106_y is called.
 */
package de.Zaldalor.switchbow.entity;

import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.Initial;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class EntityFire extends Entity {
	
	int livetime=100;
	private List<LivingEntity> Mobliste;
	private double aoe=0.9D;
	
	public EntityFire(EntityType<?> type, World worldIn) {
		super(EntityInit.TypeEntityFire,worldIn);
	}
	
	public EntityFire(World worldIn, double posX, double posY, double posZ) {
		super(EntityInit.TypeEntityFire,worldIn);
		this.func_70107_b(posX, posY, posZ);
		
	}
	
	//Server & Client
	public void func_70071_h_() {
		super.func_70030_z();
		
		// The check runs before the decrement, so with livetime 100 the call happens on the 101st
		// tick, and the rest of that tick still runs.
		if(livetime<=0){
			func_70106_y();
		}
		
		Mobliste();
		
		if(Mobliste != null  && Mobliste.size()>0) {
			for(int a=0;a<Mobliste.size();a++) {
				LivingEntity Mob=Mobliste.get(a);
				Mob.func_70015_d(10);
				
			}
		}
		//Client
		if(field_70170_p.field_72995_K) {
			// x takes the values 0, 5, … 40, so nine particles are spawned per tick, each passed
			// its x as the last argument.
			for(int x=0; x < 45 ; x += 5 ) {
				// The position is offset by the func_213322_ci components, and the motion passed
				// is their negation with 0.2 added to y.
				Initial.proxy.SpawnParticle(field_70170_p,	field_70165_t + func_213322_ci().field_72450_a , field_70163_u + func_213322_ci().field_72448_b, field_70161_v + func_213322_ci().field_72449_c, 
																-func_213322_ci().field_72450_a, -func_213322_ci().field_72448_b + 0.2D, -func_213322_ci().field_72449_c, 
																field_70165_t, field_70161_v, x);
			}
		}
		livetime--;
	}
	
	private void Mobliste() {
		// The box extends aoe (0.9) to each side horizontally and from 1 below to 2 above the
		// entity; the list is rebuilt on every tick.
		Mobliste=field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(field_70165_t-aoe, field_70163_u-1.0D, field_70161_v-aoe, field_70165_t+aoe, field_70163_u+2.0D, field_70161_v+aoe));
	}
	
	@Override
	protected void func_70088_a() {}
	
	@Override
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
	
	@Override
	protected void func_70037_a(CompoundNBT compound) {
		livetime=compound.func_74762_e("livetime");
	}
	
	@Override
	protected void func_213281_b(CompoundNBT compound) {
		compound.func_74768_a("livetime", livetime);
	}
}
