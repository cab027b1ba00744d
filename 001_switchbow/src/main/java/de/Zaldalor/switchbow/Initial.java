/*
 * Acts as the Forge mod entry point: Forge calls pre, init and postinit in that order at startup,
 * and serverLoad each time a server starts. pre reads the config through the proxy and fills the
 * public static Item, Block, Potion and Achievement fields, which other classes read directly.
 * init depends on those fields already being set: it registers entities, dispenser behaviors,
 * config-gated recipes, the enchantment, potions, achievements and blocks. postinit registers
 * renderers, the GUI handler and event handlers, then opens the network channel and assigns each
 * packet its discriminator.
 */
package de.Zaldalor.switchbow;

import de.Zaldalor.switchbow.block.BlockArrowDispenser;
import de.Zaldalor.switchbow.block.BlockRedstonePiece;
import de.Zaldalor.switchbow.command.CommandSwitchBow;
import de.Zaldalor.switchbow.creativTab.CreativTabSwitchbow;
import de.Zaldalor.switchbow.dispense.DispenseArrowAir;
import de.Zaldalor.switchbow.dispense.DispenseArrowBone;
import de.Zaldalor.switchbow.dispense.DispenseArrowBurial;
import de.Zaldalor.switchbow.dispense.DispenseArrowChorus;
import de.Zaldalor.switchbow.dispense.DispenseArrowDiamond;
import de.Zaldalor.switchbow.dispense.DispenseArrowDragonBreath;
import de.Zaldalor.switchbow.dispense.DispenseArrowFire;
import de.Zaldalor.switchbow.dispense.DispenseArrowFirework;
import de.Zaldalor.switchbow.dispense.DispenseArrowFrost;
import de.Zaldalor.switchbow.dispense.DispenseArrowLightningBolt;
import de.Zaldalor.switchbow.dispense.DispenseArrowLove;
import de.Zaldalor.switchbow.dispense.DispenseArrowLuck;
import de.Zaldalor.switchbow.dispense.DispenseArrowRedstone;
import de.Zaldalor.switchbow.dispense.DispenseArrowSplit;
import de.Zaldalor.switchbow.dispense.DispenseArrowSplitLove;
import de.Zaldalor.switchbow.dispense.DispenseArrowSprinkler;
import de.Zaldalor.switchbow.dispense.DispenseArrowTNT;
import de.Zaldalor.switchbow.dispense.DispenseArrowTorch;
import de.Zaldalor.switchbow.dispense.DispenseArrowUnderwater;
import de.Zaldalor.switchbow.dispense.DispenseArrowWither;
import de.Zaldalor.switchbow.enchant.EnchantPullSpeed;
import de.Zaldalor.switchbow.entity.EntityBurial;
import de.Zaldalor.switchbow.entity.EntityFire;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowAir;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowBone;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowBurial;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowChorus;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowDiamond;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowDragonBreath;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowEnderperle;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowFire;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowFirework;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowFrost;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowLightningBolt;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowLove;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowLuck;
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
import de.Zaldalor.switchbow.event.ClientEventHandler;
import de.Zaldalor.switchbow.event.EventHandler;
import de.Zaldalor.switchbow.event.Mouse_Key_Lisener;
import de.Zaldalor.switchbow.gui.GUIHandle;
import de.Zaldalor.switchbow.item.GeneralItem;
import de.Zaldalor.switchbow.item.ItemMagicQuiver;
import de.Zaldalor.switchbow.item.ItemQuiver;
import de.Zaldalor.switchbow.item.ItemSwichBow;
import de.Zaldalor.switchbow.item.arrow.ItemArrowAir;
import de.Zaldalor.switchbow.item.arrow.ItemArrowBone;
import de.Zaldalor.switchbow.item.arrow.ItemArrowBurial;
import de.Zaldalor.switchbow.item.arrow.ItemArrowChorus;
import de.Zaldalor.switchbow.item.arrow.ItemArrowDiamond;
import de.Zaldalor.switchbow.item.arrow.ItemArrowDragonBreath;
import de.Zaldalor.switchbow.item.arrow.ItemArrowEnderperle;
import de.Zaldalor.switchbow.item.arrow.ItemArrowFire;
import de.Zaldalor.switchbow.item.arrow.ItemArrowFirework;
import de.Zaldalor.switchbow.item.arrow.ItemArrowFrost;
import de.Zaldalor.switchbow.item.arrow.ItemArrowLightningBolt;
import de.Zaldalor.switchbow.item.arrow.ItemArrowLove;
import de.Zaldalor.switchbow.item.arrow.ItemArrowLuck;
import de.Zaldalor.switchbow.item.arrow.ItemArrowRedstone;
import de.Zaldalor.switchbow.item.arrow.ItemArrowSplit;
import de.Zaldalor.switchbow.item.arrow.ItemArrowSplitLove;
import de.Zaldalor.switchbow.item.arrow.ItemArrowSprinkler;
import de.Zaldalor.switchbow.item.arrow.ItemArrowTNT;
import de.Zaldalor.switchbow.item.arrow.ItemArrowTorch;
import de.Zaldalor.switchbow.item.arrow.ItemArrowTriple;
import de.Zaldalor.switchbow.item.arrow.ItemArrowUnderwater;
import de.Zaldalor.switchbow.item.arrow.ItemArrowVampier;
import de.Zaldalor.switchbow.item.arrow.ItemArrowWither;
import de.Zaldalor.switchbow.potion.PotionFreeze;
import de.Zaldalor.switchbow.potion.PotionLove;
import de.Zaldalor.switchbow.proxy.CommonProxy;
import de.Zaldalor.switchbow.proxy.SwitchBowHandler;
import de.Zaldalor.switchbow.proxy.WriteLoadConfig;
import de.Zaldalor.switchbow.proxy.packets.ParticleFreezePacket;
import de.Zaldalor.switchbow.proxy.packets.ParticleLovePacket;
import de.Zaldalor.switchbow.proxy.packets.PatricleExplosionPacket;
import de.Zaldalor.switchbow.proxy.packets.PatricleWaterDropPacket;
import de.Zaldalor.switchbow.proxy.packets.TEArrowDispenserCountPacket;
import de.Zaldalor.switchbow.proxy.packets.TEArrowDispenserRangePacket;
import de.Zaldalor.switchbow.proxy.packets.TEArrowDispenserShootAnglePacket;
import de.Zaldalor.switchbow.recipe.RecipeArrowFirework;
import de.Zaldalor.switchbow.recipe.RecipeMagicQuiver;
import de.Zaldalor.switchbow.tileentity.TileEntityArrowDispenser;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDispenser;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.dispenser.BehaviorProjectileDispense;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.stats.Achievement;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.common.AchievementPage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The modid literal here must stay equal to MODID, the Mod.Instance name and the channel name in
 * postinit. Annotation values are separate literals, so changing MODID alone does not change them.
 */
