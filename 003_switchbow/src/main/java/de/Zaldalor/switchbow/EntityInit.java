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
import de.Zaldalor.switchbow.entity.arrow.upgrade.EntityArrowLightningBoltStorm;
import de.Zaldalor.switchbow.entity.arrow.upgrade.EntityArrowLuckUpgrade;
import de.Zaldalor.switchbow.entity.arrow.upgrade.EntityArrowSplitLoveUpgrade;
import de.Zaldalor.switchbow.entity.arrow.upgrade.EntityArrowSplitUpgrade;
import de.Zaldalor.switchbow.entity.living.EntityLittleIronGolem;

import net.minecraft.block.BlockDispenser;
import net.minecraft.dispenser.BehaviorProjectileDispense;
import net.minecraft.entity.Entity;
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
	public static final EntityType<EntityArrowLightningBolt> TypeEntityArrowLightningBolt = EntityType.Builder.func_201757_a(EntityArrowLightningBolt.class, EntityArrowLightningBolt::new).tracker(64, 1, true).func_206830_a("");
	/**
	 * Every arrow type uses tracker(64, 1, true). Clients within 64 blocks get an update every
	 * tick, and the update includes velocity, so a client can move the arrow between updates. New
	 * arrow types should use the same settings unless they move differently.
	 */
	public static final EntityType<EntityArrowTNT> TypeEntityArrowTNT = EntityType.Builder.func_201757_a(EntityArrowTNT.class, EntityArrowTNT::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowFrost> TypeEntityArrowFrost = EntityType.Builder.func_201757_a(EntityArrowFrost.class, EntityArrowFrost::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowAir> TypeEntityArrowAir = EntityType.Builder.func_201757_a(EntityArrowAir.class, EntityArrowAir::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowEnderperle> TypeEntityArrowEnderperle = EntityType.Builder.func_201757_a(EntityArrowEnderperle.class, EntityArrowEnderperle::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowVampier> TypeEntityArrowVampier = EntityType.Builder.func_201757_a(EntityArrowVampier.class, EntityArrowVampier::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowWither> TypeEntityArrowWither = EntityType.Builder.func_201757_a(EntityArrowWither.class, EntityArrowWither::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowTorch> TypeEntityArrowTorch = EntityType.Builder.func_201757_a(EntityArrowTorch.class, EntityArrowTorch::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowSplit> TypeEntityArrowSplit = EntityType.Builder.func_201757_a(EntityArrowSplit.class, EntityArrowSplit::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowUnderwater> TypeEntityArrowUnderwater = EntityType.Builder.func_201757_a(EntityArrowUnderwater.class, EntityArrowUnderwater::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowDiamond> TypeEntityArrowDiamond = EntityType.Builder.func_201757_a(EntityArrowDiamond.class, EntityArrowDiamond::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowLove> TypeEntityArrowLove = EntityType.Builder.func_201757_a(EntityArrowLove.class, EntityArrowLove::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowFire> TypeEntityArrowFire = EntityType.Builder.func_201757_a(EntityArrowFire.class, EntityArrowFire::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowBone> TypeEntityArrowBone = EntityType.Builder.func_201757_a(EntityArrowBone.class, EntityArrowBone::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowFirework> TypeEntityArrowFirework = EntityType.Builder.func_201757_a(EntityArrowFirework.class, EntityArrowFirework::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowSplitLove> TypeEntityArrowSplitLove = EntityType.Builder.func_201757_a(EntityArrowSplitLove.class, EntityArrowSplitLove::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowLuck> TypeEntityArrowLuck = EntityType.Builder.func_201757_a(EntityArrowLuck.class, EntityArrowLuck::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowRedstone> TypeEntityArrowRedstone = EntityType.Builder.func_201757_a(EntityArrowRedstone.class, EntityArrowRedstone::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowBurial> TypeEntityArrowBurial = EntityType.Builder.func_201757_a(EntityArrowBurial.class, EntityArrowBurial::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowChorus> TypeEntityArrowChorus = EntityType.Builder.func_201757_a(EntityArrowChorus.class, EntityArrowChorus::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowSprinkler> TypeEntityArrowSprinkler = EntityType.Builder.func_201757_a(EntityArrowSprinkler.class, EntityArrowSprinkler::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowDragonBreath> TypeEntityArrowDragonBreath = EntityType.Builder.func_201757_a(EntityArrowDragonBreath.class, EntityArrowDragonBreath::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowTriple> TypeEntityArrowTriple = EntityType.Builder.func_201757_a(EntityArrowTriple.class, EntityArrowTriple::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowProtector> TypeEntityArrowProtector = EntityType.Builder.func_201757_a(EntityArrowProtector.class, EntityArrowProtector::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowKnockback> TypeEntityArrowKnockback = EntityType.Builder.func_201757_a(EntityArrowKnockback.class, EntityArrowKnockback::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowBouncy> TypeEntityArrowBouncy = EntityType.Builder.func_201757_a(EntityArrowBouncy.class, EntityArrowBouncy::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowoftheSearcher> TypeEntityArrowoftheSearcher = EntityType.Builder.func_201757_a(EntityArrowoftheSearcher.class, EntityArrowoftheSearcher::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowPiercing> TypeEntityArrowPiercing = EntityType.Builder.func_201757_a(EntityArrowPiercing.class, EntityArrowPiercing::new).tracker(64, 1, true).func_206830_a("");
	
	/**
	 * These are the upgraded arrow variants. They use the same tracker settings as the base arrows
	 * and are named and given dispenser behavior in the same way further down.
	 */
	public static final EntityType<EntityArrowLightningBoltStorm> TypeEntityArrowLightningBoltStorm = EntityType.Builder.func_201757_a(EntityArrowLightningBoltStorm.class, EntityArrowLightningBoltStorm::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowBoneAOE> TypeEntityArrowBoneAOE = EntityType.Builder.func_201757_a(EntityArrowBoneAOE.class, EntityArrowBoneAOE::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowSplitUpgrade> TypeEntityArrowSplitUpgrade = EntityType.Builder.func_201757_a(EntityArrowSplitUpgrade.class, EntityArrowSplitUpgrade::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowBurialAOE> TypeEntityArrowBurialAOE = EntityType.Builder.func_201757_a(EntityArrowBurialAOE.class, EntityArrowBurialAOE::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowFireUpgrade> TypeEntityArrowFireUpgrade = EntityType.Builder.func_201757_a(EntityArrowFireUpgrade.class, EntityArrowFireUpgrade::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowLuckUpgrade> TypeEntityArrowLuckUpgrade = EntityType.Builder.func_201757_a(EntityArrowLuckUpgrade.class, EntityArrowLuckUpgrade::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowAirUpgrade> TypeEntityArrowAirUpgrade = EntityType.Builder.func_201757_a(EntityArrowAirUpgrade.class, EntityArrowAirUpgrade::new).tracker(64, 1, true).func_206830_a("");
	public static final EntityType<EntityArrowSplitLoveUpgrade> TypeEntityArrowSplitLoveUpgrade = EntityType.Builder.func_201757_a(EntityArrowSplitLoveUpgrade.class, EntityArrowSplitLoveUpgrade::new).tracker(64, 1, true).func_206830_a("");
	
	
//-----------------------------------Else
	public static final EntityType<EntityFire> TypeEntityFire = EntityType.Builder.func_201757_a(EntityFire.class, EntityFire::new).tracker(64, 1, false).func_206830_a("");
	/**
	 * EntityFire and EntityBurial pass false for velocity updates, so clients get positions for
	 * them but no velocity. If either entity is made to travel, set this to true, or its
	 * client-side motion will only follow the position updates.
	 */
	public static final EntityType<EntityBurial> TypeEntityBurial = EntityType.Builder.func_201757_a(EntityBurial.class, EntityBurial::new).tracker(64, 1, false).func_206830_a("");

//-----------------------------------Handlings
	public static final EntityType<EntityLittleIronGolem> TypeEntityLittleIronGolem = EntityType.Builder.func_201757_a(EntityLittleIronGolem.class, EntityLittleIronGolem::new).tracker(64, 1, true).func_206830_a("");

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
			regBlockDispenser(ItemInit.ArrowFrost, EntityArrowFrost.class);	
			regBlockDispenser(ItemInit.ArrowAir, EntityArrowAir.class);
			regBlockDispenser(ItemInit.ArrowWither, EntityArrowWither.class);
			regBlockDispenser(ItemInit.ArrowTorch, EntityArrowTorch.class);
			regBlockDispenser(ItemInit.ArrowSplit, EntityArrowSplit.class);
			regBlockDispenser(ItemInit.ArrowUnderwater, EntityArrowUnderwater.class);
			regBlockDispenser(ItemInit.ArrowDiamond, EntityArrowDiamond.class);
			regBlockDispenser(ItemInit.ArrowLove, EntityArrowLove.class);
			regBlockDispenser(ItemInit.ArrowFire, EntityArrowFire.class);
			regBlockDispenser(ItemInit.ArrowBone, EntityArrowBone.class);
			regBlockDispenser(ItemInit.ArrowSplitLove, EntityArrowSplitLove.class);
			regBlockDispenser(ItemInit.ArrowLuck, EntityArrowLuck.class);
			regBlockDispenser(ItemInit.ArrowRedstone, EntityArrowRedstone.class);
			regBlockDispenser(ItemInit.ArrowBurial, EntityArrowBurial.class);
			regBlockDispenser(ItemInit.ArrowChorus, EntityArrowChorus.class);
			regBlockDispenser(ItemInit.ArrowSprinkler, EntityArrowSprinkler.class);
			regBlockDispenser(ItemInit.ArrowDragonBreath, EntityArrowDragonBreath.class);
			regBlockDispenser(ItemInit.ArrowProtector, EntityArrowProtector.class);
			regBlockDispenser(ItemInit.ArrowKnockback, EntityArrowKnockback.class);
			regBlockDispenser(ItemInit.ArrowBouncy, EntityArrowBouncy.class);
			regBlockDispenser(ItemInit.ArrowoftheSearcher, EntityArrowoftheSearcher.class);
			regBlockDispenser(ItemInit.ArrowPiercing, EntityArrowPiercing.class);
			// Firework arrows use their own DispenseArrowFirework behavior and not a
			// DispenseArrows built from a class. For that reason they go through the second
			// overload.
			regBlockDispenser(ItemInit.ArrowFirework, new DispenseArrowFirework());
			
			regBlockDispenser(ItemInit.ArrowLightningBoltStorm, EntityArrowLightningBoltStorm.class);
			regBlockDispenser(ItemInit.ArrowBoneAOE, EntityArrowBoneAOE.class);
			regBlockDispenser(ItemInit.ArrowSplitUpgrade, EntityArrowSplitUpgrade.class);
			regBlockDispenser(ItemInit.ArrowBurialAOE, EntityArrowBurialAOE.class);
			regBlockDispenser(ItemInit.ArrowFireUpgrade, EntityArrowFireUpgrade.class);
			regBlockDispenser(ItemInit.ArrowLuckUpgrade, EntityArrowLuckUpgrade.class);
			regBlockDispenser(ItemInit.ArrowAirUpgrade, EntityArrowAirUpgrade.class);
			regBlockDispenser(ItemInit.ArrowSplitLoveUpgrade, EntityArrowSplitLoveUpgrade.class);
	}
	
	/**
	 * Builds a new DispenseArrows for entityClass and hands it to the dispenser block together
	 * with item. Each call makes its own instance, so two items never share behavior state.
	 */
	public static void regBlockDispenser(IItemProvider item, Class<? extends Entity> entityClass) 
	{
		BehaviorProjectileDispense itemEntity = new DispenseArrows(entityClass);
		BlockDispenser.func_199774_a(item, itemEntity);
	}

	/**
	 * Used when an item needs a custom BehaviorProjectileDispense and not one built from an entity
	 * class, as with firework arrows. The given instance is passed on unchanged, so an instance
	 * passed for two items is shared by both.
	 */
	public static void regBlockDispenser(IItemProvider item, BehaviorProjectileDispense itemEntity) 
	{
		BlockDispenser.func_199774_a(item, itemEntity);
	}
	
}
