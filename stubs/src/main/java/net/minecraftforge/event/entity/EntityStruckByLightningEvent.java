// Stand-in for Forge's net.minecraftforge.event.entity.EntityStruckByLightningEvent: cancel to spare the entity.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class EntityStruckByLightningEvent extends EntityEvent {
    /**
     * No getLightning() here, unlike Forge.
     */
    private final LightningBoltEntity lightning;

    public EntityStruckByLightningEvent(Entity entity, LightningBoltEntity lightning) {
        super(entity);
        this.lightning = lightning;
    }
}
