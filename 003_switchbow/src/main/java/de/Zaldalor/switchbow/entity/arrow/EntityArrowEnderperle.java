/*
 * Arrow entity that teleports the shooting player through Forge's EnderTeleportEvent, acting only
 * when field_72995_K is false and getShootingEntity() is an EntityPlayerMP. Hitting a living
 * entity swaps the two: the player goes to the target's coordinates and the target goes to the
 * player's earlier block position. Each move is posted as its own event and costs 2.5 damage
 * unless cancelled. Hitting ground moves the player to the arrow for 5.0 damage, after connection,
 * world and func_70608_bn checks, and may spawn an endermite. Both paths end with func_70106_y.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityEndermite;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;

public class EntityArrowEnderperle extends EntityArrowBase{
	public EntityArrowEnderperle(World worldIn) {
		super(EntityInit.TypeEntityArrowEnderperle, worldIn);
	}

	public EntityArrowEnderperle(World worldIn,double x, double y, double z) {
		super(EntityInit.TypeEntityArrowEnderperle, worldIn,x,y,z);
	}

	public EntityArrowEnderperle(World worldIn,EntityLivingBase shooter) {
		super(EntityInit.TypeEntityArrowEnderperle, worldIn,shooter);
	}
	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowEnderperle);
	}
	
	protected void func_184548_a(EntityLivingBase living){
		if (!living.field_70170_p.field_72995_K) {
			if(getShootingEntity() instanceof EntityPlayerMP) {
				EntityPlayerMP entityplayermp = (EntityPlayerMP) this.getShootingEntity();
				// The position is captured before the player's teleport below. Read afterwards, it
				// would hold the target's coordinates, and the target would be sent back to where
				// it already stands.
				BlockPos lastpos=entityplayermp.func_180425_c();
				
	            EnderTeleportEvent event = new EnderTeleportEvent(entityplayermp, living.field_70165_t, living.field_70163_u, living.field_70161_v, 2.5f);
	            // post returns true when a listener cancels the event, and the three negations act
	            // as one, so the body runs only if it is not cancelled. Listeners may alter the
	            // target and damage, which is why both are read back from the event.
	            if(!!!MinecraftForge.EVENT_BUS.post(event))
	            {
	                entityplayermp.func_184210_p();
	                entityplayermp.func_70634_a(event.getTargetX(), event.getTargetY(), event.getTargetZ());
	                entityplayermp.field_70143_R = 0.0f;
	                entityplayermp.func_70097_a(DamageSource.field_76379_h, event.getAttackDamage());
	            }
	            
				// The target's move is posted separately, so either teleport can be cancelled
				// while the other still happens.
				EnderTeleportEvent eventliving = new EnderTeleportEvent(living, lastpos.func_177958_n(), lastpos.func_177956_o(), lastpos.func_177952_p(), 2.5f);
	            if(!!!MinecraftForge.EVENT_BUS.post(eventliving))
	            {
	            	System.out.println("Test");
	            	living.func_184210_p();
	            	living.func_70634_a(eventliving.getTargetX(), eventliving.getTargetY(), eventliving.getTargetZ());
	            	living.field_70143_R = 0.0f;
	            	living.func_70097_a(DamageSource.field_76379_h, eventliving.getAttackDamage());
	            }
			}
			// This runs for any shooter, so an arrow from a non-player is removed without anyone
			// being teleported.
			func_70106_y();
        }
	}
	@Override
	protected void arrowHitGround(BlockPos blockpos){
		if (!this.field_70170_p.field_72995_K){
			if (this.getShootingEntity() instanceof EntityPlayerMP)
            {
				EntityPlayerMP entityplayermp = (EntityPlayerMP)this.getShootingEntity();
				 // All three checks must pass: func_150724_d on the player's connection, the
				 // player being in the arrow's world, and func_70608_bn being false. If any fails,
				 // no event is posted, but the arrow is still removed below.
				 if (entityplayermp.field_71135_a.func_147362_b().func_150724_d() && entityplayermp.field_70170_p == this.field_70170_p && !entityplayermp.func_70608_bn())
		            {
		                EnderTeleportEvent event = new EnderTeleportEvent(entityplayermp, this.field_70165_t, this.field_70163_u, this.field_70161_v, 5.0f);
		                if (!MinecraftForge.EVENT_BUS.post(event))
		                {
		                    // nextFloat returns a value in [0, 1), so this is a 5% roll, and it
		                    // only counts while the doMobSpawning game rule is on.
		                    if (this.field_70146_Z.nextFloat() < 0.05f && this.field_70170_p.func_82736_K().func_82766_b("doMobSpawning"))
		                    {
		                        EntityEndermite entityendermite = new EntityEndermite(this.field_70170_p);
		                        entityendermite.func_175496_a(true);
		                        // The endermite takes the player's coordinates and rotation before
		                        // the teleport below, so it appears where the player stood.
		                        entityendermite.func_70012_b(entityplayermp.field_70165_t, entityplayermp.field_70163_u, entityplayermp.field_70161_v, entityplayermp.field_70177_z, entityplayermp.field_70125_A);
		                        this.field_70170_p.func_72838_d(entityendermite);
		                    }
		                    entityplayermp.func_184210_p();
		                    entityplayermp.func_70634_a(event.getTargetX(), event.getTargetY(), event.getTargetZ());
		                    entityplayermp.field_70143_R = 0.0f;
		                    entityplayermp.func_70097_a(DamageSource.field_76379_h, event.getAttackDamage());
		                }
		            }
			}
            this.func_70106_y();
        }
	}
}
