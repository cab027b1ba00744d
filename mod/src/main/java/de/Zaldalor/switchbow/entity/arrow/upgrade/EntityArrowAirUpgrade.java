/*
 * Arrow entity whose hits on a living entity and on the ground both lead into one area effect
 * centred on the impact point. The effect first applies an EffectInstance to every LivingEntity
 * found in a small box around that point. Then, only when field_72995_K of the arrow's world is
 * false, it sends a burst of ParticleFreezePacket messages scattered around the point to nearby
 * clients. Finally it calls func_70106_y on the arrow.
 */
package de.Zaldalor.switchbow.entity.arrow.upgrade;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.proxy.packets.ParticleFreezePacket;

import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.PacketDistributor;

public class EntityArrowAirUpgrade extends EntityArrowBase 
{
	/**
	 * Read from ArrowConfig per instance as the field is initialised; Java runs field initialisers
	 * right after super(...) and before the rest of a constructor body, so each constructor below
	 * already sees the configured value.
	 */
	private double damagesetter=ArrowConfig.DamageArrowAirUpgrade.getDoub();

	/**
	 * Every constructor ignores its packet or type argument and always hands
	 * EntityInit.TypeEntityArrowAirUpgrade to the base class.
	 */
	public EntityArrowAirUpgrade(FMLPlayMessages.SpawnEntity packet, World worldIn)
	{
		super(EntityInit.TypeEntityArrowAirUpgrade, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowAirUpgrade(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) 
	{
		super(EntityInit.TypeEntityArrowAirUpgrade, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowAirUpgrade(World worldIn, double x, double y, double z) 
	{
		super(EntityInit.TypeEntityArrowAirUpgrade, worldIn, x, y, z);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowAirUpgrade(World worldIn, LivingEntity shooter) 
	{
		super(EntityInit.TypeEntityArrowAirUpgrade, worldIn, shooter);
		this.func_70239_b(damagesetter);
	}

	@Override
	protected ItemStack func_184550_j() 
	{
		return new ItemStack(ItemInit.ArrowAirUpgrade);
	}
	
	protected void func_184548_a(LivingEntity living) 
	{
		// Centres the effect on the struck entity's own position fields rather than on the arrow.
		AOEEffekt(living.field_70165_t,living.field_70163_u,living.field_70161_v);
	}
	
	@Override
	protected void arrowHitGround(BlockPos blockpos) 
	{
		// Uses the arrow's current position fields as the centre; blockpos is not used.
		AOEEffekt(this.field_70165_t,this.field_70163_u,this.field_70161_v);
	}
	
	private void AOEEffekt(double posx,double posy,double posz) 
	{//gives nearby mobs a potion effect and spawns particles around the impact
		// The box reaches Umkreis horizontally but a fixed 1.5 vertically: an impact at (10, 64,
		// 10) queries (8, 62.5, 8) to (12, 65.5, 12), a 4 x 3 x 4 volume.
		double Umkreis=2.0;
		List<LivingEntity> Mobliste =this.field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(posx-Umkreis, posy-1.5, posz-Umkreis, posx+Umkreis, posy+1.5, posz+Umkreis));
		if(Mobliste.size()>0) 
		{
			for(int a = 0;a<Mobliste.size();a++) 
			{
				LivingEntity Mob=Mobliste.get(a);
				 // Duration 80 and amplifier 1, with the ambient and show-particles flags both
				 // true. This loop has no side check, so it runs on whichever side calls
				 // AOEEffekt.
				 Mob.func_195064_c(new EffectInstance(Effects.field_188424_y, 80, 1, true, true));
			}
		}
		if(!this.field_70170_p.field_72995_K) 
		{
			// 29 passes of 9 spawns send 261 packets to every nearby client per impact.
			for(int x=0;x<29;x++) 
			{
				// The unshifted centre is sent once per pass, so 29 times per impact.
				Spawn(field_70170_p,posx,posy+0.5,posz);
				// A sum of two nextDouble calls lies in [0, 2), so these points scatter up to 2
				// blocks out along eight directions; the next call uses one nextDouble and stays
				// within 1 block toward negative z.
				Spawn(field_70170_p,posx-field_70146_Z.nextDouble()-field_70146_Z.nextDouble(),posy+0.5,posz-field_70146_Z.nextDouble()-field_70146_Z.nextDouble());
				Spawn(field_70170_p,posx,posy+0.5,posz-field_70146_Z.nextDouble());
				Spawn(field_70170_p,posx+field_70146_Z.nextDouble()+field_70146_Z.nextDouble(),posy+0.5,posz-field_70146_Z.nextDouble()-field_70146_Z.nextDouble());
				
				Spawn(field_70170_p,posx-field_70146_Z.nextDouble()-field_70146_Z.nextDouble(),posy+0.5,posz);
				Spawn(field_70170_p,posx+field_70146_Z.nextDouble()+field_70146_Z.nextDouble(),posy+0.5,posz);
				
				Spawn(field_70170_p,posx-field_70146_Z.nextDouble()-field_70146_Z.nextDouble(),posy+0.5,posz+field_70146_Z.nextDouble()+field_70146_Z.nextDouble());
				Spawn(field_70170_p,posx,posy+0.5,posz+field_70146_Z.nextDouble()+field_70146_Z.nextDouble());
				Spawn(field_70170_p,posx+field_70146_Z.nextDouble()+field_70146_Z.nextDouble(),posy+0.5,posz+field_70146_Z.nextDouble()+field_70146_Z.nextDouble());
			}
		}
		// Runs after both loops on either side, even when the box held no entities.
		this.func_70106_y();
	}
	
	private void Spawn(World world,double posX,double posY,double posZ) 
	{
		// The packet gets size + 10.0, so 13.0, with speed 10.0 and lifetime 50.0; the y passed in
		// is already posy + 0.5 and gains another 0.5, so it is sent at posy + 1.0.
		double size =3.0;
		double speed=10.0;
		double lifetime=50.0;
    	// Reaches clients within 40 blocks of the point, in the dimension value obtained from the
    	// world.
    	Initial.network.send(PacketDistributor.NEAR.with(PacketDistributor.TargetPoint.p(posX, posY, posZ, 40.0D, world.func_201675_m().func_186058_p())), new ParticleFreezePacket(posX,posY+0.5,posZ,size+10.0,speed,lifetime));
	}
}