@Mod(modid = "switchbow", version = "1.3", acceptedMinecraftVersions = "[1.10.2]")
public class Initial {

	/**
	 * Forge injects ClientProxy on the client and CommonProxy on a dedicated server. pre calls
	 * readConfig on it before anything else, and postinit calls registerRenderers.
	 */
	@SidedProxy(clientSide = "de.Zaldalor.switchbow.proxy.ClientProxy", serverSide = "de.Zaldalor.switchbow.proxy.CommonProxy")
	public static CommonProxy proxy;

	/**
	 * Nothing in this class reads MODID or VERSION; the annotations and the channel name repeat
	 * the same strings instead.
	 */
	public static final String MODID = "switchbow";
	public static final String VERSION = "1.3";

	/**
	 * Stays null until postinit creates the channel, so sending any packet before then
	 * dereferences null.
	 */
	public static SimpleNetworkWrapper network;

	/**
	 * Built during class initialization with the next free tab id, so it already exists when pre
	 * passes it to the LovePotion chain.
	 */
	public static CreativeTabs tabSwitchbow = new CreativTabSwitchbow(CreativeTabs.getNextID(),
			"tabCreativTabSwitchbow");

	/**
	 * Every Item, Block and Potion field below stays null until pre assigns it. Code that runs
	 * earlier, or reads them from another class before pre, sees null.
	 */
	public static Item SwitchBow;
	public static Item Quiver;
	public static Item MagicQuiver;
	public static Item LovePotion;
	public static Item AdjustmentTool;

