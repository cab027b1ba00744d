// Stand-in for Minecraft's net.minecraft.entity.EntityType: factory, classification, size and Forge tracking settings of an entity kind.
package net.minecraft.entity;

import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.BlazeEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.passive.SnowGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<AreaEffectCloudEntity> field_200788_b = vanilla("area_effect_cloud", Builder.<AreaEffectCloudEntity>func_220322_a(AreaEffectCloudEntity::new, EntityClassification.MISC).func_220321_a(6.0F, 0.5F));
    public static final EntityType<ArrowEntity> field_200790_d = vanilla("arrow", Builder.<ArrowEntity>func_220322_a(ArrowEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F));
    public static final EntityType<BlazeEntity> field_200792_f = vanilla("blaze", Builder.<BlazeEntity>func_220322_a(BlazeEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.8F));
    public static final EntityType<CreeperEntity> field_200797_k = vanilla("creeper", Builder.<CreeperEntity>func_220322_a(CreeperEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.7F));
    public static final EntityType<EndermiteEntity> field_200804_r = vanilla("endermite", Builder.<EndermiteEntity>func_220322_a(EndermiteEntity::new, EntityClassification.MONSTER).func_220321_a(0.4F, 0.3F));
    public static final EntityType<ItemEntity> field_200765_E = vanilla("item", Builder.<ItemEntity>func_220322_a(ItemEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
    public static final EntityType<IronGolemEntity> field_200757_aw = vanilla("iron_golem", Builder.<IronGolemEntity>func_220322_a(IronGolemEntity::new, EntityClassification.MISC).func_220321_a(1.4F, 2.7F));
    public static final EntityType<LightningBoltEntity> field_200728_aG = vanilla("lightning_bolt", Builder.<LightningBoltEntity>func_220322_a(null, EntityClassification.MISC).func_200706_c().func_220321_a(0.0F, 0.0F));
    public static final EntityType<PlayerEntity> field_200729_aH = vanilla("player", Builder.<PlayerEntity>func_220322_a(null, EntityClassification.MISC).func_200706_c().func_220321_a(0.6F, 1.8F));
    public static final EntityType<SnowGolemEntity> field_200745_ak = vanilla("snow_golem", Builder.<SnowGolemEntity>func_220322_a(SnowGolemEntity::new, EntityClassification.MISC).func_220321_a(0.7F, 1.9F));
    public static final EntityType<VillagerEntity> field_200756_av = vanilla("villager", Builder.<VillagerEntity>func_220322_a(VillagerEntity::new, EntityClassification.MISC).func_220321_a(0.6F, 1.95F));

    private final EntityType.IFactory<T> factory;
    /**
     * Classification, the serializable flag, tracking range, update interval and the velocity flag
     * are stored, but no getter here reads them, unlike the public class, which exposes them
     * (through Forge for the last three).
     */
    private final EntityClassification classification;
    private final boolean serializable;
    private final EntitySize size;
    private final String translationKey;
    private final int trackingRange;
    private final int updateInterval;
    private final boolean velocityUpdates;
    @Nullable
    private final BiFunction<FMLPlayMessages.SpawnEntity, World, T> customClientFactory;

    /**
     * Only builds the type and sets its registry name under the minecraft namespace; Minecraft's
     * own helper also adds the type to the entity type registry, which this stub never does.
     */
    private static <T extends Entity> EntityType<T> vanilla(String id, Builder<T> builder) {
        EntityType<T> type = builder.func_206830_a(id);
        type.setRegistryName(new ResourceLocation("minecraft", id));
        return type;
    }

    public EntityType(EntityType.IFactory<T> factory, EntityClassification classification, boolean serializable, EntitySize size,
            String id, int trackingRange, int updateInterval, boolean velocityUpdates,
            @Nullable BiFunction<FMLPlayMessages.SpawnEntity, World, T> customClientFactory) {
        this.factory = factory;
        this.classification = classification;
        this.serializable = serializable;
        this.size = size;
        // The bare id is kept as translationKey, whereas Minecraft's translation key has the form
        // entity.minecraft.creeper and is built from the registry name.
        this.translationKey = id;
        this.trackingRange = trackingRange;
        this.updateInterval = updateInterval;
        this.velocityUpdates = velocityUpdates;
        this.customClientFactory = customClientFactory;
    }

    /** Builds a new entity of this type in worldIn; null when the type has no factory. */
    @Nullable
    public T func_200721_a(World worldIn) {
        return this.factory == null ? null : this.factory.create(this, worldIn);
    }

    /** Forge: the entity a client builds from a spawn message, through the custom factory when one is set. */
    @Nullable
    public T customClientSpawn(FMLPlayMessages.SpawnEntity packet, World world) {
        if (this.customClientFactory == null) {
            return this.func_200721_a(world);
        }
        return this.customClientFactory.apply(packet, world);
    }

    public EntitySize func_220334_j() {
        return this.size;
    }

    public String toString() {
        return "EntityType{" + (this.getRegistryName() != null ? this.getRegistryName() : this.translationKey) + "}";
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final EntityType.IFactory<T> factory;
        private final EntityClassification classification;
        private boolean serializable = true;
        private EntitySize size = EntitySize.func_220314_b(0.6F, 1.8F);
        private int trackingRange = 5;
        private int updateInterval = 3;
        private boolean velocityUpdates = true;
        private BiFunction<FMLPlayMessages.SpawnEntity, World, T> customClientFactory;

        private Builder(EntityType.IFactory<T> factory, EntityClassification classification) {
            this.factory = factory;
            this.classification = classification;
        }

        public static <T extends Entity> EntityType.Builder<T> func_220322_a(EntityType.IFactory<T> factory, EntityClassification classification) {
            return new EntityType.Builder<>(factory, classification);
        }

        public EntityType.Builder<T> func_220321_a(float width, float height) {
            this.size = EntitySize.func_220314_b(width, height);
            return this;
        }

        public EntityType.Builder<T> func_200706_c() {
            this.serializable = false;
            return this;
        }

        public EntityType.Builder<T> setTrackingRange(int range) {
            this.trackingRange = range;
            return this;
        }

        public EntityType.Builder<T> setUpdateInterval(int interval) {
            this.updateInterval = interval;
            return this;
        }

        public EntityType.Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
            this.velocityUpdates = value;
            return this;
        }

        public EntityType.Builder<T> setCustomClientFactory(BiFunction<FMLPlayMessages.SpawnEntity, World, T> customClientFactory) {
            this.customClientFactory = customClientFactory;
            return this;
        }

        public EntityType<T> func_206830_a(String id) {
            return new EntityType<>(this.factory, this.classification, this.serializable, this.size, id,
                    this.trackingRange, this.updateInterval, this.velocityUpdates, this.customClientFactory);
        }
    }
}
