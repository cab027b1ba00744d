// Stand-in for Forge's net.minecraftforge.common.ForgeHooks: game-side hooks that post Forge events.
package net.minecraftforge.common;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;

public class ForgeHooks {
    /** The looting level of a kill: the killer's looting enchantment, then the listeners' say. */
    public static int getLootingLevel(Entity target, Entity killer, DamageSource cause) {
        int looting = 0;
        if (killer instanceof LivingEntity) {
            looting = EnchantmentHelper.func_185283_h((LivingEntity) killer);
        }
        if (target instanceof LivingEntity) {
            LootingLevelEvent event = new LootingLevelEvent((LivingEntity) target, cause, looting);
            MinecraftForge.EVENT_BUS.post(event);
            looting = event.getLootingLevel();
        }
        return looting;
    }

    /** True when a listener cancelled the entity's update. */
    public static boolean onLivingUpdate(LivingEntity entity) {
        return MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(entity));
    }
}