	public static Item ArrowLightningBolt;
	public static Item ArrowTNT;
	public static Item ArrowFrost;
	public static Item ArrowAir;
	public static Item ArrowEnderperle;
	public static Item ArrowVampier;
	public static Item ArrowWither;
	public static Item ArrowTorch;
	public static Item ArrowSplit;
	public static Item ArrowUnderwater;
	public static Item ArrowDiamond;
	public static Item ArrowLove;
	public static Item ArrowFire;
	public static Item ArrowBone;
	public static Item ArrowFirework;
	public static Item ArrowSplitLove;
	public static Item ArrowLuck;
	public static Item ArrowRedstone;
	public static Item ArrowBurial;
	public static Item ArrowChorus;
	public static Item ArrowSprinkler;
	public static Item ArrowDragonBreath;
	public static Item ArrowTriple;

	public static Block RedstonePiece;
	public static Block ArrowDispenser;
	public static ItemBlock ibArrowDispenser;

	/**
	 * Unlike the other content, this is created eagerly at class load. init later registers it on
	 * both the event bus and the game registry.
	 */
	public static final Enchantment PullSpeed = new EnchantPullSpeed();

	public static Potion PotionFreeze;
	public static Potion PotionLove;

	public static Achievement achievementStartSwitchBow;
	public static Achievement achievementfirstlove;

	/**
	 * Forge injects the mod object here. regEntityArrow, the two direct entity registrations and
	 * the GUI handler all pass it as the owning mod.
	 */
	@Mod.Instance("switchbow")
	public static Initial instance;

