/*
 * Builds the mod's bows, quivers, a plain item and its arrow items, and hands them to Forge's item
 * registry. prepareItems pairs most arrow items with an entity class and with an infinity flag
 * read from ArrowConfig. prepareItems and addItemBlockToItems both append to the shared itemList.
 * registerItems walks that list inside the item registry event, so both fill steps must run before
 * that event fires, or their items are never registered.
 */
package de.Zaldalor.switchbow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.Config.SwitchBowConfig;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowAir;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowBone;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowBouncy;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowBurial;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowChorus;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowDiamond;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowDragonBreath;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowEnderperle;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowFire;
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
import de.Zaldalor.switchbow.item.GeneralItem;
import de.Zaldalor.switchbow.item.ItemMagicQuiver;
import de.Zaldalor.switchbow.item.ItemQuiver;
import de.Zaldalor.switchbow.item.ItemSwitchBow;
import de.Zaldalor.switchbow.item.ItemSwitchCrossbow;
import de.Zaldalor.switchbow.item.arrow.ItemArrowFirework;
import de.Zaldalor.switchbow.item.arrow.ItemArrowRandom;
import de.Zaldalor.switchbow.item.arrow.ItemArrows;
import de.Zaldalor.switchbow.item.arrow.ItemArrowsUpgrade;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;

public class ItemInit {

	/**
	 * Public handles to the built items, assigned by prepareItems. They hold null until it has
	 * run, so code that reads them earlier, such as during another class's static setup, sees
	 * null.
	 */
	public static Item SwitchBow, Quiver, MagicQuiver, SwitchCrossbow, LovePotion, ArrowLightningBolt, ArrowTNT, ArrowFrost, ArrowAir, ArrowEnderperle, ArrowVampier, ArrowWither, ArrowTorch, ArrowSplit, ArrowUnderwater, ArrowDiamond, ArrowLove, ArrowFire,
			ArrowBone, ArrowFirework, ArrowSplitLove, ArrowLuck, ArrowRedstone, ArrowBurial, ArrowChorus, ArrowSprinkler, ArrowDragonBreath, ArrowTriple, ArrowProtector, ArrowKnockback, ArrowBouncy, ArrowoftheSearcher, ArrowPiercing, ArrowCatcher,
			ArrowLightningBoltStorm, ArrowBoneAOE, ArrowSplitUpgrade, ArrowBurialAOE, ArrowFireUpgrade, ArrowLuckUpgrade, ArrowAirUpgrade, ArrowSplitLoveUpgrade, ArrowSprinklerUpgrade, ArrowFlytoMoon, ArrowRandom;

	/**
	 * Shared by the quiver and the magic quiver. It is built from Initial.GroupSwitchBow and the
	 * value 1, and the chain runs in the static initializer, so it executes once, when ItemInit is
	 * first loaded.
	 */
	public static Item.Properties PropOneItem = new Item.Properties().func_200916_a(Initial.GroupSwitchBow).func_200917_a(1);

	/**
	 * The bow durability is read from SwitchBowConfig at class initialization, not when
	 * prepareItems runs. The config must therefore already be loaded when ItemInit is first
	 * touched, and a later change to the config value does not reach this object.
	 */
	public static Item.Properties PropSwitchBow = new Item.Properties().func_200916_a(Initial.GroupSwitchBow).func_200917_a(1).func_200915_b(SwitchBowConfig.durabilitySwitchBow.getInteger());

	/**
	 * The same timing applies here: the crossbow durability is fixed at the moment ItemInit is
	 * loaded.
	 */
	public static Item.Properties PropSwitchCrossbow = new Item.Properties().func_200916_a(Initial.GroupSwitchBow).func_200917_a(1).func_200915_b(SwitchBowConfig.durabilitySwitchCrossBow.getInteger());

	/**
	 * Holds items in creation order, and registerItems registers them in that same order. Nothing
	 * clears the list, so a second prepareItems call appends a second set of new instances with
	 * the same names.
	 */
	public static ArrayList<Item> itemList = new ArrayList<Item>();

