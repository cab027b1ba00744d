/*
 * Creates each custom entity type once as a static field, and registerEntity then names them and
 * passes all of them to the Forge entity registry in a single registerAll call. After that call,
 * the same method binds arrow items to dispenser behaviors through two regBlockDispenser
 * overloads. One overload wraps an entity class in a new DispenseArrows, and the other forwards a
 * behavior object the caller has already built. Both overloads end in the same dispenser call,
 * which is keyed by item, so the item is what decides which behavior a dispenser uses.
 */
package de.Zaldalor.switchbow;

import de.Zaldalor.switchbow.dispense.DispenseArrowFirework;
import de.Zaldalor.switchbow.dispense.DispenseArrows;
import de.Zaldalor.switchbow.entity.EntityBurial;
import de.Zaldalor.switchbow.entity.EntityFire;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowAir;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowBone;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowBouncy;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowBurial;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowChorus;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowDiamond;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowDragonBreath;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowEnderperle;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowFire;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowFirework;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowFrost;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowKnockback;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowLightningBolt;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowLove;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowLuck;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowPiercing;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowProtector;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowRedstone;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowSplit;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowSplitLove;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowSprinkler;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowTNT;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowTorch;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowTriple;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowUnderwater;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowVampier;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowWither;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowoftheSearcher;
import de.Zaldalor.switchbow.entity.arrow.upgrade.EntityArrowAirUpgrade;
import de.Zaldalor.switchbow.entity.arrow.upgrade.EntityArrowBoneAOE;
import de.Zaldalor.switchbow.entity.arrow.upgrade.EntityArrowBurialAOE;
import de.Zaldalor.switchbow.entity.arrow.upgrade.EntityArrowFireUpgrade;
import de.Zaldalor.switchbow.entity.arrow.upgrade.EntityArrowFlytoMoon;
import de.Zaldalor.switchbow.entity.arrow.upgrade.EntityArrowLightningBoltStorm;
import de.Zaldalor.switchbow.entity.arrow.upgrade.EntityArrowLuckUpgrade;
import de.Zaldalor.switchbow.entity.arrow.upgrade.EntityArrowSplitLoveUpgrade;
import de.Zaldalor.switchbow.entity.arrow.upgrade.EntityArrowSplitUpgrade;
import de.Zaldalor.switchbow.entity.living.EntityLittleIronGolem;

import net.minecraft.block.BlockDispenser;
import net.minecraft.dispenser.BehaviorProjectileDispense;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;

/**
 * Holds one EntityType for each custom entity of the mod. The types are built when the class loads
 * but only get their registry names in registerEntity, so nothing should look them up in a
 * registry before that event has run.
 */
