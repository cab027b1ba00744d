/*
 * Starts one dedicated server for the class and steps it by hand. Each test spawns vanilla mobs or
 * the mod's arrows into its world, then asserts on positions, attribute values, effect state and
 * counts of network messages. The state and world are static and shared by every test, so entities
 * from one test stay in the world for the next. Each test therefore uses its own x range (0.5,
 * 10.5–12.5, around 20.5, 30.5, 40.5) so its entities don't meet the others. Message checks take a
 * count before and subtract it afterwards, so messages from earlier steps or tests don't count.
 */
package de.Zaldalor.switchbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowLuck;
import de.Zaldalor.switchbow.entity.arrow.upgrade.EntityArrowLuckUpgrade;
import de.Zaldalor.switchbow.proxy.packets.ParticleFreezePacket;
import de.Zaldalor.switchbow.proxy.packets.ParticleLovePacket;
import host.ExampleHost;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.BlazeEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The freeze and love effects, the luck arrows' looting, the no-gravity timer and the love potion, on the started server. */
class EffectTest {

    /**
     * Set once in start and read by every helper and test, so all tests act on the same server and
     * world.
     */
    static ExampleHost.State state;
    static ServerWorld world;

    @BeforeAll
    static void start() {
        state = ExampleHost.load(Dist.DEDICATED_SERVER);
        world = state.serverWorld;
    }

    static void tick() {
        // Each call is one server step. Effect durations and tag lifetimes below are counted in
        // these steps.
        state.server.func_71217_p(() -> true);
    }

    static long sent(Class<?> type) {
        // Counts every recorded network message whose payload is an instance of the given type.
        // Callers compare two counts rather than read one.
        return Initial.network.sent.stream().filter(s -> type.isInstance(s.message)).count();
    }

    /**
     * Places the entity at the given x, y 70 and z 0.5, with the last two arguments zero, before
     * adding it to the world. It returns the same reference so callers keep the typed entity.
     */
    static <T extends LivingEntity> T spawn(T entity, double x) {
        entity.func_70012_b(x, 70, 0.5, 0, 0);
        world.func_217376_c(entity);
        return entity;
    }

    /**
     * The value compared in the love tests. It reflects changes made by effects, as the 0 during
     * love and the 6 and 16 after it show.
     */
    static double value(LivingEntity entity, net.minecraft.entity.ai.attributes.IAttribute attribute) {
        return entity.func_110148_a(attribute).func_111126_e();
    }

    @Test
    void freezeHoldsXAndZAndStopsRisingWhileItLasts() {
        BlazeEntity blaze = spawn(new BlazeEntity(EntityType.field_200792_f, world), 0.5);
        // A duration of 3: the loop runs exactly three steps under the effect, and after them the
        // effect is gone.
        blaze.func_195064_c(new EffectInstance(EffectInit.EffectFreeze, 3));
        long packets = sent(ParticleFreezePacket.class);
        for (int i = 0; i < 3; i++) {
            // Motion is set again before every step, so the unchanged x, z and y show the effect
            // cancelling it each step, not motion dying out.
            blaze.func_213293_j(1, 0.5, 1);
            tick();
            assertEquals(0.5, blaze.field_70165_t, 1e-9);
            assertEquals(0.5, blaze.field_70161_v, 1e-9);
            assertEquals(70, blaze.field_70163_u, 1e-9);
        }
        // Two freeze messages per step over three steps give 6.
        assertEquals(6, sent(ParticleFreezePacket.class) - packets);
        assertFalse(blaze.func_70644_a(EffectInit.EffectFreeze));
        blaze.func_213293_j(1, 0.5, 1);
        tick();
        // The same motion for one more step now moves the blaze, so the hold ended together with
        // the effect.
        assertTrue(blaze.field_70165_t > 1 && blaze.field_70163_u > 70);
    }

    @Test
    void loveDisarmsAMobAndDefusesACreeperUntilItEnds() {
        BlazeEntity blaze = spawn(new BlazeEntity(EntityType.field_200792_f, world), 10.5);
        // Gravity is off for both mobs so only the effect can change them during the steps.
        blaze.func_189654_d(true);
        CreeperEntity creeper = spawn(new CreeperEntity(EntityType.field_200797_k, world), 12.5);
        creeper.func_189654_d(true);
        // The creeper is given 1 here and reads back as -1 while love lasts. It is still alive
        // after love ends, so it never exploded.
        creeper.func_70829_a(1);
        // The blaze is handed the creeper here, and the null check in the loop shows love clearing
        // it on every step.
        blaze.func_70604_c(creeper);
        blaze.func_195064_c(new EffectInstance(EffectInit.EffectLove, 3));
        creeper.func_195064_c(new EffectInstance(EffectInit.EffectLove, 3));
        long packets = sent(ParticleLovePacket.class);
        for (int i = 0; i < 2; i++) {
            tick();
            assertEquals(0, value(blaze, SharedMonsterAttributes.field_111264_e));
            assertEquals(0, value(blaze, SharedMonsterAttributes.field_111265_b));
            assertNull(blaze.func_70643_av());
            assertEquals(-1, creeper.func_70832_p());
        }
        // Two mobs over two steps give 4 love messages, one per mob per step.
        assertEquals(4, sent(ParticleLovePacket.class) - packets);
        // The third step ends the 3-step effect, and both attributes return to the blaze's own 6
        // and 16.
        tick();
        assertFalse(blaze.func_70644_a(EffectInit.EffectLove));
        assertEquals(6, value(blaze, SharedMonsterAttributes.field_111264_e));
        assertEquals(16, value(blaze, SharedMonsterAttributes.field_111265_b));
        assertTrue(creeper.func_70089_S());
    }

