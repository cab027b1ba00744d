/*
 * Counts down a per-arrow timer on the server. At the start of each world tick, every arrow entity
 * whose persistent data holds a NoGravity int gets func_189654_d(true) and the count lowered by
 * one while it is above zero.
 */
package de.Zaldalor.switchbow.event;

import java.util.stream.Stream;

import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.DEDICATED_SERVER)
public class WorldtickEvent
{
	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event)
	{
		if (!event.world.field_72995_K && event.phase == TickEvent.Phase.START)
		{
			ServerWorld world = (ServerWorld) event.world;
			Stream<Entity> entities = world.getEntities();
			entities.forEach(entityarrow -> {
				if (entityarrow instanceof AbstractArrowEntity && entityarrow.getPersistentData().func_74764_b("NoGravity"))
				{
					int nogravity = entityarrow.getPersistentData().func_74762_e("NoGravity");
					// A count of 2 keeps the true call for two ticks (2 to 1, 1 to 0); the third
					// tick calls it with false and removes the key, so the arrow is no longer
					// tracked.
					if (nogravity > 0)
					{
						entityarrow.func_189654_d(true);
						entityarrow.getPersistentData().func_74768_a("NoGravity", nogravity - 1);
					}
					else
					{
						entityarrow.func_189654_d(false);
						entityarrow.getPersistentData().func_82580_o("NoGravity");
					}
				}
			});
		}
	}
}