public class EntityInit
{
//-----------------------------------Arrows
	public static final EntityType<EntityArrowLightningBolt> TypeEntityArrowLightningBolt = EntityType.Builder.<EntityArrowLightningBolt>func_220322_a(EntityArrowLightningBolt::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowLightningBolt::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	/**
	 * Every arrow type is 0.5 x 0.5 with tracking range 64, update interval 1 and velocity updates. Clients within 64 blocks get an update every
	 * tick, and the update includes velocity, so a client can move the arrow between updates. New
	 * arrow types should use the same settings unless they move differently.
	 */
	public static final EntityType<EntityArrowTNT> TypeEntityArrowTNT = EntityType.Builder.<EntityArrowTNT>func_220322_a(EntityArrowTNT::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowTNT::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	/**
	 * Fields are initialized in declaration order while the class loads, and each builder chain
	 * runs exactly once. Every reader of TypeEntityArrowFrost therefore gets the same EntityType
	 * object that registerEntity later names. Registration order comes from the argument list of
	 * registerAll, not from the order of these fields.
	 */
	public static final EntityType<EntityArrowFrost> TypeEntityArrowFrost = EntityType.Builder.<EntityArrowFrost>func_220322_a(EntityArrowFrost::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowFrost::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	/**
	 * The explicit witness Builder.<EntityArrowAir> fixes the entity type before the two
	 * EntityArrowAir::new references are resolved. The first reference must fit the builder's
	 * regular factory and the second must fit the client factory, so the class needs a constructor
	 * of each shape or this line fails to compile.
	 */
	public static final EntityType<EntityArrowAir> TypeEntityArrowAir = EntityType.Builder.<EntityArrowAir>func_220322_a(EntityArrowAir::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowAir::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	/**
	 * EntityClassification.MISC is used for every type built in this class, the golem included.
	 * This keeps all of them outside the monster, creature and water spawn categories.
	 */
	public static final EntityType<EntityArrowEnderperle> TypeEntityArrowEnderperle = EntityType.Builder.<EntityArrowEnderperle>func_220322_a(EntityArrowEnderperle::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowEnderperle::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	/**
	 * The Java field name and the registry path are separate. This field can be renamed without
	 * touching saved worlds, while the path entityarrowvampier in registerEntity has to keep its
	 * exact spelling.
	 */
	public static final EntityType<EntityArrowVampier> TypeEntityArrowVampier = EntityType.Builder.<EntityArrowVampier>func_220322_a(EntityArrowVampier::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowVampier::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	/**
	 * The 0.5 by 0.5 size is the same as the vanilla arrow's, so this type's collision box matches
	 * a normal arrow's. Changing either number changes which blocks and entities the arrow can
	 * touch along its path.
	 */
	public static final EntityType<EntityArrowWither> TypeEntityArrowWither = EntityType.Builder.<EntityArrowWither>func_220322_a(EntityArrowWither::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowWither::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	/**
	 * An update interval of 1 allows a tracking update every tick. At 20 ticks a second that is up
	 * to 20 updates a second for each tracked arrow of any type here. Raising the interval lowers
	 * traffic but gives clients fewer corrections.
	 */
	public static final EntityType<EntityArrowTorch> TypeEntityArrowTorch = EntityType.Builder.<EntityArrowTorch>func_220322_a(EntityArrowTorch::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowTorch::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	/**
	 * Split and SplitLove each have a base type here and an upgraded type further down. Each of
	 * those four is a separate registry entry with its own path, so none of them shares an id.
	 */
	public static final EntityType<EntityArrowSplit> TypeEntityArrowSplit = EntityType.Builder.<EntityArrowSplit>func_220322_a(EntityArrowSplit::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowSplit::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	public static final EntityType<EntityArrowUnderwater> TypeEntityArrowUnderwater = EntityType.Builder.<EntityArrowUnderwater>func_220322_a(EntityArrowUnderwater::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowUnderwater::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	public static final EntityType<EntityArrowDiamond> TypeEntityArrowDiamond = EntityType.Builder.<EntityArrowDiamond>func_220322_a(EntityArrowDiamond::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowDiamond::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	public static final EntityType<EntityArrowLove> TypeEntityArrowLove = EntityType.Builder.<EntityArrowLove>func_220322_a(EntityArrowLove::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowLove::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	/**
	 * TypeEntityArrowFire is the arrow. TypeEntityFire in the last group is a different type,
	 * built at 0.0 by 0.0 without velocity updates, and the two are registered under different
	 * paths.
	 */
	public static final EntityType<EntityArrowFire> TypeEntityArrowFire = EntityType.Builder.<EntityArrowFire>func_220322_a(EntityArrowFire::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowFire::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	public static final EntityType<EntityArrowBone> TypeEntityArrowBone = EntityType.Builder.<EntityArrowBone>func_220322_a(EntityArrowBone::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowBone::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	public static final EntityType<EntityArrowFirework> TypeEntityArrowFirework = EntityType.Builder.<EntityArrowFirework>func_220322_a(EntityArrowFirework::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowFirework::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	public static final EntityType<EntityArrowSplitLove> TypeEntityArrowSplitLove = EntityType.Builder.<EntityArrowSplitLove>func_220322_a(EntityArrowSplitLove::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowSplitLove::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	public static final EntityType<EntityArrowLuck> TypeEntityArrowLuck = EntityType.Builder.<EntityArrowLuck>func_220322_a(EntityArrowLuck::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowLuck::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	public static final EntityType<EntityArrowRedstone> TypeEntityArrowRedstone = EntityType.Builder.<EntityArrowRedstone>func_220322_a(EntityArrowRedstone::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowRedstone::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	/**
	 * This is different from TypeEntityBurial in the last group, which has no size call and no
	 * velocity updates. This arrow uses the shared arrow settings and is registered as
	 * entityarrowburial.
	 */
	public static final EntityType<EntityArrowBurial> TypeEntityArrowBurial = EntityType.Builder.<EntityArrowBurial>func_220322_a(EntityArrowBurial::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowBurial::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	public static final EntityType<EntityArrowChorus> TypeEntityArrowChorus = EntityType.Builder.<EntityArrowChorus>func_220322_a(EntityArrowChorus::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowChorus::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	public static final EntityType<EntityArrowSprinkler> TypeEntityArrowSprinkler = EntityType.Builder.<EntityArrowSprinkler>func_220322_a(EntityArrowSprinkler::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowSprinkler::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	public static final EntityType<EntityArrowDragonBreath> TypeEntityArrowDragonBreath = EntityType.Builder.<EntityArrowDragonBreath>func_220322_a(EntityArrowDragonBreath::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowDragonBreath::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	public static final EntityType<EntityArrowTriple> TypeEntityArrowTriple = EntityType.Builder.<EntityArrowTriple>func_220322_a(EntityArrowTriple::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowTriple::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	public static final EntityType<EntityArrowProtector> TypeEntityArrowProtector = EntityType.Builder.<EntityArrowProtector>func_220322_a(EntityArrowProtector::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowProtector::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	public static final EntityType<EntityArrowKnockback> TypeEntityArrowKnockback = EntityType.Builder.<EntityArrowKnockback>func_220322_a(EntityArrowKnockback::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowKnockback::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	public static final EntityType<EntityArrowBouncy> TypeEntityArrowBouncy = EntityType.Builder.<EntityArrowBouncy>func_220322_a(EntityArrowBouncy::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowBouncy::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	/**
	 * ResourceLocation paths take only lowercase letters, digits and a few signs. A mixed-case
	 * name like this one is therefore lowered by hand in its path, entityarrowofthesearcher, while
	 * the field keeps its casing.
	 */
	public static final EntityType<EntityArrowoftheSearcher> TypeEntityArrowoftheSearcher = EntityType.Builder.<EntityArrowoftheSearcher>func_220322_a(EntityArrowoftheSearcher::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowoftheSearcher::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	public static final EntityType<EntityArrowPiercing> TypeEntityArrowPiercing = EntityType.Builder.<EntityArrowPiercing>func_220322_a(EntityArrowPiercing::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowPiercing::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	/**
	 * The class is imported from the upgrade package but declared in the base group. Like the
	 * other base arrows it sets a custom client factory, and its setRegistryName entry is likewise
	 * the last one of the base block.
	 */
	public static final EntityType<EntityArrowFlytoMoon> TypeEntityArrowFlytoMoon = EntityType.Builder.<EntityArrowFlytoMoon>func_220322_a(EntityArrowFlytoMoon::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowFlytoMoon::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	
	/**
	 * These are the upgraded arrow variants. They use the same tracker settings as the base arrows
	 * and are named and given dispenser behavior in the same way further down.
	 */
	public static final EntityType<EntityArrowLightningBoltStorm> TypeEntityArrowLightningBoltStorm = EntityType.Builder.<EntityArrowLightningBoltStorm>func_220322_a(EntityArrowLightningBoltStorm::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	/**
	 * Among the upgraded types, BoneAOE, BurialAOE and AirUpgrade set a custom client factory,
	 * while LightningBoltStorm, SplitUpgrade, FireUpgrade, LuckUpgrade and SplitLoveUpgrade do
	 * not. Only those three classes need the extra constructor that the client factory reference
	 * binds to.
	 */
	public static final EntityType<EntityArrowBoneAOE> TypeEntityArrowBoneAOE = EntityType.Builder.<EntityArrowBoneAOE>func_220322_a(EntityArrowBoneAOE::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowBoneAOE::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	/**
	 * Without setCustomClientFactory, this builder still takes EntityArrowSplitUpgrade::new as its
	 * regular factory. Adding the client factory later means also adding a constructor that fits
	 * it, as each base arrow class has.
	 */
	public static final EntityType<EntityArrowSplitUpgrade> TypeEntityArrowSplitUpgrade = EntityType.Builder.<EntityArrowSplitUpgrade>func_220322_a(EntityArrowSplitUpgrade::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	public static final EntityType<EntityArrowBurialAOE> TypeEntityArrowBurialAOE = EntityType.Builder.<EntityArrowBurialAOE>func_220322_a(EntityArrowBurialAOE::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowBurialAOE::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	public static final EntityType<EntityArrowFireUpgrade> TypeEntityArrowFireUpgrade = EntityType.Builder.<EntityArrowFireUpgrade>func_220322_a(EntityArrowFireUpgrade::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	/**
	 * Each upgraded type in this group is registered under its base path plus a suffix, for
	 * example entityarrowluckupgrade next to entityarrowluck and entityarrowboneaoe next to
	 * entityarrowbone. This keeps every path unique within the namespace.
	 */
	public static final EntityType<EntityArrowLuckUpgrade> TypeEntityArrowLuckUpgrade = EntityType.Builder.<EntityArrowLuckUpgrade>func_220322_a(EntityArrowLuckUpgrade::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	public static final EntityType<EntityArrowAirUpgrade> TypeEntityArrowAirUpgrade = EntityType.Builder.<EntityArrowAirUpgrade>func_220322_a(EntityArrowAirUpgrade::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setCustomClientFactory(EntityArrowAirUpgrade::new).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	/**
	 * This is the last arrow field. A new arrow type also needs its own setRegistryName entry in
	 * registerEntity and, if a dispenser should fire it, a regBlockDispenser line, because nothing
	 * here derives one from the other.
	 */
	public static final EntityType<EntityArrowSplitLoveUpgrade> TypeEntityArrowSplitLoveUpgrade = EntityType.Builder.<EntityArrowSplitLoveUpgrade>func_220322_a(EntityArrowSplitLoveUpgrade::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");
	
	
//-----------------------------------Else
	public static final EntityType<EntityFire> TypeEntityFire = EntityType.Builder.<EntityFire>func_220322_a(EntityFire::new, EntityClassification.MISC).func_220321_a(0.0F, 0.0F).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(false).func_206830_a("");
	/**
	 * EntityFire and EntityBurial pass false for velocity updates, so clients get positions for
	 * them but no velocity. If either entity is made to travel, set this to true, or its
	 * client-side motion will only follow the position updates.
	 */
	public static final EntityType<EntityBurial> TypeEntityBurial = EntityType.Builder.<EntityBurial>func_220322_a(EntityBurial::new, EntityClassification.MISC).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(false).func_206830_a("");

//-----------------------------------Handlings
	public static final EntityType<EntityLittleIronGolem> TypeEntityLittleIronGolem = EntityType.Builder.<EntityLittleIronGolem>func_220322_a(EntityLittleIronGolem::new, EntityClassification.MISC).func_220321_a(0.7F, 1.35F).setTrackingRange(64).setUpdateInterval(1).setShouldReceiveVelocityUpdates(true).func_206830_a("");

	/**
	 * Called with the entity registry event. Each type gets its name here through setRegistryName,
	 * which returns the type so it can go straight into registerAll. Forge refuses to set a
	 * registry name twice, and these types are static, so this method may run only once per game
	 * start. The dispenser bindings at the end read ItemInit's arrow items, so those items must
	 * already exist when the entity event fires.
	 */
	public static void registerEntity(RegistryEvent.Register<EntityType<?>> event) 
	{
		// Saved worlds store these namespace and path pairs to identify the entities. Renaming one
		// stops existing entities of that type from loading. Paths must stay lowercase and must
		// not repeat within the "switchbow" namespace.
		event.getRegistry().registerAll(
		//-----------------------------------Arrows
				TypeEntityArrowLightningBolt.setRegistryName(new ResourceLocation("switchbow", "entityarrowlightningbolt")),
				TypeEntityArrowTNT.setRegistryName(new ResourceLocation("switchbow", "entityarrowtnt")),
				TypeEntityArrowFrost.setRegistryName(new ResourceLocation("switchbow", "entityarrowfrost")),	
				TypeEntityArrowAir.setRegistryName(new ResourceLocation("switchbow", "entityarrowair")),
				TypeEntityArrowEnderperle.setRegistryName(new ResourceLocation("switchbow", "entityarrowenderperle")),
				TypeEntityArrowVampier.setRegistryName(new ResourceLocation("switchbow", "entityarrowvampier")),
				TypeEntityArrowWither.setRegistryName(new ResourceLocation("switchbow", "entityarrowwither")),
				TypeEntityArrowTorch.setRegistryName(new ResourceLocation("switchbow", "entityarrowtorch")),
				TypeEntityArrowSplit.setRegistryName(new ResourceLocation("switchbow", "entityarrowsplit")),
				TypeEntityArrowUnderwater.setRegistryName(new ResourceLocation("switchbow", "entityarrowunderwater")),	
				TypeEntityArrowDiamond.setRegistryName(new ResourceLocation("switchbow", "entityarrowdiamond")),
				TypeEntityArrowLove.setRegistryName(new ResourceLocation("switchbow", "entityarrowlove")),
				TypeEntityArrowFire.setRegistryName(new ResourceLocation("switchbow", "entityarrowfire")),
				TypeEntityArrowBone.setRegistryName(new ResourceLocation("switchbow", "entityarrowbone")),
				TypeEntityArrowFirework.setRegistryName(new ResourceLocation("switchbow", "entityarrowfirework")),
				TypeEntityArrowSplitLove.setRegistryName(new ResourceLocation("switchbow", "entityarrowsplitlove")),
				TypeEntityArrowLuck.setRegistryName(new ResourceLocation("switchbow", "entityarrowluck")),
				TypeEntityArrowRedstone.setRegistryName(new ResourceLocation("switchbow", "entityarrowredstone")),
				TypeEntityArrowBurial.setRegistryName(new ResourceLocation("switchbow", "entityarrowburial")),
				TypeEntityArrowChorus.setRegistryName(new ResourceLocation("switchbow", "entityarrowchorus")),
				TypeEntityArrowSprinkler.setRegistryName(new ResourceLocation("switchbow", "entityarrowsprinkler")),
				TypeEntityArrowDragonBreath.setRegistryName(new ResourceLocation("switchbow", "entityarrowdragonbreath")),
				TypeEntityArrowTriple.setRegistryName(new ResourceLocation("switchbow", "entityarrowtriple")),
				TypeEntityArrowProtector.setRegistryName(new ResourceLocation("switchbow", "entityarrowprotector")),
				TypeEntityArrowKnockback.setRegistryName(new ResourceLocation("switchbow", "entityarrowknockback")),
				TypeEntityArrowBouncy.setRegistryName(new ResourceLocation("switchbow", "entityarrowbouncy")),
				TypeEntityArrowoftheSearcher.setRegistryName(new ResourceLocation("switchbow", "entityarrowofthesearcher")),
				TypeEntityArrowPiercing.setRegistryName(new ResourceLocation("switchbow", "entityarrowpiercing")),
				TypeEntityArrowFlytoMoon.setRegistryName(new ResourceLocation("switchbow", "entityarrowflytomoon")),

				TypeEntityArrowLightningBoltStorm.setRegistryName(new ResourceLocation("switchbow", "entityarrowlightningboltstorm")),
				TypeEntityArrowBoneAOE.setRegistryName(new ResourceLocation("switchbow", "entityarrowboneaoe")),
				TypeEntityArrowSplitUpgrade.setRegistryName(new ResourceLocation("switchbow", "entityarrowsplitupgrade")),
				TypeEntityArrowBurialAOE.setRegistryName(new ResourceLocation("switchbow", "entityarrowburialaoe")),
				TypeEntityArrowFireUpgrade.setRegistryName(new ResourceLocation("switchbow", "entityarrowfireupgrade")),
				TypeEntityArrowLuckUpgrade.setRegistryName(new ResourceLocation("switchbow", "entityarrowluckupgrade")),
				TypeEntityArrowAirUpgrade.setRegistryName(new ResourceLocation("switchbow", "entityarrowairupgrade")),
				TypeEntityArrowSplitLoveUpgrade.setRegistryName(new ResourceLocation("switchbow", "entityarrowsplitloveupgrade")),
				
		//-----------------------------------Else
				TypeEntityFire.setRegistryName(new ResourceLocation("switchbow", "entityfire")),
				TypeEntityBurial.setRegistryName(new ResourceLocation("switchbow", "entityburial")),
				
		//-----------------------------------Handlings
				TypeEntityLittleIronGolem.setRegistryName(new ResourceLocation("switchbow","entitylittleirongolem"))	
				);
	
	//-----------------------------------Dispensing
			regBlockDispenser(ItemInit.ArrowLightningBolt, EntityArrowLightningBolt.class);
			// Each arrow item is paired with the entity class it should fire. The pairs are kept
			// in the same order as the registrations above, so a missing pair is easier to spot.
			regBlockDispenser(ItemInit.ArrowTNT, EntityArrowTNT.class);
			// These calls run one after another inside the registry event handler, after
			// registerAll has returned. If one of them throws, every type is already in the
			// registry, and only the bindings after the failing call are lost.
			regBlockDispenser(ItemInit.ArrowFrost, EntityArrowFrost.class);	
			regBlockDispenser(ItemInit.ArrowAir, EntityArrowAir.class);
			// The compiler checks only that the class literal extends Entity. Pairing an item with
			// the wrong arrow class, such as ArrowWither with EntityArrowTorch.class, would still
			// compile and would only show up when a dispenser fires it.
			regBlockDispenser(ItemInit.ArrowWither, EntityArrowWither.class);
			regBlockDispenser(ItemInit.ArrowTorch, EntityArrowTorch.class);
			// The base split item is bound here, and ItemInit.ArrowSplitUpgrade gets its own
			// binding with its own class in the upgraded block below. The two items never share a
			// behavior.
			regBlockDispenser(ItemInit.ArrowSplit, EntityArrowSplit.class);
			regBlockDispenser(ItemInit.ArrowUnderwater, EntityArrowUnderwater.class);
			regBlockDispenser(ItemInit.ArrowDiamond, EntityArrowDiamond.class);
			regBlockDispenser(ItemInit.ArrowLove, EntityArrowLove.class);
			// Only arrow classes appear in this list. EntityFire, from the last group of types,
			// has no item and gets no binding here.
			regBlockDispenser(ItemInit.ArrowFire, EntityArrowFire.class);
			regBlockDispenser(ItemInit.ArrowBone, EntityArrowBone.class);
			regBlockDispenser(ItemInit.ArrowSplitLove, EntityArrowSplitLove.class);
			regBlockDispenser(ItemInit.ArrowLuck, EntityArrowLuck.class);
			regBlockDispenser(ItemInit.ArrowRedstone, EntityArrowRedstone.class);
			regBlockDispenser(ItemInit.ArrowBurial, EntityArrowBurial.class);
			// The chorus arrow gets its own DispenseArrows built around EntityArrowChorus.class.
			regBlockDispenser(ItemInit.ArrowChorus, EntityArrowChorus.class);
			regBlockDispenser(ItemInit.ArrowSprinkler, EntityArrowSprinkler.class);
			regBlockDispenser(ItemInit.ArrowDragonBreath, EntityArrowDragonBreath.class);
			// The order of these lines affects nothing at runtime, since each call binds a
			// different item.
			regBlockDispenser(ItemInit.ArrowProtector, EntityArrowProtector.class);
			regBlockDispenser(ItemInit.ArrowKnockback, EntityArrowKnockback.class);
			regBlockDispenser(ItemInit.ArrowBouncy, EntityArrowBouncy.class);
			regBlockDispenser(ItemInit.ArrowoftheSearcher, EntityArrowoftheSearcher.class);
			// This is the last class-based binding of the base block. Counting the two calls above
			// this list, 24 items are now bound, each to its own DispenseArrows.
			regBlockDispenser(ItemInit.ArrowPiercing, EntityArrowPiercing.class);
			// Firework arrows use their own DispenseArrowFirework behavior and not a
			// DispenseArrows built from a class. For that reason they go through the second
			// overload.
			regBlockDispenser(ItemInit.ArrowFirework, new DispenseArrowFirework());
			
			// The upgraded bindings come after the firework line and use the same class-based
			// overload as the base arrows. Nothing in the signature tells base and upgraded items
			// apart.
			regBlockDispenser(ItemInit.ArrowLightningBoltStorm, EntityArrowLightningBoltStorm.class);
			regBlockDispenser(ItemInit.ArrowBoneAOE, EntityArrowBoneAOE.class);
			// The item and class are both the upgraded split variants. Binding the upgraded item
			// to EntityArrowSplit.class would compile, but the dispenser would then fire the base
			// arrow.
			regBlockDispenser(ItemInit.ArrowSplitUpgrade, EntityArrowSplitUpgrade.class);
			regBlockDispenser(ItemInit.ArrowBurialAOE, EntityArrowBurialAOE.class);
			// The upgraded fire item is bound to its own upgraded class, separately from
			// ItemInit.ArrowFire above.
			regBlockDispenser(ItemInit.ArrowFireUpgrade, EntityArrowFireUpgrade.class);
			regBlockDispenser(ItemInit.ArrowLuckUpgrade, EntityArrowLuckUpgrade.class);
			regBlockDispenser(ItemInit.ArrowAirUpgrade, EntityArrowAirUpgrade.class);
			// This is the last call of the handler. When it returns, 40 types are named and
			// registered, and 33 items have dispenser bindings: 32 through the class overload and
			// one through the firework behavior.
			regBlockDispenser(ItemInit.ArrowSplitLoveUpgrade, EntityArrowSplitLoveUpgrade.class);
	}
	
	/**
	 * Builds a new DispenseArrows for entityClass and hands it to the dispenser block together
	 * with item. Each call makes its own instance, so two items never share behavior state.
	 */
	public static void regBlockDispenser(IItemProvider item, Class<? extends Entity> entityClass) 
	{
		// The vanilla dispenser keeps one behavior per item in a map, with the IItemProvider
		// reduced to its Item, so a second call for the same item replaces the first. Whichever of
		// the two overloads runs last for an item wins. The one DispenseArrows stored here is used
		// by every dispenser block that fires this item.
		BlockDispenser.func_199774_a(item, new DispenseArrows(entityClass));
	}

	/**
	 * Used when an item needs a custom BehaviorProjectileDispense and not one built from an entity
	 * class, as with firework arrows. The given instance is passed on unchanged, so an instance
	 * passed for two items is shared by both.
	 */
	public static void regBlockDispenser(IItemProvider item, BehaviorProjectileDispense behavior) 
	{
		// Unlike the overload above, this one builds nothing, so the caller decides which object
		// is stored. Because the dispenser keeps that object, any state it holds lasts for the
		// rest of the game and is seen by every dispenser that fires the item.
		BlockDispenser.func_199774_a(item, behavior);
	}
	
}