	@Mod.EventHandler
	public void pre(FMLPreInitializationEvent event) {
		// The config is read first, so its values are in place before init checks the
		// WriteLoadConfig switches.
		proxy.readConfig();

		RedstonePiece = new BlockRedstonePiece("RedstonePiece");
		ArrowDispenser = new BlockArrowDispenser("ArrowDispenser");
		// The ItemBlock wraps the ArrowDispenser block, so this line must follow the block's
		// construction; otherwise it wraps null.
		ibArrowDispenser = new ItemBlock(ArrowDispenser);

		SwitchBow = new ItemSwichBow("SwitchBow");
		Quiver = new ItemQuiver("Quiver");
		MagicQuiver = new ItemMagicQuiver("MagicQuiver");
		// LovePotion is a plain GeneralItem, assigned the result of the chained call that takes
		// the creative tab. It is a recipe ingredient in init for ArrowLove and ArrowSplitLove.
		LovePotion = new GeneralItem("LovePotion").func_77637_a(tabSwitchbow);
		ArrowLightningBolt = new ItemArrowLightningBolt("ArrowLightningBolt");
		ArrowTNT = new ItemArrowTNT("ArrowTNT");
		ArrowFrost = new ItemArrowFrost("ArrowFrost");
		ArrowAir = new ItemArrowAir("ArrowAir");
		ArrowEnderperle = new ItemArrowEnderperle("ArrowEnderperle");
		ArrowVampier = new ItemArrowVampier("ArrowVampier");
		ArrowWither = new ItemArrowWither("ArrowWither");
		ArrowTorch = new ItemArrowTorch("ArrowTorch");
		ArrowSplit = new ItemArrowSplit("ArrowSplit");
		ArrowUnderwater = new ItemArrowUnderwater("ArrowUnderwater");
		ArrowDiamond = new ItemArrowDiamond("ArrowDiamond");
		ArrowLove = new ItemArrowLove("ArrowLove");
		ArrowFire = new ItemArrowFire("ArrowFire");
		ArrowBone = new ItemArrowBone("ArrowBone");
		ArrowFirework = new ItemArrowFirework("ArrowFirework");
		ArrowSplitLove = new ItemArrowSplitLove("ArrowSplitLove");
		ArrowLuck = new ItemArrowLuck("ArrowLuck");
		ArrowRedstone = new ItemArrowRedstone("ArrowRedstone");
		ArrowBurial = new ItemArrowBurial("ArrowBurial");
		ArrowChorus = new ItemArrowChorus("ArrowChorus");
		ArrowSprinkler = new ItemArrowSprinkler("ArrowSprinkler");
		ArrowDragonBreath = new ItemArrowDragonBreath("ArrowDragonBreath");
		ArrowTriple = new ItemArrowTriple("ArrowTriple");

		// Each potion is configured through chained calls that end with a translated name, and is
		// named via setRegistryName; the objects are only registered in init.
		PotionFreeze = new PotionFreeze(true, 0).func_76399_b(0, 0).setRegistryName("Freeze")
				.func_76390_b(I18n.func_74838_a("Potion.Freeze"));
		PotionLove = new PotionLove(true, 0).func_76399_b(7, 2).setRegistryName("Love")
				.func_76390_b(I18n.func_74838_a("Potion.Love"));

		// Root achievement at column 0, row 0 with the SwitchBow as icon and a null parent. The
		// second one sits at column 1, row 2 and names the first as its parent, so the first must
		// be built before it.
		achievementStartSwitchBow = new Achievement("achievement.startswitchbow", "startswitchbow", 0, 0, SwitchBow,
				(Achievement) null);
		achievementfirstlove = new Achievement("achievement.firstlove", "firstlove", 1, 2, LovePotion,
				achievementStartSwitchBow).func_75987_b();

	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		// Entity ids 0 to 22 are assigned in sequence and must stay unique within this mod,
		// because the same id identifies the entity type on both sides. Each arrow uses tracking
		// range 64, update frequency 1 and velocity updates. Enderperle, Vampier and Triple pass
		// null, so regEntityArrow adds no dispenser behavior for those items.
		regEntityArrow(EntityArrowLightningBolt.class, "ArrowLightningBolt", 0, 64, 1, true, ArrowLightningBolt,
				new DispenseArrowLightningBolt());
		regEntityArrow(EntityArrowTNT.class, "ArrowTNT", 1, 64, 1, true, ArrowTNT, new DispenseArrowTNT());
		regEntityArrow(EntityArrowFrost.class, "ArrowFrost", 2, 64, 1, true, ArrowFrost, new DispenseArrowFrost());
		regEntityArrow(EntityArrowAir.class, "ArrowAir", 3, 64, 1, true, ArrowAir, new DispenseArrowAir());
		regEntityArrow(EntityArrowEnderperle.class, "ArrowEnderperle", 4, 64, 1, true, ArrowEnderperle, null);
		regEntityArrow(EntityArrowVampier.class, "ArrowVampier", 5, 64, 1, true, ArrowVampier, null);
		regEntityArrow(EntityArrowWither.class, "ArrowWither", 6, 64, 1, true, ArrowWither, new DispenseArrowWither());
		regEntityArrow(EntityArrowTorch.class, "ArrowTorch", 7, 64, 1, true, ArrowTorch, new DispenseArrowTorch());
		regEntityArrow(EntityArrowSplit.class, "ArrowSplit", 8, 64, 1, true, ArrowSplit, new DispenseArrowSplit());
		regEntityArrow(EntityArrowUnderwater.class, "ArrowUnderwater", 9, 64, 1, true, ArrowUnderwater,
				new DispenseArrowUnderwater());
		regEntityArrow(EntityArrowDiamond.class, "ArrowDiamond", 10, 64, 1, true, ArrowDiamond,
				new DispenseArrowDiamond());
		regEntityArrow(EntityArrowLove.class, "ArrowLove", 11, 64, 1, true, ArrowLove, new DispenseArrowLove());
		regEntityArrow(EntityArrowFire.class, "ArrowFire", 12, 64, 1, true, ArrowFire, new DispenseArrowFire());
		regEntityArrow(EntityArrowBone.class, "ArrowBone", 13, 64, 1, true, ArrowBone, new DispenseArrowBone());
		regEntityArrow(EntityArrowFirework.class, "ArrowFirework", 14, 64, 1, true, ArrowFirework,
				new DispenseArrowFirework());
		regEntityArrow(EntityArrowSplitLove.class, "ArrowSplitLove", 15, 64, 1, true, ArrowSplitLove,
				new DispenseArrowSplitLove());
		regEntityArrow(EntityArrowLuck.class, "ArrowLuck", 16, 64, 1, true, ArrowLuck, new DispenseArrowLuck());
		regEntityArrow(EntityArrowRedstone.class, "ArrowRedstone", 17, 64, 1, true, ArrowRedstone,
				new DispenseArrowRedstone());
		regEntityArrow(EntityArrowBurial.class, "ArrowBurial", 18, 64, 1, true, ArrowBurial, new DispenseArrowBurial());
		regEntityArrow(EntityArrowChorus.class, "ArrowChorus", 19, 64, 1, true, ArrowChorus, new DispenseArrowChorus());
		regEntityArrow(EntityArrowSprinkler.class, "ArrowSprinkler", 20, 64, 1, true, ArrowSprinkler,
				new DispenseArrowSprinkler());
		regEntityArrow(EntityArrowDragonBreath.class, "ArrowDragonBreath", 21, 64, 1, true, ArrowDragonBreath,
				new DispenseArrowDragonBreath());
		regEntityArrow(EntityArrowTriple.class, "ArrowTriple", 22, 64, 1, true, ArrowTriple, null);

		// These two non-arrow entities take ids 101 and 102, which leaves a gap above the arrow
		// ids. They pass false for velocity updates.
		EntityRegistry.registerModEntity(EntityFire.class, "EntityFire", 101, instance, 64, 1, false);
		EntityRegistry.registerModEntity(EntityBurial.class, "EntityBurial", 102, instance, 64, 1, false);

		// Saved tile entities carry this string id, so renaming it stops existing dispensers in
		// saved worlds from loading their tile entity.
		GameRegistry.registerTileEntity(TileEntityArrowDispenser.class, "ArrowLancher");

		// Each recipe from here on is added only when its WriteLoadConfig switch is true. Turning
		// a switch off removes the crafting path but keeps the item and entity registered.
		if (WriteLoadConfig.ArrowDispenser) {
			GameRegistry.addShapedRecipe(new ItemStack(ibArrowDispenser, 1), new Object[] { " p ", "pdp", " pk", 'p',
					Blocks.field_150344_f, 'd', Blocks.field_150367_z, 'k', Blocks.field_150331_J });
		}
		if (WriteLoadConfig.SwitchBow) {
			GameRegistry.addRecipe(new ItemStack(SwitchBow), new Object[] { " sf", "sef", " sf", 's',
					Items.field_151055_y, 'e', Items.field_151061_bv, 'f', Items.field_151007_F });
		}
		if (WriteLoadConfig.Quiver) {
			GameRegistry.addRecipe(new ItemStack(Quiver), new Object[] { "lsl", "lkl", " l ", 'l', Items.field_151116_aA,
					's', Items.field_151007_F, 'k', Blocks.field_150486_ae });
		}
		if (WriteLoadConfig.LovePotion) {
			GameRegistry.addRecipe(new ItemStack(LovePotion, 3), new Object[] { "sss", "kgk", "www", 's', Items.field_151014_N, 'k',
					Items.field_151172_bF, 'g', Items.field_151069_bo, 'w', Items.field_151015_O });
		}
		if (WriteLoadConfig.MagicQuiver) {
			GameRegistry.addRecipe(new RecipeMagicQuiver());
		}
		// This recipe has no config switch, so it is always added. It yields 16 of the same item
		// that craftingwithfourArrow and the other recipes use as their 'a' ingredient.
		GameRegistry.addRecipe(new ItemStack(Items.field_151032_g, 16),
				new Object[] { "fff", "sss", "xxx", 'f', Items.field_151145_ak, 's', Items.field_151055_y, 'x',
						Items.field_151008_G });

		// Block ingredients go through Item.func_150898_a to obtain an Item, because
		// craftingwithfourArrow takes an Item and not a Block.
		if (WriteLoadConfig.ArrowTNT) {
			craftingwithfourArrow(Item.func_150898_a(Blocks.field_150335_W), ArrowTNT);
		}
		if (WriteLoadConfig.ArrowFrost) {
			craftingwithfourArrow(Item.func_150898_a(Blocks.field_150432_aD), ArrowFrost);
		}
		if (WriteLoadConfig.ArrowAir) {
			craftingwithfourArrow(Items.field_151008_G, ArrowAir);
		}
		if (WriteLoadConfig.ArrowEnderperle) {
			craftingwithfourArrow(Items.field_151079_bi, ArrowEnderperle);
		}
		if (WriteLoadConfig.ArrowSplit) {
			craftingwithfourArrow(Item.func_150898_a(Blocks.field_150359_w), ArrowSplit);
		}
		if (WriteLoadConfig.ArrowVampier) {
			craftingwithfourArrow(Item.func_150898_a(Blocks.field_150343_Z), ArrowVampier);
		}
		if (WriteLoadConfig.ArrowFire) {
			craftingwithfourArrow(Items.field_151129_at, ArrowFire);
		}
		if (WriteLoadConfig.ArrowLove) {
			// This recipe uses the mod's own LovePotion, so it relies on pre having built that
			// item; otherwise the recipe would hold null.
			craftingwithfourArrow(LovePotion, ArrowLove);
		}
		if (WriteLoadConfig.ArrowRedstone) {
			craftingwithfourArrow(Items.field_151137_ax, ArrowRedstone);
		}
		if (WriteLoadConfig.ArrowBurial) {
			craftingwithfourArrow(Item.func_150898_a(Blocks.field_150349_c), ArrowBurial);
		}
		if (WriteLoadConfig.ArrowChorus) {
			craftingwithfourArrow(Items.field_185161_cS, ArrowChorus);
		}
		// These three use the vertical three-slot pattern from craftingswitchstick instead of the
		// plus shape.
		if (WriteLoadConfig.ArrowBone) {
			craftingswitchstick(Items.field_151103_aS, ArrowBone);
		}
		if (WriteLoadConfig.ArrowLightningBolt) {
			craftingswitchstick(Items.field_151072_bj, ArrowLightningBolt);
		}
		if (WriteLoadConfig.ArrowUnderwater) {
			craftingswitchstick(Items.field_151042_j, ArrowUnderwater);
		}

		// Shapeless: the two inputs may sit in any grid slots, and the recipe yields one
		// ArrowTorch.
		if (WriteLoadConfig.ArrowTorch) {
			GameRegistry.addShapelessRecipe(new ItemStack(ArrowTorch, 1),
					new Object[] { Items.field_151032_g, Blocks.field_150478_aa });
		}
		if (WriteLoadConfig.ArrowWither) {
			// The centre ingredient is an ItemStack with damage value 1, so only that variant of
			// the item matches. Four surrounding items plus one centre item yield 4 arrows.
			GameRegistry.addRecipe(new ItemStack(ArrowWither, 4),
					new Object[] { " a ", "ama", " a ", 'a', Items.field_151032_g, 'm',
							new ItemStack(Items.field_151144_bL, 1, 1) });
		}
		// A single column of three ingredients yields 6 ArrowDiamond, more than the 4 from the
		// helper recipes.
		if (WriteLoadConfig.ArrowDiamond) {
			GameRegistry.addRecipe(new ItemStack(ArrowDiamond, 6), new Object[] { "a", "m", "e", 'a', Items.field_151045_i,
					'm', Items.field_151055_y, 'e', Items.field_151008_G });
		}
		if (WriteLoadConfig.ArrowFirework) {
			// Firework arrows and the magic quiver use their own recipe classes, so their matching
			// rules live in those classes rather than in a pattern here.
			GameRegistry.addRecipe(new RecipeArrowFirework());
		}
		if (WriteLoadConfig.ArrowSplitLove) {
			// Four ArrowSplit around one LovePotion yield 4 ArrowSplitLove. This needs ArrowSplit
			// and LovePotion to be built already, and it is not gated on the ArrowSplit switch.
			GameRegistry.addRecipe(new ItemStack(ArrowSplitLove, 4), new Object[] { " s ", "sts", " s ", 's', ArrowSplit, 't',
					LovePotion });
		}
		if (WriteLoadConfig.ArrowLuck) {
			GameRegistry.addRecipe(new ItemStack(ArrowLuck, 4), new Object[] { "a", "m", "e", 'a', Items.field_151166_bC,
					'm', Items.field_151055_y, 'e', Items.field_151008_G });
		}
		if (WriteLoadConfig.ArrowSprinkler) {
			// The top ingredient is fixed to damage value 0, so other variants of that item do not
			// match.
			GameRegistry.addRecipe(new ItemStack(ArrowSprinkler, 1),
					new Object[] { "w", "s", "f", 'w', new ItemStack(Items.field_151068_bn, 1, 0), 's', Items.field_151055_y, 'f',
							Items.field_151008_G });
		}
		if (WriteLoadConfig.ArrowDragonBreath) {
			GameRegistry.addRecipe(new ItemStack(ArrowDragonBreath, 2),
					new Object[] { "w", "s", "f", 'w', Items.field_185157_bK, 's', Items.field_151055_y, 'f', Items.field_151008_G });
		}
		if (WriteLoadConfig.ArrowTriple) {
			// Three of one item plus one other item, placed anywhere, combine into a single
			// ArrowTriple.
			GameRegistry.addShapelessRecipe(new ItemStack(ArrowTriple, 1),
					new Object[] { Items.field_151032_g, Items.field_151032_g, Items.field_151032_g, Items.field_151007_F });
		}

		// The enchantment is registered on the event bus so its event handlers run, and in the
		// game registry so it exists as an enchantment. The two registrations are independent.
		MinecraftForge.EVENT_BUS.register(PullSpeed);
		GameRegistry.register(PullSpeed);

		GameRegistry.register(PotionFreeze);
		GameRegistry.register(PotionLove);

		// func_75971_g runs on each achievement before both are placed on the page below.
		achievementStartSwitchBow.func_75971_g();
		achievementfirstlove.func_75971_g();

		GameRegistry.register(RedstonePiece);
		

		// The item block is registered under the block's own registry name, so the block and its
		// item share one name.
		GameRegistry.register(ibArrowDispenser, ArrowDispenser.getRegistryName());

		// The page lists both achievements, root first.
		AchievementPage page = new AchievementPage("Switchbow Achievements",
				new Achievement[] { achievementStartSwitchBow, achievementfirstlove });
		AchievementPage.registerAchievementPage(page);

	}

