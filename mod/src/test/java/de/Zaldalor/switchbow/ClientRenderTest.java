/*
 * Draws the mod's entities, tile entity and particles on the client side of a fresh ExampleHost
 * state, loaded again for every test. The checks work by reading values the host records along the
 * way: the entity a renderer last drew, the texture last bound, the item and model the item
 * renderer last drew, the particle manager's particles and lastAdded, and the client world's
 * particleLog. Packets sent through Initial.network must reach the client in this same run,
 * because the assertions right after each send see their effects.
 */
package de.Zaldalor.switchbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zaldalor.switchbow.entity.EntityFire;
import de.Zaldalor.switchbow.entity.living.EntityLittleIronGolem;
import de.Zaldalor.switchbow.particle.FireFX;
import de.Zaldalor.switchbow.particle.TransformationFX;
import de.Zaldalor.switchbow.proxy.packets.ParticleExplosionPacket;
import de.Zaldalor.switchbow.proxy.packets.ParticleFreezePacket;
import de.Zaldalor.switchbow.proxy.packets.ParticleHeartPacket;
import de.Zaldalor.switchbow.proxy.packets.ParticleLovePacket;
import de.Zaldalor.switchbow.proxy.packets.ParticleSplittingPacket;
import de.Zaldalor.switchbow.proxy.packets.ParticleWaterDropPacket;
import de.Zaldalor.switchbow.proxy.packets.TEPodestParticlePacket;
import de.Zaldalor.switchbow.renderer.arrow.upgrade.RenderArrowSplitUpgrade;
import de.Zaldalor.switchbow.tileentity.TileEntityPodest;
import host.ExampleHost;
import java.lang.reflect.Field;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ModelBase;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The renderers and particles the mod adds on the client. */
class ClientRenderTest {
    private ExampleHost.State state;
    private Minecraft mc;
    private ClientWorld world;

    @BeforeEach
    void load() {
        state = ExampleHost.load(Dist.CLIENT);
        mc = state.minecraft;
        world = state.clientWorld;
    }

    @SuppressWarnings("unchecked")
    private ResourceLocation render(Entity entity) {
        // Looks up the entity's renderer in the render manager, draws the entity at the origin,
        // and returns the texture bound during the draw. lastRendered proves the draw actually
        // reached that renderer.
        Render<Entity> render = (Render<Entity>) mc.func_175598_ae().func_78713_a(entity);
        assertNotNull(render, entity.getClass().getSimpleName());
        render.func_76986_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
        assertSame(entity, render.lastRendered);
        return mc.func_110434_K().lastBound;
    }

    @Test
    void everyEntityRendererBindsItsTexture() throws ReflectiveOperationException {
        // The mod's entity renderers are registered into the manager first; before that, the
        // lookup in render would fail for the mod's entities.
        RenderingRegistry.loadEntityRenderers(mc.func_175598_ae());
        int rendered = 0;
        for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
            Entity entity = type.func_200721_a(world);
            // Every type gets an instance, but only those whose registry path starts with
            // entityarrow are drawn and counted.
            if (type.getRegistryName().func_110623_a().startsWith("entityarrow")) {
                String name = type.getRegistryName().func_110623_a().substring("entity".length());
                ResourceLocation texture = render(entity);
                // The texture's file name, with its directories and .png removed, must be a prefix
                // of the entity name: for example a/b/arrowfire.png becomes arrowfire. The vanilla
                // arrow texture is accepted as well.
                assertTrue(name.startsWith(texture.func_110623_a().replaceAll(".*/|\\.png", "")) || texture.func_110623_a().equals("textures/entity/arrow.png"), name + " " + texture);
                rendered++;
            }
        }
        // 37 arrow entity types. Adding or removing one changes this count.
        assertEquals(37, rendered);
        assertEquals(new ResourceLocation("textures/entity/arrow.png"), render(EntityInit.TypeEntityArrowTriple.func_200721_a(world)));
        assertTrue(mc.func_175598_ae().func_78713_a(EntityInit.TypeEntityArrowSplitUpgrade.func_200721_a(world)) instanceof RenderArrowSplitUpgrade);

