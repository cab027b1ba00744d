// Stand-in for Forge's net.minecraftforge.event.ForgeEventFactory: posts the game's events and turns the answers into results.
package net.minecraftforge.event;

import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.event.entity.player.ArrowNockEvent;
import net.minecraftforge.event.world.BlockEvent;

public class ForgeEventFactory {
    /** True when a listener cancelled the impact. */
    public static boolean onProjectileImpact(Entity entity, RayTraceResult ray) {
        if (entity instanceof AbstractArrowEntity) {
            return MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent.Arrow((AbstractArrowEntity) entity, ray));
        }
        return MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(entity, ray));
    }

    /** True when a listener spared the entity. */
    public static boolean onEntityStruckByLightning(Entity entity, LightningBoltEntity bolt) {
        return MinecraftForge.EVENT_BUS.post(new EntityStruckByLightningEvent(entity, bolt));
    }

    /** True when a listener cancelled the placement; the block placed against is the neighbour on the far side of direction. */
    public static boolean onBlockPlace(Entity entity, BlockSnapshot blockSnapshot, Direction direction) {
        World world = blockSnapshot.getWorld();
        BlockEvent.EntityPlaceEvent event = new BlockEvent.EntityPlaceEvent(blockSnapshot,
                world.func_180495_p(blockSnapshot.getPos().func_177972_a(direction.func_176734_d())), entity);
        return MinecraftForge.EVENT_BUS.post(event);
    }

    /** The charge after the listeners, or -1 when one cancelled the shot. */
    public static int onArrowLoose(ItemStack stack, World world, PlayerEntity player, int charge, boolean hasAmmo) {
        ArrowLooseEvent event = new ArrowLooseEvent(player, stack, world, charge, hasAmmo);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return -1;
        }
        return event.getCharge();
    }

    /** The result a listener set, or null to let the bow go on. */
    public static ActionResult<ItemStack> onArrowNock(ItemStack item, World world, PlayerEntity player, Hand hand, boolean hasAmmo) {
        ArrowNockEvent event = new ArrowNockEvent(player, item, hand, world, hasAmmo);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return new ActionResult<>(ActionResultType.FAIL, item);
        }
        return event.getAction();
    }
}