    /**
     * The anonymous subclass only overrides one method to return null, which lets the abstract
     * class be built. The raw cast passes the entity type to the generic constructor. Age 0 gives
     * an adult and a negative age a baby, and x = 20.5 + age keeps the two apart (20.5 and -79.5).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static AnimalEntity animal(int age) {
        AnimalEntity animal = new AnimalEntity((EntityType) EntityType.field_200757_aw, world) {
            public AgeableEntity func_90011_a(AgeableEntity other) {
                return null;
            }
        };
        animal.func_70873_a(age);
        animal.func_189654_d(true);
        return spawn(animal, 20.5 + age);
    }

    @Test
    void loveSetsAnAdultAnimalInLoveAndEndsAtOnce() {
        AnimalEntity adult = animal(0);
        AnimalEntity baby = animal(-100);
        // A 100-step effect, yet after one step it is gone from both animals. On animals, love
        // acts once and removes itself, setting only the adult in love.
        adult.func_195064_c(new EffectInstance(EffectInit.EffectLove, 100));
        baby.func_195064_c(new EffectInstance(EffectInit.EffectLove, 100));
        tick();
        assertTrue(adult.func_70880_s());
        assertFalse(baby.func_70880_s());
        assertFalse(adult.func_70644_a(EffectInit.EffectLove) || baby.func_70644_a(EffectInit.EffectLove));
        // Nothing would take the modifier off again once the effect is gone.
        assertEquals(16, value(adult, SharedMonsterAttributes.field_111265_b));
    }

    /**
     * Spawns a fresh blaze and hits it for 100 through the arrow with no shooter. It returns what
     * the kill left in the blaze's lastLootingLevel.
     */
    static int lootingOfAKillBy(AbstractArrowEntity arrow) {
        BlazeEntity blaze = spawn(new BlazeEntity(EntityType.field_200792_f, world), 30.5);
        blaze.func_70097_a(DamageSource.func_76353_a(arrow, null), 100);
        return blaze.lastLootingLevel;
    }

    @Test
    void luckArrowKillsGetTheConfiguredLootingLevel() {
        // The two settings get different values, 5 and 7, so each luck arrow is shown to read its
        // own one. A vanilla arrow yields 0.
        ArrowConfig.LootingArrowLuck.setInteger(5);
        ArrowConfig.LootingArrowLuckUpgrade.setInteger(7);
        assertEquals(5, lootingOfAKillBy(new EntityArrowLuck(world, 0, 70, 0)));
        assertEquals(7, lootingOfAKillBy(new EntityArrowLuckUpgrade(world, 0, 70, 0)));
        assertEquals(0, lootingOfAKillBy(new ArrowEntity(EntityType.field_200790_d, world)));
    }

    @Test
    void noGravityTagLastsThatManyServerTicks() {
        // Starts at y 100 with purely horizontal motion, so y stays exactly 100 only while gravity
        // is off.
        EntityArrowLuck arrow = new EntityArrowLuck(world, 40.5, 100, 0.5);
        // A tag value of 3 means three steps without gravity. Steps 1–3 keep it off, step 4 turns
        // gravity on and removes the tag, and by step 5 the arrow has dropped.
        arrow.getPersistentData().func_74768_a("NoGravity", 3);
        arrow.func_213293_j(1, 0, 0);
        world.func_217376_c(arrow);
        for (int i = 0; i < 3; i++) {
            tick();
            assertTrue(arrow.func_189652_ae());
            assertEquals(100, arrow.field_70163_u, 1e-9);
        }
        tick();
        assertFalse(arrow.func_189652_ae());
        assertFalse(arrow.getPersistentData().func_74764_b("NoGravity"));
        tick();
        assertTrue(arrow.field_70163_u < 100);
    }

    @Test
    void lovePotionIsAPlainRegisteredItem() {
        // The item is registered under switchbow:lovepotion. Using it from the main hand passes
        // and leaves the one-item stack unchanged.
        assertSame(ItemInit.LovePotion, ForgeRegistries.ITEMS.getValue(new ResourceLocation("switchbow", "lovepotion")));
        ServerPlayerEntity player = new ServerPlayerEntity(state.server, world, "p");
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ItemInit.LovePotion));
        ActionResult<ItemStack> result = ItemInit.LovePotion.func_77659_a(world, player, Hand.MAIN_HAND);
        assertEquals(ActionResultType.PASS, result.func_188397_a());
        assertEquals(1, result.func_188398_b().func_190916_E());
    }
}