        EntityLittleIronGolem golem = new EntityLittleIronGolem(EntityInit.TypeEntityLittleIronGolem, world);
        // With status byte 4 handled, the golem must bind the vanilla iron golem texture and draw
        // each of its 6 model parts exactly once, and parts 2 and 3 must end with field_78795_f at
        // -2.0F.
        golem.func_70103_a((byte) 4);
        assertEquals(new ResourceLocation("textures/entity/iron_golem.png"), render(golem));
        // The model is kept in a private field of RenderLiving, so it is read through reflection.
        Field model = RenderLiving.class.getDeclaredField("field_77045_g");
        model.setAccessible(true);
        List<ModelRenderer> parts = ((ModelBase) model.get(mc.func_175598_ae().func_78713_a(golem))).field_78092_r;
        assertEquals(6, parts.size());
        assertTrue(parts.stream().allMatch(p -> p.renderCount == 1));
        assertEquals(-2.0F, parts.get(2).field_78795_f);
        assertEquals(-2.0F, parts.get(3).field_78795_f);
    }

    @Test
    @SuppressWarnings("unchecked")
    void podestRendererDrawsTheItemOnIt() {
        TileEntityPodest podest = new TileEntityPodest();
        world.func_175690_a(new BlockPos(0, 64, 0), podest);
        TileEntityRenderer<TileEntityPodest> renderer = (TileEntityRenderer<TileEntityPodest>) ClientRegistry.tileEntityRenderers.get(TileEntityPodest.class);
        ItemRenderer items = mc.func_175599_af();
        // An empty podest must draw no item at all.
        renderer.func_199341_a(podest, 0.0D, 0.0D, 0.0D, 0.0F, -1);
        assertNull(items.lastRendered);

        podest.func_70299_a(0, new ItemStack(ItemInit.ArrowFire));
        renderer.func_199341_a(podest, 0.0D, 0.0D, 0.0D, 0.0F, -1);
        assertEquals(ItemInit.ArrowFire, items.lastRendered.func_77973_b());
        // After slot 0 is filled, the podest must draw that item with the GROUND transform.
        assertEquals(ItemCameraTransforms.TransformType.GROUND, ((ItemRenderer.ItemModel) items.lastRenderedModel).transform);
    }

    @Test
    void fireAndPodestParticlesAndParticlePackets() {
        ParticleManager particles = mc.field_71452_i;
        EntityFire fire = new EntityFire(world, 5.0D, 64.0D, 5.0D);
        world.func_217376_c(fire);
        fire.func_70071_h_();
        // One tick of the fire entity must add exactly 9 particles, all of them FireFX.
        assertEquals(9, particles.particles.size());
        assertTrue(particles.particles.stream().allMatch(p -> p instanceof FireFX));
        Particle flame = particles.particles.get(0);
        particles.func_78868_a();
        // After one manager tick the first flame must be at field_187126_f 6.0 and field_187128_h
        // 5.0, starting from a fire placed at 5.0 on both axes.
        assertEquals(6.0D, flame.field_187126_f, 1e-9);
        assertEquals(5.0D, flame.field_187128_h, 1e-9);

        particles.particles.clear();
        Initial.network.send(PacketDistributor.ALL.noArg(), new TEPodestParticlePacket(1.5D, 65.0D, 1.5D, 0.5D, 0.3D, 0.5D));
        // Sending to all players ends in the client handler, which adds a TransformationFX that
        // must start at field_187126_f 2.0.
        Particle spark = particles.lastAdded;
        assertTrue(spark instanceof TransformationFX);
        assertEquals(2.0D, spark.field_187126_f, 1e-9);
        // Eleven ticks take the particle past age 10, so it must then be removed. By the formula,
        // at age 10 the factor is 1 - 30/10 = -2, and -0.1 * -2 = 0.2, so x = 1.7.
        for (int i = 0; i < 11; i++) {
            particles.func_78868_a();
        }
        // Its own tick: x = 1.5 + (-0.5 * 0.2) * (1 - age * 3 / 10), removed after age 10.
        assertFalse(spark.func_187113_k());
        assertEquals(1.7D, spark.field_187126_f, 0.01D);

        world.particleLog.clear();
        Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleFreezePacket(1, 2, 3, 4, 5, 6));
        Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleHeartPacket(1, 2, 3, 4, 5, 6));
        Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleSplittingPacket(1, 2, 3, 4, 5, 6));
        // The explosion packet must produce two log entries: poof at 1, 2, 3 and smoke at 2, 4, 6,
        // both ending with 1, 1, 1.
        Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleExplosionPacket(0, 0, 0, 2, 4, 6, 1, 1, 1));
        Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleWaterDropPacket(1, 2, 3, 0, 0, 0));
        Initial.network.send(PacketDistributor.ALL.noArg(), new ParticleLovePacket(1, 2, 3, 0.5F, 1.0F));
        assertEquals(List.of("minecraft:entity_effect 1.0 2.0 3.0 4.0 5.0 6.0", "minecraft:heart 1.0 2.0 3.0 4.0 5.0 6.0",
                "minecraft:crit 1.0 2.0 3.0 4.0 5.0 6.0", "minecraft:poof 1.0 2.0 3.0 1.0 1.0 1.0", "minecraft:smoke 2.0 4.0 6.0 1.0 1.0 1.0",
                "minecraft:dripping_water 1.0 2.0 3.0 0.0 0.0 0.0"), world.particleLog.subList(0, 6));
        // The love packet's heart lands at a varying spot, so only its range is checked: x within
        // 0.5 of 1 and y between 2.5 and 3.5.
        String[] heart = world.particleLog.get(6).split(" ");
        assertEquals("minecraft:heart", heart[0]);
        assertTrue(Math.abs(Double.parseDouble(heart[1]) - 1) <= 0.5 && Double.parseDouble(heart[2]) >= 2.5 && Double.parseDouble(heart[2]) <= 3.5);
    }
}
