/*
 * Client-side setup and particle spawning behind the proxy hooks. registerRenderers registers the
 * two static key bindings, then pairs each arrow entity class with a renderer factory and its
 * texture. It then binds the podest tile entity renderer and the golem renderer, and finally
 * builds the GUI register. The particle hooks build their particles against the running Minecraft
 * client: FireFX and TransformationFX are added straight to field_71452_i, and the freeze and
 * water hooks go through the client world in field_71441_e. Everything here is client-only, so
 * these hooks can only run where a client instance exists.
 */
package de.Zaldalor.switchbow.proxy;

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
import de.Zaldalor.switchbow.gui.GUIRegister;
import de.Zaldalor.switchbow.particle.FireFX;
import de.Zaldalor.switchbow.particle.TransformationFX;
import de.Zaldalor.switchbow.renderer.arrow.RenderArrowSplit;
import de.Zaldalor.switchbow.renderer.arrow.RenderArrows;
import de.Zaldalor.switchbow.renderer.arrow.upgrade.RenderArrowSplitUpgrade;
import de.Zaldalor.switchbow.renderer.living.RenderLittleIronGolem;
import de.Zaldalor.switchbow.renderer.tileentity.RenderTileEntityPodest;
import de.Zaldalor.switchbow.tileentity.TileEntityPodest;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

/**
 * Client side of the proxy hooks. CommonProxy keeps the same hooks empty, so the calls do nothing
 * where this class is not used.
 */
@OnlyIn(Dist.CLIENT)
public class ClientProxy extends CommonProxy {

    /**
     * Static, so the instances registered in registerRenderers are the same objects any other code
     * reads.
     */
    public static final KeyBinding SwitchBow_KeyBinding_Up = new KeyBinding("key.switchbow.switchup", 0, "category.switchbow");
    /**
     * Shares the category string with the Up binding, so both are grouped together, and it is
     * built with the same key code 0.
     */
    public static final KeyBinding SwitchBow_KeyBinding_Down = new KeyBinding("key.switchbow.switchdown", 0, "category.switchbow");