	@Mod.EventHandler
	public void postinit(FMLPostInitializationEvent event) {
		// Renderers are registered here in postinit, after pre and init have created all items,
		// blocks and entities.
		proxy.registerRenderers();
		
		NetworkRegistry.INSTANCE.registerGuiHandler(instance, new GUIHandle());
		// EventHandler is registered on both sides. The mouse/key listener and ClientEventHandler
		// are registered only when the event reports the client side, which keeps them off a
		// dedicated server.
		MinecraftForge.EVENT_BUS.register(new EventHandler());
		if (event.getSide().isClient()) {
			MinecraftForge.EVENT_BUS.register(new Mouse_Key_Lisener());
			MinecraftForge.EVENT_BUS.register(new ClientEventHandler());
		}
		// Discriminators 0, 1 to 4 and 20 to 22 must be unique within this channel and registered
		// identically on client and server. The Side argument is the side that receives and
		// handles the message.
		network = NetworkRegistry.INSTANCE.newSimpleChannel("switchbow");

		// SwitchBowHandler is handled on the server, so the client sends it. The four particle
		// packets below go the other way, handled on the client.
		network.registerMessage(SwitchBowHandler.Handler.class, SwitchBowHandler.class, 0, Side.SERVER);

		network.registerMessage(ParticleFreezePacket.Handler.class, ParticleFreezePacket.class, 1, Side.CLIENT);
		network.registerMessage(ParticleLovePacket.Handler.class, ParticleLovePacket.class, 2, Side.CLIENT);
		network.registerMessage(PatricleWaterDropPacket.Handler.class, PatricleWaterDropPacket.class, 3, Side.CLIENT);
		network.registerMessage(PatricleExplosionPacket.Handler.class, PatricleExplosionPacket.class, 4, Side.CLIENT);

		// The three dispenser setting packets (angle, range, count) are handled on the server.
		// This suggests the client sends them when those values change.
		network.registerMessage(TEArrowDispenserShootAnglePacket.Handler.class, TEArrowDispenserShootAnglePacket.class, 20, Side.SERVER);
		network.registerMessage(TEArrowDispenserRangePacket.Handler.class, TEArrowDispenserRangePacket.class, 21, Side.SERVER);
		network.registerMessage(TEArrowDispenserCountPacket.Handler.class, TEArrowDispenserCountPacket.class, 22, Side.SERVER);

	}

