/*
 * Serves as the mod's entry point. The constructor hooks lifecycle and registry listeners onto the
 * mod event bus, registers the instance on the Forge bus and reads config through the
 * side-specific proxy. Common setup assigns packet discriminators in call order on one shared
 * channel, fills the static podest transformation map from SwitchBowConfig flags, and registers
 * renderers and game event handlers. Client setup adds input handling, and server start reloads
 * the crafting config and registers the commands.
 */
package de.Zaldalor.switchbow;

import de.Zaldalor.switchbow.Config.CraftingConfig;
import de.Zaldalor.switchbow.Config.SwitchBowConfig;
import de.Zaldalor.switchbow.Config.WriteLoadConfig;
import de.Zaldalor.switchbow.command.CommandSwitchBow;
import de.Zaldalor.switchbow.command.CommandSwitchBowClient;
import de.Zaldalor.switchbow.creativTab.GroupSwitchbow;
import de.Zaldalor.switchbow.event.ClientEventHandler;
import de.Zaldalor.switchbow.event.EventHandler;
import de.Zaldalor.switchbow.event.Mouse_Key_Lisener;
import de.Zaldalor.switchbow.event.WorldtickEvent;
import de.Zaldalor.switchbow.helper.mouse.MouseControlle;
import de.Zaldalor.switchbow.proxy.ClientProxy;
import de.Zaldalor.switchbow.proxy.CommonProxy;
import de.Zaldalor.switchbow.proxy.SwitchBowHandler;
import de.Zaldalor.switchbow.proxy.packets.ClientCommandPacket;
import de.Zaldalor.switchbow.proxy.packets.ParticleExplosionPacket;
import de.Zaldalor.switchbow.proxy.packets.ParticleFreezePacket;
import de.Zaldalor.switchbow.proxy.packets.ParticleHeartPacket;
import de.Zaldalor.switchbow.proxy.packets.ParticleLovePacket;
import de.Zaldalor.switchbow.proxy.packets.ParticleSplittingPacket;
import de.Zaldalor.switchbow.proxy.packets.ParticleWaterDropPacket;
import de.Zaldalor.switchbow.proxy.packets.TEArrowDispenserCountPacket;
import de.Zaldalor.switchbow.proxy.packets.TEArrowDispenserRangePacket;
import de.Zaldalor.switchbow.proxy.packets.TEArrowDispenserShootAnglePacket;
import de.Zaldalor.switchbow.proxy.packets.TEPodestParticlePacket;
import de.Zaldalor.switchbow.proxy.packets.TEPodestUpdatePacket;

import java.io.IOException;
import java.util.HashMap;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.potion.Effect;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod("switchbow")
public class Initial {
    /**
     * Set in the constructor, so it stays null until the mod loader builds this class.
     */
    public static Initial instance;
    public static final String MODID = "switchbow";

    /**
     * DistExecutor.runForDist runs the first supplier on the physical client and the second on a
     * dedicated server; the nested constructor references keep ClientProxy from being loaded on
     * the server.
     */
    public static CommonProxy proxy = DistExecutor.runForDist(() -> ClientProxy::new, () -> CommonProxy::new);

    public static ItemGroup GroupSwitchBow = new GroupSwitchbow("tabcreativtabswitchbow");
    /**
     * Items built with this Properties object are tied to GroupSwitchBow through func_200916_a,
     * while PropertiesSwitchbowFireWork below carries no group.
     */
    public static Item.Properties PropertiesSwitchbow = new Item.Properties().func_200916_a(GroupSwitchBow);
    public static Item.Properties PropertiesSwitchbowFireWork = new Item.Properties();

    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both the client and the server predicate demand exact equality with PROTOCOL_VERSION, so a
     * peer sending any other version string is refused on connect.
     */
    public static final SimpleChannel network = NetworkRegistry.newSimpleChannel(new ResourceLocation("switchbow", "main"), () -> PROTOCOL_VERSION, version -> PROTOCOL_VERSION.equals(version), version -> PROTOCOL_VERSION.equals(version));
    /**
     * Discriminator counter, post-incremented by each registerMessage call in setup, which gives
     * IDs 0 to 12 in call order; both sides must register the same packets in the same order, and
     * inserting one mid-list shifts every later ID.
     */
    private int disc = 0;