    /**
     * Overrides CommonProxy's empty hook. All registrations below happen in this single call, so a
     * renderer or binding added elsewhere is not covered by it.
     */
    @Override
    public void registerRenderers() {

        // Both key bindings are registered first. The rest of this method only registers renderers
        // and builds the GUI register.
        ClientRegistry.registerKeyBinding(SwitchBow_KeyBinding_Up);
        // Up is registered before Down.
        ClientRegistry.registerKeyBinding(SwitchBow_KeyBinding_Down);

        // Each arrow class is paired with its own texture. An arrow entity with no line here gets
        // no renderer from this method.
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowLightningBolt.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowlightningbolt.png")));
        // Texture files follow the pattern "arrow" plus the lowercased class suffix, as
        // EntityArrowTNT gives arrowtnt.png. A new arrow only fits this list if its png is named
        // the same way.
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowTNT.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowtnt.png")));
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowFrost.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowfrost.png")));
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowAir.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowair.png")));
        // The file name keeps the class spelling, so it is arrowenderperle.png, not a translated
        // name.
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowEnderperle.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowenderperle.png")));
        // As with Enderperle, the path copies the class suffix exactly, giving arrowvampier.png.
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowVampier.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowvampier.png")));
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowWither.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowwither.png")));
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowTorch.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowtorch.png")));
        // The split arrow is the only base arrow drawn with RenderArrowSplit instead of
        // RenderArrows.
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowSplit.class, (manager) -> new RenderArrowSplit<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowsplit.png")));
        // Back to the plain RenderArrows factory, which takes only the manager and the texture.
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowUnderwater.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowunderwater.png")));
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowDiamond.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowdiamond.png")));
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowLove.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowlove.png")));
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowFire.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowfire.png")));
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowBone.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowbone.png")));
        // A single fixed texture is used, so the rocket tag carried by the fired stack does not
        // change how the arrow looks.
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowFirework.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowfirework.png")));
        // Unlike EntityArrowSplit, the love split arrow is drawn with plain RenderArrows.
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowSplitLove.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowsplitlove.png")));
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowLuck.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowluck.png")));
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowRedstone.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowredstone.png")));
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowBurial.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowburial.png")));
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowChorus.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowchorus.png")));
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowSprinkler.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowsprinkler.png")));
        // The dragon breath arrow uses its own texture, like the base arrows above it.
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowDragonBreath.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowdragonbreath.png")));
        // This location has no namespace, so ResourceLocation resolves it in the minecraft
        // namespace, giving the vanilla arrow texture.
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowTriple.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("textures/entity/arrow.png")));
        // The namespace is back to switchbow from here on; only the triple arrow uses the vanilla
        // texture.
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowProtector.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowprotector.png")));
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowKnockback.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowknockback.png")));
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowBouncy.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowbouncy.png")));
        // The lowercase "of" in the class name carries over into arrowofthesearcher.png.
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowoftheSearcher.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowofthesearcher.png")));
        // Last of the base arrows; the upgrade variants follow.
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowPiercing.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowpiercing.png")));

        // Upgrade variants reuse their base arrow's texture. Only the split upgrade has a renderer
        // class of its own.
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowLightningBoltStorm.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowlightningbolt.png")));
        // Same texture file as EntityArrowBone, so the AOE upgrade looks the same as its base
        // arrow.
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowBoneAOE.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowbone.png")));
        // Shares arrowsplit.png with EntityArrowSplit but uses its own renderer class,
        // RenderArrowSplitUpgrade.
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowSplitUpgrade.class, (manager) -> new RenderArrowSplitUpgrade<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowsplit.png")));
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowBurialAOE.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowburial.png")));
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowFireUpgrade.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowfire.png")));
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowLuckUpgrade.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowluck.png")));
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowAirUpgrade.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowair.png")));
        // Like its base EntityArrowSplitLove, this upgrade uses plain RenderArrows, not a split
        // renderer.
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowSplitLoveUpgrade.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowsplitlove.png")));
        // arrowflytomoon.png appears nowhere else in this method, so this upgrade does not share a
        // base arrow's texture.
        RenderingRegistry.registerEntityRenderingHandler(EntityArrowFlytoMoon.class, (manager) -> new RenderArrows<>(manager, new ResourceLocation("switchbow:textures/models/arrows/arrowflytomoon.png")));

        // One RenderTileEntityPodest instance is shared by every TileEntityPodest.
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityPodest.class, new RenderTileEntityPodest());

        // Only the manager is passed here, so no texture is chosen in this method for the golem.
        RenderingRegistry.registerEntityRenderingHandler(EntityLittleIronGolem.class, (manager) -> new RenderLittleIronGolem(manager));

        // Runs last, after all key bindings and renderers are registered.
        GUIRegister.construct();
    }

    /**
     * FireFX is built directly rather than through the particle type system, because that is the
     * only way the circle centre and start angle reach it; FireFX.Factory always passes a centre
     * of 0, 0 and angle 0.
     */
    @Override
    public void SpawnParticle(World worldIn, double posx, double posy, double posz, double motionx, double motiony, double motionz, double EntityPosx, double EntityPosz, int Winkel) {
        // The particle goes straight into field_71452_i. EntityPosx and EntityPosz set the circle
        // centre and Winkel sets the start angle in FireFX.
        Minecraft.func_71410_x().field_71452_i.func_78873_a(new FireFX(worldIn, posx, posy, posz, motionx, motiony, motionz,EntityPosx,EntityPosz,Winkel));
    }

    /**
     * d0, d1 and d2 are handed on as the particle's x, y and z speed.
     */
    @Override
    public void SpawnParticleFreeze(double posX, double posY, double posZ, double d0, double d1, double d2) {
        // Uses the client world in field_71441_e; no world is passed to this hook.
        Minecraft.func_71410_x().field_71441_e.func_195594_a(ParticleTypes.field_197625_r, posX, posY, posZ, d0, d1, d2);
    }

    /**
     * Same pattern as SpawnParticleFreeze with a different particle type; it also relies on
     * field_71441_e rather than a passed world.
     */
    @Override
    public void SpawnParticleWater(double posX, double posY, double posZ, double motionX, double motionY, double motionZ) {
        // The motion values are passed through unchanged as the particle's speed.
        Minecraft.func_71410_x().field_71441_e.func_195594_a(ParticleTypes.field_197618_k, posX, posY, posZ, motionX, motionY, motionZ);
    }

    /**
     * Like SpawnParticle, the particle goes straight into field_71452_i, but TransformationFX
     * takes no circle centre or start angle.
     */
    @Override
    public void SpawnPodestParticle(World worldIn, double posx, double posy, double posz, double motionx, double motiony, double motionz) {
        // worldIn is not used here; the particle is built against field_71441_e.
        Minecraft.func_71410_x().field_71452_i.func_78873_a(new TransformationFX(Minecraft.func_71410_x().field_71441_e, posx, posy, posz, motionx, motiony, motionz));
    }

}