	@Mod.EventHandler
	public void serverLoad(FMLServerStartingEvent event) {
		// The command is registered anew on every server start, because each
		// FMLServerStartingEvent belongs to a fresh server.
		event.registerServerCommand(new CommandSwitchBow());
	}

	/**
	 * Registers the entity class under this mod with the given id and tracking values. When
	 * projectileDispense is non-null, it also stores that behavior in
	 * BlockDispenser.field_149943_a keyed by item, so a dispenser firing that item uses it. When
	 * it is null, this method adds nothing for the item.
	 */
	public void regEntityArrow(Class<? extends Entity> entityClass, String name, int id, int trackingRange,
			int updateFrequency, boolean sendsVelocityUpdates, Item item, BehaviorProjectileDispense projectileDispense) {
		EntityRegistry.registerModEntity(entityClass, name, id, instance, trackingRange, updateFrequency,
				sendsVelocityUpdates);
		if (projectileDispense != null) {
			BlockDispenser.field_149943_a.func_82595_a(item, projectileDispense);
		}
	}

	/**
	 * Plus-shaped recipe with empty corners: four 'a' items around the middle ingredient yield 4
	 * of result. For example, four 'a' items and one ender-pearl-field item give 4
	 * ArrowEnderperle, so each input 'a' becomes one special arrow.
	 */
	public void craftingwithfourArrow(Item middleStack, Item result) {
		GameRegistry.addRecipe(new ItemStack(result, 4), new Object[] { " a ", "ama", " a ", 'a', Items.field_151032_g, 'm', middleStack });
	}

	/**
	 * Vertical three-slot column, top to bottom: one field_151145_ak, the switchItem, then one
	 * field_151008_G. One set of inputs yields 4 of result, and the column fits in any grid
	 * column.
	 */
	public void craftingswitchstick(Item switchItem, Item result) {
		GameRegistry.addRecipe(new ItemStack(result, 4), new Object[] { "a", "m", "e", 'a', Items.field_151145_ak, 'm',
				switchItem, 'e', Items.field_151008_G });

	}
}