	/**
	 * Creates each item, stores it in its static field and appends it to itemList. Call it once,
	 * before the item registry event; the Properties fields it uses are already built by then
	 * because they are static.
	 */
	public static void prepareItems() {

		// The bow and the crossbow take their own Properties objects, which carry the configured
		// durability, while the two quivers below share PropOneItem.
		SwitchBow = new ItemSwitchBow(PropSwitchBow, "switchbow");
		itemList.add(SwitchBow);

		SwitchCrossbow = new ItemSwitchCrossbow(PropSwitchCrossbow, "switchcrossbow");
		itemList.add(SwitchCrossbow);

		Quiver = new ItemQuiver(PropOneItem, "quiver");
		itemList.add(Quiver);

		MagicQuiver = new ItemMagicQuiver(PropOneItem, "magicquiver");
		itemList.add(MagicQuiver);

		// Uses the name-only GeneralItem constructor, so this item's properties come from that
		// class rather than from the shared Properties fields above.
		LovePotion = new GeneralItem("lovepotion");
		itemList.add(LovePotion);

		// Each arrow item takes a name and the entity class it is paired with. setInfinity is
		// given that arrow's flag from ArrowConfig and returns an Item, which is what the field
		// receives. For example, with InfiArrowLightningBolt false, this arrow is built with
		// infinity off.
		ArrowLightningBolt = new ItemArrows("arrowlightningbolt", EntityArrowLightningBolt.class).setInfinity(ArrowConfig.InfiArrowLightningBolt.getBool());
		itemList.add(ArrowLightningBolt);

		ArrowTNT = new ItemArrows("arrowtnt", EntityArrowTNT.class).setInfinity(ArrowConfig.InfiArrowTNT.getBool());
		itemList.add(ArrowTNT);

		ArrowFrost = new ItemArrows("arrowfrost", EntityArrowFrost.class).setInfinity(ArrowConfig.InfiArrowFrost.getBool());
		itemList.add(ArrowFrost);

		ArrowAir = new ItemArrows("arrowair", EntityArrowAir.class).setInfinity(ArrowConfig.InfiArrowAir.getBool());
		itemList.add(ArrowAir);

		ArrowEnderperle = new ItemArrows("arrowenderperle", EntityArrowEnderperle.class).setInfinity(ArrowConfig.InfiArrowEnderperle.getBool());
		itemList.add(ArrowEnderperle);

		ArrowVampier = new ItemArrows("arrowvampier", EntityArrowVampier.class).setInfinity(ArrowConfig.InfiArrowVampier.getBool());
		itemList.add(ArrowVampier);

		ArrowWither = new ItemArrows("arrowwither", EntityArrowWither.class).setInfinity(ArrowConfig.InfiArrowWither.getBool());
		itemList.add(ArrowWither);

		ArrowTorch = new ItemArrows("arrowtorch", EntityArrowTorch.class).setInfinity(ArrowConfig.InfiArrowTorch.getBool());
		itemList.add(ArrowTorch);

		ArrowSplit = new ItemArrows("arrowsplit", EntityArrowSplit.class).setInfinity(ArrowConfig.InfiArrowSplit.getBool());
		itemList.add(ArrowSplit);

		ArrowUnderwater = new ItemArrows("arrowunderwater", EntityArrowUnderwater.class).setInfinity(ArrowConfig.InfiArrowUnderwater.getBool());
		itemList.add(ArrowUnderwater);

		ArrowDiamond = new ItemArrows("arrowdiamond", EntityArrowDiamond.class).setInfinity(ArrowConfig.InfiArrowDiamond.getBool());
		itemList.add(ArrowDiamond);

		ArrowLove = new ItemArrows("arrowlove", EntityArrowLove.class).setInfinity(ArrowConfig.InfiArrowLove.getBool());
		itemList.add(ArrowLove);

		ArrowFire = new ItemArrows("arrowfire", EntityArrowFire.class).setInfinity(ArrowConfig.InfiArrowFire.getBool());
		itemList.add(ArrowFire);

		ArrowBone = new ItemArrows("arrowbone", EntityArrowBone.class).setInfinity(ArrowConfig.InfiArrowBone.getBool());
		itemList.add(ArrowBone);

		// The firework arrow has its own item class and no entity class argument, but its infinity
		// flag still comes from ArrowConfig.
		ArrowFirework = new ItemArrowFirework("arrowfirework").setInfinity(ArrowConfig.InfiArrowFirework.getBool());
		itemList.add(ArrowFirework);

		ArrowSplitLove = new ItemArrows("arrowsplitlove", EntityArrowSplitLove.class).setInfinity(ArrowConfig.InfiArrowSplitLove.getBool());
		itemList.add(ArrowSplitLove);

		ArrowLuck = new ItemArrows("arrowluck", EntityArrowLuck.class).setInfinity(ArrowConfig.InfiArrowLuck.getBool());
		itemList.add(ArrowLuck);

		ArrowRedstone = new ItemArrows("arrowredstone", EntityArrowRedstone.class).setInfinity(ArrowConfig.InfiArrowRedstone.getBool());
		itemList.add(ArrowRedstone);

		ArrowBurial = new ItemArrows("arrowburial", EntityArrowBurial.class).setInfinity(ArrowConfig.InfiArrowBurial.getBool());
		itemList.add(ArrowBurial);

		ArrowChorus = new ItemArrows("arrowchorus", EntityArrowChorus.class).setInfinity(ArrowConfig.InfiArrowChorus.getBool());
		itemList.add(ArrowChorus);

		ArrowSprinkler = new ItemArrows("arrowsprinkler", EntityArrowSprinkler.class).setInfinity(ArrowConfig.InfiArrowSprinkler.getBool());
		itemList.add(ArrowSprinkler);

		ArrowDragonBreath = new ItemArrows("arrowdragonbreath", EntityArrowDragonBreath.class).setInfinity(ArrowConfig.InfiArrowDragonBreath.getBool());
		itemList.add(ArrowDragonBreath);

		ArrowTriple = new ItemArrows("arrowtriple", EntityArrowTriple.class).setInfinity(ArrowConfig.InfiArrowTriple.getBool());
		itemList.add(ArrowTriple);

		ArrowProtector = new ItemArrows("arrowprotector", EntityArrowProtector.class).setInfinity(ArrowConfig.InfiArrowProtector.getBool());
		itemList.add(ArrowProtector);

		ArrowKnockback = new ItemArrows("arrowknockback", EntityArrowKnockback.class).setInfinity(ArrowConfig.InfiArrowKnockback.getBool());
		itemList.add(ArrowKnockback);

		ArrowBouncy = new ItemArrows("arrowbouncy", EntityArrowBouncy.class).setInfinity(ArrowConfig.InfiArrowBouncy.getBool());
		itemList.add(ArrowBouncy);

		ArrowoftheSearcher = new ItemArrows("arrowofthesearcher", EntityArrowoftheSearcher.class).setInfinity(ArrowConfig.InfiArrowoftheSearcher.getBool());
		itemList.add(ArrowoftheSearcher);

		ArrowPiercing = new ItemArrows("arrowpiercing", EntityArrowPiercing.class).setInfinity(ArrowConfig.InfiArrowPiercing.getBool());
		itemList.add(ArrowPiercing);

		// Upgrade arrows use ItemArrowsUpgrade with the same name-plus-entity-class pattern. This
		// one reads the InfiArrowLightningStorm key, whose name differs from the field name, so
		// any renaming of config entries has to follow that key rather than the field.
		ArrowLightningBoltStorm = new ItemArrowsUpgrade("arrowlightningboltstorm", EntityArrowLightningBoltStorm.class).setInfinity(ArrowConfig.InfiArrowLightningStorm.getBool());
		itemList.add(ArrowLightningBoltStorm);

		ArrowBoneAOE = new ItemArrowsUpgrade("arrowboneaoe", EntityArrowBoneAOE.class).setInfinity(ArrowConfig.InfiArrowBoneAOE.getBool());
		itemList.add(ArrowBoneAOE);

		ArrowSplitUpgrade = new ItemArrowsUpgrade("arrowsplitupgrade", EntityArrowSplitUpgrade.class).setInfinity(ArrowConfig.InfiArrowSplitUpgrade.getBool());
		itemList.add(ArrowSplitUpgrade);

		ArrowBurialAOE = new ItemArrowsUpgrade("arrowburialaoe", EntityArrowBurialAOE.class).setInfinity(ArrowConfig.InfiArrowBurialAOE.getBool());
		itemList.add(ArrowBurialAOE);

		ArrowFireUpgrade = new ItemArrowsUpgrade("arrowfireupgrade", EntityArrowFireUpgrade.class).setInfinity(ArrowConfig.InfiArrowFireUpgrade.getBool());
		itemList.add(ArrowFireUpgrade);

		ArrowLuckUpgrade = new ItemArrowsUpgrade("arrowluckupgrade", EntityArrowLuckUpgrade.class).setInfinity(ArrowConfig.InfiArrowLuckUpgrade.getBool());
		itemList.add(ArrowLuckUpgrade);

		ArrowAirUpgrade = new ItemArrowsUpgrade("arrowairupgrade", EntityArrowAirUpgrade.class).setInfinity(ArrowConfig.InfiArrowAirUpgrade.getBool());
		itemList.add(ArrowAirUpgrade);

		ArrowSplitLoveUpgrade = new ItemArrowsUpgrade("arrowsplitloveupgrade", EntityArrowSplitLoveUpgrade.class).setInfinity(ArrowConfig.InfiArrowSplitLoveUpgrade.getBool());
		itemList.add(ArrowSplitLoveUpgrade);

		ArrowFlytoMoon = new ItemArrowsUpgrade("arrowflytomoon", EntityArrowFlytoMoon.class).setInfinity(ArrowConfig.InfiArrowFlytoMoon.getBool());
		itemList.add(ArrowFlytoMoon);

		// The random arrow takes only a name and gets no setInfinity call, so no ArrowConfig
		// infinity flag applies to it here.
		ArrowRandom = new ItemArrowRandom("arrowrandom");
		itemList.add(ArrowRandom);

	}

	/**
	 * Wraps a block in a BlockItem built with Initial.PropertiesSwitchbow and gives it the block's
	 * registry name. The block must therefore already carry its name. Because the item only joins
	 * itemList, this must be called before registerItems for the item to be registered.
	 */
	public static void addItemBlockToItems(Block block) {
		BlockItem itemblock = new BlockItem(block, Initial.PropertiesSwitchbow);
		itemblock.setRegistryName(block.getRegistryName());
		itemList.add(itemblock);
	}

	/**
	 * Runs with Forge's item registry event and registers each collected item in itemList order.
	 * Items added to itemList after this call are not registered by it.
	 */
	public static void registerItems(RegistryEvent.Register<Item> event) {
		for (Item item : itemList) {
			event.getRegistry().register(item);
		}
	}
}
