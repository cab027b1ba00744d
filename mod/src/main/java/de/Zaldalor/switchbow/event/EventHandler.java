/*
 * Applies the mod's status effects on each living entity's update and sets the looting level for
 * kills by luck arrows. Freeze pins an entity's horizontal position and stops it rising while the
 * effect lasts. Love takes hostility away from non-player entities through a shared attribute
 * modifier, which is removed again on the effect's last tick. Updates on the server broadcast
 * particle packets to every client so the effects can be shown there.
 */
package de.Zaldalor.switchbow.event;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EffectInit;
import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowLuck;
import de.Zaldalor.switchbow.entity.arrow.upgrade.EntityArrowLuckUpgrade;
import de.Zaldalor.switchbow.proxy.packets.ParticleFreezePacket;
import de.Zaldalor.switchbow.proxy.packets.ParticleLovePacket;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.PacketDistributor;

@Mod.EventBusSubscriber()
public class EventHandler {


    /**
     * A fixed UUID means the has-modifier checks and the removal find the same modifier that was
     * applied.
     */
    UUID loveUUID = UUID.fromString("93c6cc7f-a79e-4c07-b64a-91618d7d54b7");
    /**
     * Amount -1 with operation id 1; it is put on the follow range and attack damage of loved
     * entities.
     */
    AttributeModifier Love = new AttributeModifier(loveUUID, "Love", -1D, AttributeModifier.Operation.func_220372_a(1));

    @SubscribeEvent
    public void onEntityUpdate(final LivingEvent.LivingUpdateEvent e) {
        if (e.getEntityLiving().func_70644_a(EffectInit.EffectFreeze)) {
            // An effect with no time left is removed instead of applied.
            if (e.getEntityLiving().func_70660_b(EffectInit.EffectFreeze).func_76459_b() <= 0) {
                e.getEntityLiving().func_195063_d(EffectInit.EffectFreeze);
            } else {
                LivingEntity entity = e.getEntityLiving();
                // Moves the entity back to its previous x and z while keeping the current y, so it
                // cannot walk but can still fall.
                entity.func_70107_b(entity.field_70169_q, entity.field_70163_u, entity.field_70166_s);
                double motionY = entity.func_213322_ci().field_72448_b;
                // Upward motion is zeroed and downward motion kept, while horizontal motion is
                // always zeroed.
                if (motionY > 0) {
                    motionY *= 0;
                }
                entity.func_213293_j(entity.func_213322_ci().field_72450_a * 0, motionY, entity.func_213322_ci().field_72449_c * 0);

                double velX = 0;
                double velY = 0;
                double velZ = 1;
                // Only the server sends these, and PacketDistributor.ALL reaches every connected
                // client.
                if (!entity.field_70170_p.field_72995_K) {
                    Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleFreezePacket(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, velX, velY, velZ));
                    Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleFreezePacket(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, velX, velY, velZ));
                }
            }
        }
        if (e.getEntityLiving().func_70644_a(EffectInit.EffectLove)) {

            LivingEntity entity = e.getEntityLiving();
            // On the last tick, non-players lose the modifiers added below before the effect
            // itself is removed, which gives back their normal attribute values.
            if (e.getEntityLiving().func_70660_b(EffectInit.EffectLove).func_76459_b() == 1) {
                if (!(entity instanceof PlayerEntity)) {
                    if (entity.func_110148_a(SharedMonsterAttributes.field_111265_b) != null && entity.func_110148_a(SharedMonsterAttributes.field_111265_b).func_180374_a(Love)) {
                        entity.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111124_b(Love);
                    }
                    if (entity.func_110148_a(SharedMonsterAttributes.field_111264_e) != null && entity.func_110148_a(SharedMonsterAttributes.field_111264_e).func_180374_a(Love)) {
                        entity.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111124_b(Love);
                    }
                }
                entity.func_195063_d(EffectInit.EffectLove);
            } else {
                // Adult animals get their age and love state reset, and every animal, babies
                // included, loses the effect on the same tick it is handled.
                if (entity instanceof AnimalEntity) {
                    AnimalEntity animal = (AnimalEntity) entity;
                    if (!animal.func_70631_g_()) {
                        animal.func_70873_a(0);
                        animal.func_146082_f(null);
                    }
                    entity.func_195063_d(EffectInit.EffectLove);
                }

                // Non-players except animals get the modifier on both attributes and have their last-attacked and
                // revenge targets cleared every tick.
                if (!(entity instanceof PlayerEntity) && !(entity instanceof AnimalEntity)) {
                    // The modifier is applied only when it is missing, so the same UUID is never
                    // added twice.
                    if (entity.func_110148_a(SharedMonsterAttributes.field_111264_e) != null && !entity.func_110148_a(SharedMonsterAttributes.field_111264_e).func_180374_a(Love)) {
                        entity.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111121_a(Love);
                    }
                    if (entity.func_110148_a(SharedMonsterAttributes.field_111265_b) != null && !entity.func_110148_a(SharedMonsterAttributes.field_111265_b).func_180374_a(Love)) {
                        entity.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111121_a(Love);
                    }
                    // Clearing both targets every tick stops the entity from keeping a remembered
                    // opponent while the effect lasts.
                    entity.func_130011_c(null);
                    entity.func_70604_c(null);
                }

                if (entity instanceof CreeperEntity) {
                    CreeperEntity creeper = (CreeperEntity) entity;
                    // Creepers have their state forced to -1 on every tick of the effect.
                    creeper.func_70829_a(-1);
                }

                if (!entity.field_70170_p.field_72995_K) {
                    Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleLovePacket(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.func_213311_cf(), entity.func_213302_cg()));
                }
            }
        }
    }

    @SubscribeEvent
    public void LootingLevelEvent(LootingLevelEvent e) {
        DamageSource damageSource = e.getDamageSource();

        // Only the immediate source of the damage is checked; other sources keep the looting level
        // the event already had.
        if (damageSource != null && damageSource.func_76364_f() != null) {
            if (damageSource.func_76364_f() instanceof EntityArrowLuck) {
                e.setLootingLevel(ArrowConfig.LootingArrowLuck.getInteger());
            } else if (damageSource.func_76364_f() instanceof EntityArrowLuckUpgrade) {

                e.setLootingLevel(ArrowConfig.LootingArrowLuckUpgrade.getInteger());

            }
        }
    }
}