    // Item placed on the podest -> item it is transformed into
    public static HashMap<Item, Item> hashItemTransforming = new HashMap<>();
    /**
     * Runs once when the loader constructs the mod; the listeners added here only fire later, when
     * their lifecycle or registry events are posted.
     */
    public Initial() {
        instance = this;
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientRegisties);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onServerStarting);
        // The registry events fire in this order: blocks before items, items before entities.
        FMLJavaModLoadingContext.get().getModEventBus().addGenericListener(Block.class, BlockInit::registerBlocks);
        FMLJavaModLoadingContext.get().getModEventBus().addGenericListener(Item.class, this::registerItems);
        FMLJavaModLoadingContext.get().getModEventBus().addGenericListener(EntityType.class, EntityInit::registerEntity);
        FMLJavaModLoadingContext.get().getModEventBus().addGenericListener(TileEntityType.class, TileEntityInit::registerTileEntities);
        FMLJavaModLoadingContext.get().getModEventBus().addGenericListener(Enchantment.class, EnchantInit::registerEnchantments);
        FMLJavaModLoadingContext.get().getModEventBus().addGenericListener(Effect.class, EffectInit::registerEffects);
        FMLJavaModLoadingContext.get().getModEventBus().addGenericListener(IRecipeSerializer.class, RecipeInit::registerRecipe);
        // Registering the instance lets the @SubscribeEvent method onServerStarting receive events
        // posted on the Forge bus.
        MinecraftForge.EVENT_BUS.register(this);
        // Config is read here, before any setup event, and setup and clientRegisties branch on
        // SwitchBowConfig flags afterwards.
        proxy.readConfig();
    }


    /**
     * The block event has already added the BlockItems to ItemInit.itemList.
     */
    private void registerItems(final RegistryEvent.Register<Item> event) {
        // prepareItems runs first so whatever it sets up in ItemInit is in place before
        // registerItems passes the items to the event.
        ItemInit.prepareItems();
        ItemInit.registerItems(event);
    }

    private void setup(final FMLCommonSetupEvent event) {
        // ParticleFreezePacket takes discriminator 0 because disc starts at 0 and is incremented
        // after use.
        network.registerMessage(disc++, ParticleFreezePacket.class, ParticleFreezePacket::encode, ParticleFreezePacket::decode, ParticleFreezePacket.Handler::handle);
        network.registerMessage(disc++, ParticleHeartPacket.class, ParticleHeartPacket::encode, ParticleHeartPacket::decode, ParticleHeartPacket.Handler::handle);
        network.registerMessage(disc++, ParticleLovePacket.class, ParticleLovePacket::encode, ParticleLovePacket::decode, ParticleLovePacket.Handler::handle);
        network.registerMessage(disc++, ParticleSplittingPacket.class, ParticleSplittingPacket::encode, ParticleSplittingPacket::decode, ParticleSplittingPacket.Handler::handle);
        network.registerMessage(disc++, ParticleExplosionPacket.class, ParticleExplosionPacket::encode, ParticleExplosionPacket::decode, ParticleExplosionPacket.Handler::handle);
        network.registerMessage(disc++, ParticleWaterDropPacket.class, ParticleWaterDropPacket::encode, ParticleWaterDropPacket::decode, ParticleWaterDropPacket.Handler::handle);
        network.registerMessage(disc++, TEArrowDispenserCountPacket.class,TEArrowDispenserCountPacket::encode,TEArrowDispenserCountPacket::decode, TEArrowDispenserCountPacket.Handler::handle);
        network.registerMessage(disc++, TEArrowDispenserRangePacket.class,TEArrowDispenserRangePacket::encode,TEArrowDispenserRangePacket::decode, TEArrowDispenserRangePacket.Handler::handle);
        network.registerMessage(disc++, TEArrowDispenserShootAnglePacket.class,TEArrowDispenserShootAnglePacket::encode,TEArrowDispenserShootAnglePacket::decode, TEArrowDispenserShootAnglePacket.Handler::handle);
        network.registerMessage(disc++, TEPodestParticlePacket.class,TEPodestParticlePacket::encode,TEPodestParticlePacket::decode, TEPodestParticlePacket.Handler::handle);
        network.registerMessage(disc++, TEPodestUpdatePacket.class,TEPodestUpdatePacket::encode,TEPodestUpdatePacket::decode, TEPodestUpdatePacket.Handler::handle);
        // SwitchBowHandler is registered as a message type too and receives discriminator 11;
        // ClientCommandPacket below receives 12.
        network.registerMessage(disc++, SwitchBowHandler.class, SwitchBowHandler::encode,SwitchBowHandler::decode, SwitchBowHandler.Handler::handle);
        network.registerMessage(disc++, ClientCommandPacket.class, ClientCommandPacket::encode,ClientCommandPacket::decode, ClientCommandPacket.Handler::handle);


        // Each enabled upgrade flag adds one base-to-upgraded pair; with a flag off, that base
        // item gets no entry from this block.
        if(SwitchBowConfig.ArrowLightningStorm.isData()){
            fillHashmapPodest(ItemInit.ArrowLightningBolt,ItemInit.ArrowLightningBoltStorm);
        }
        if(SwitchBowConfig.ArrowBoneAOE.isData()){
            fillHashmapPodest(ItemInit.ArrowBone,ItemInit.ArrowBoneAOE);
        }
        if(SwitchBowConfig.ArrowSplitUpgrade.isData()){
            fillHashmapPodest(ItemInit.ArrowSplit,ItemInit.ArrowSplitUpgrade);
        }
        if(SwitchBowConfig.ArrowBurialAOE.isData()){
            fillHashmapPodest(ItemInit.ArrowBurial,ItemInit.ArrowBurialAOE);
        }
        if(SwitchBowConfig.ArrowFireUpgrade.isData()){
            fillHashmapPodest(ItemInit.ArrowFire,ItemInit.ArrowFireUpgrade);
        }
        if(SwitchBowConfig.ArrowLuckUpgrade.isData()){
            fillHashmapPodest(ItemInit.ArrowLuck,ItemInit.ArrowLuckUpgrade);
        }
        if(SwitchBowConfig.ArrowAirUpgrade.isData()){
            fillHashmapPodest(ItemInit.ArrowAir,ItemInit.ArrowAirUpgrade);
        }
        if(SwitchBowConfig.ArrowSplitLoveUpgrade.isData()){
            fillHashmapPodest(ItemInit.ArrowSplitLove,ItemInit.ArrowSplitLoveUpgrade);
        }
        // This entry is added whatever the config holds; with the upgrade on, it gives the chain
        // ArrowLove -> ArrowSplitLove -> ArrowSplitLoveUpgrade.
        fillHashmapPodest(ItemInit.ArrowLove,ItemInit.ArrowSplitLove);

        // Called after all packets are registered, during common setup.
        proxy.registerRenderers();


        // Registered in common setup, so these handlers listen on both the client and the
        // dedicated server.
        MinecraftForge.EVENT_BUS.register(new EventHandler());
        MinecraftForge.EVENT_BUS.register(new WorldtickEvent());


    }

    private void clientRegisties(final FMLClientSetupEvent event) {
        // The custom mouse callbacks are installed only when useMouseWheel is on; otherwise none
        // of this block runs.
        if(SwitchBowConfig.useMouseWheel.isData()) {
            // MouseControlle receives the Minecraft instance plus its field_71417_B, and its
            // callbacks are then bound using a value taken from field_195558_d.
            MouseControlle mouse = new MouseControlle(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71417_B);
            mouse.registerCallbacks(Minecraft.func_71410_x().field_195558_d.func_198092_i());
        }
        // These two listeners are registered whether or not the mouse-wheel flag is set.
        MinecraftForge.EVENT_BUS.register(new Mouse_Key_Lisener());
        MinecraftForge.EVENT_BUS.register(new ClientEventHandler());




    }




    @SubscribeEvent
    public void onServerStarting(FMLServerStartingEvent event) {
        // An IOException from either read is printed and swallowed, so server start goes on and
        // commands are still registered even when the crafting config could not be loaded.
        try {
            // The crafting config file is read from CraftingConfig.getPath() first, then applied
            // with the running server's func_199529_aN() value.
            WriteLoadConfig.readConfig(CraftingConfig.getPath(), 4);
            CraftingConfig.readCraftingConfig(event.getServer().func_199529_aN());
        }catch (IOException e){
            e.printStackTrace();
        }

        // Both command trees go onto the same dispatcher, the client-side commands first.
        CommandSwitchBowClient.register(event.getCommandDispatcher());
        CommandSwitchBow.register(event.getCommandDispatcher());
    }

    private void fillHashmapPodest(Item Input, Item Output){
        // HashMap.put replaces any earlier output for the same input, so registering a base item
        // twice keeps only the last upgrade.
        hashItemTransforming.put(Input, Output);
    }

}
