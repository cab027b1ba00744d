/*
 * Fires each upgrade arrow into a live server world and checks what it leaves behind: lightning
 * bolts, grown plants, effects with their amplifier and duration, burials, fires, health, sent
 * messages and looting level. start loads the host once for the whole class. ground runs before
 * every test: it clears entities and bolts, relays the floor, places the player and two creepers,
 * and empties the sent list, so tests share one world but each starts from the same layout. Most
 * tests shoot through shoot, either along z at the target (atTarget) or down into the floor
 * (intoGround), then read the result with all and assertEffect. The fly-to-moon and random tests
 * go through shootSwitchBow instead.
 */
package de.Zaldalor.switchbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.entity.EntityBurial;
import de.Zaldalor.switchbow.entity.EntityFire;
import de.Zaldalor.switchbow.entity.arrow.upgrade.EntityArrowFlytoMoon;
import de.Zaldalor.switchbow.helper.SwitchBowHelper;
import host.ExampleHost;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.IGrowable;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The upgrade arrows, the fly-to-moon and the random arrow, flying in the integrated server's world. */
class UpgradeArrowTest {
    static ExampleHost.State state;
    static ServerWorld world;
    /**
     * ground recreates both creepers before each test. target stands at (0, 4) in the line of
     * atTarget. beside stands at (1.5, 4.5), about 1.58 blocks away, so only arrows that act on an
     * area should reach it.
     */
    CreeperEntity target;
    CreeperEntity beside;

    /** A plant bone meal grows: counts its growths. */
    static class Plant extends Block implements IGrowable {
        /**
         * All placed plants share this one Plant instance, so this is one counter for every
         * position holding the block, and the bone test reads the sum.
         */
        int grown;

        Plant() {
            super(Block.Properties.func_200945_a(Material.field_151594_q));
        }

        public boolean func_176473_a(IBlockReader worldIn, BlockPos pos, BlockState state, boolean isClient) {
            return true;
        }

        public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, BlockState state) {
            return true;
        }

        /**
         * Each call only adds one and changes no block, so this count is the only trace of growth.
         */
        public void func_176474_b(World worldIn, Random rand, BlockPos pos, BlockState state) {
            grown++;
        }
    }

    @BeforeAll
    static void start() {
        state = ExampleHost.load(Dist.CLIENT);
        world = state.serverWorld;
        state.serverPlayer.func_189654_d(true);
    }

    @BeforeEach
    void ground() {
        // Leaves only the player, so the previous test's arrows, burials and fires do not show up
        // in this test's all() lists.
        world.field_72996_f.removeIf(e -> e != state.serverPlayer);
        // Empties the list that the lightning test counts bolts in; without this, bolts from an
        // earlier test would carry over.
        world.field_217497_w.clear();
        // Rewrites layers y 63 and y 64 over x -6..6 and z -6..12. This 13 by 19 area covers both
        // shooting lines, the plants and every spawn spot used in this class.
        for (int x = -6; x <= 6; x++) {
            for (int z = -6; z <= 12; z++) {
                world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());
                world.func_175656_a(new BlockPos(x, 64, z), Blocks.field_150350_a.func_176223_P());
            }
        }
        state.serverPlayer.func_70107_b(0, 64, -3);
        target = spawn(new CreeperEntity(EntityType.field_200797_k, world), 0, 4);
        beside = spawn(new CreeperEntity(EntityType.field_200797_k, world), 1.5, 4.5);
        // Message counts asserted later start from zero here, so nothing sent during setup is
        // counted.
        Initial.network.sent.clear();
    }

    /**
     * Places the entity at y 64, the layer just above the floor at y 63.
     */
    static <T extends Entity> T spawn(T entity, double x, double z) {
        entity.func_70107_b(x, 64, z);
        world.func_217376_c(entity);
        return entity;
    }

    /** The item's arrow, shot by the player from (x, y, z) with the given motion, then the world ticks 8 times. */
    static AbstractArrowEntity shoot(Item item, double y, double z, double my, double mz) {
        // The cast throws ClassCastException for an item that is not an ArrowItem.
        AbstractArrowEntity arrow = ((ArrowItem) item).func_200887_a(world, new ItemStack(item), state.serverPlayer);
        arrow.func_70107_b(0, y, z);
        arrow.func_213293_j(0, my, mz);
        world.func_217376_c(arrow);
        // At 1.5 per tick, the 3 blocks to the target (atTarget) and the 2 down to the floor top
        // (intoGround) should be crossed early in these 8 ticks, so assertions see the landed
        // result.
        for (int i = 0; i < 8; i++) {
            world.func_72835_b(() -> true);
        }
        return arrow;
    }

    static AbstractArrowEntity atTarget(Item item) {
        // Starts at (0, 65, 1) and moves along +z at 1.5 per tick, toward the target at z 4.
        return shoot(item, 65, 1, 0, 1.5);
    }

    /** Straight down into the stone beside the creepers, at (0, 63, 3). */
    static AbstractArrowEntity intoGround(Item item) {
        return shoot(item, 66, 3, -1.5, 0);
    }

    static <T> List<T> all(Class<T> type) {
        // Keeps the order of the world's entity list, which the fire test relies on when it
        // compares fires by index.
        return world.field_72996_f.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    static void assertEffect(LivingEntity living, Effect effect, int amplifier, int maxDuration) {
        EffectInstance instance = living.func_70660_b(effect);
        assertEquals(amplifier, instance.func_76458_c());
        // Accepts a duration in (maxDuration - 10, maxDuration], so the effect may have ticked
        // down up to nine times since it was given; with 350, any value from 341 to 350 passes.
        assertTrue(instance.func_76459_b() > maxDuration - 10 && instance.func_76459_b() <= maxDuration, "duration " + instance.func_76459_b());
    }

    @Test
    void lightningStormStrikesTwentyFiveBoltsAroundTheTargetOrTheBlock() {
        atTarget(ItemInit.ArrowLightningBoltStorm);
        assertEquals(25, world.field_217497_w.size());
        // All 25 bolts must fall within x -2..3 and z 2..7, a 5 by 5 window that holds the target
        // at (0, 4).
        assertTrue(world.field_217497_w.stream().allMatch(b -> b.field_70165_t >= -2 && b.field_70165_t < 3 && b.field_70161_v >= 2 && b.field_70161_v < 7));

        // Cleared so the next count holds only the ground shot's bolts.
        world.field_217497_w.clear();
        AbstractArrowEntity arrow = intoGround(ItemInit.ArrowLightningBoltStorm);
        assertEquals(25, world.field_217497_w.size());
        assertTrue(arrow.field_70128_L);
    }

    @Test
    void boneAoeGrowsThePlantsAroundTheBlockAndCannotBePickedUp() {
        Plant plant = new Plant();
        world.func_175656_a(new BlockPos(2, 64, 5), plant.func_176223_P());
        world.func_175656_a(new BlockPos(-1, 65, 1), plant.func_176223_P());
        world.func_175656_a(new BlockPos(3, 64, 3), plant.func_176223_P());
        AbstractArrowEntity arrow = intoGround(ItemInit.ArrowBoneAOE);
        // The sum over the three plants at (2, 64, 5), (-1, 65, 1) and (3, 64, 3), because they
        // share one Plant.
        assertEquals(8, plant.grown);
        assertSame(AbstractArrowEntity.PickupStatus.DISALLOWED, arrow.field_70251_a);
        assertTrue(arrow.field_70128_L);
    }

    @Test
    void splitUpgradeWeakensAndHurtsEveryoneAround() {
        atTarget(ItemInit.ArrowSplitUpgrade);
        assertEffect(beside, Effects.field_76437_t, 2, 350);
        // beside starts at 20, as the untouched target in the burial test shows, so 15.5 means the
        // split arrow dealt it 4.5.
        assertEquals(15.5F, beside.func_110143_aJ());
        assertEffect(target, Effects.field_76437_t, 2, 350);
        // An exact count of messages sent since ground emptied the list; any change in what the
        // arrow sends changes this number.
        assertEquals(725, Initial.network.sent.size());

        // A fresh creeper at (-1, 2) checks the ground hit too: the arrow lands at (0, 63, 3),
        // about 1.4 blocks away horizontally.
        CreeperEntity other = spawn(new CreeperEntity(EntityType.field_200797_k, world), -1, 2);
        assertTrue(intoGround(ItemInit.ArrowSplitUpgrade).field_70128_L);
        assertEffect(other, Effects.field_76437_t, 2, 350);
    }

    @Test
    void burialAoeBuriesEveryoneAroundWithoutDamage() {
        AbstractArrowEntity arrow = atTarget(ItemInit.ArrowBurialAOE);
        // Two burials, one for each creeper in reach, while the target keeps all 20 of its health.
        assertEquals(2, all(EntityBurial.class).size());
        assertEquals(20.0F, target.func_110143_aJ());
        assertTrue(arrow.field_70128_L);

        // Calling ground again removes the first two burials and the arrow and respawns both
        // creepers, so the count below covers the ground shot alone.
        ground();
        intoGround(ItemInit.ArrowBurialAOE);
        assertEquals(2, all(EntityBurial.class).size());
    }

    @Test
    void fireUpgradeSetsThreeFiresAroundTheTargetOrTheArrow() {
        atTarget(ItemInit.ArrowFireUpgrade);
        List<EntityFire> fires = all(EntityFire.class);
        assertEquals(3, fires.size());
        // Indices follow spawn order as kept by all(). Fire 2 sits 1.0 further along x than fire
        // 0, and fire 1 sits 2 / sqrt(3) ≈ 1.1547 further along z.
        assertEquals(1.0, fires.get(2).field_70165_t - fires.get(0).field_70165_t, 1e-9);
        assertEquals(2 / Math.sqrt(3), fires.get(1).field_70161_v - fires.get(0).field_70161_v, 1e-9);

        // Only fires are removed, so the creepers stay in place for the ground shot.
        world.field_72996_f.removeIf(e -> e instanceof EntityFire);
        assertTrue(intoGround(ItemInit.ArrowFireUpgrade).field_70128_L);
        assertEquals(3, all(EntityFire.class).size());
    }

    @Test
    void luckUpgradeKillGetsItsOwnLootingLevel() {
        // The config value is static and is not put back after this test, so tests that run later
        // see 7.
        ArrowConfig.LootingArrowLuckUpgrade.setInteger(7);
        target.func_70606_j(1.0F);
        atTarget(ItemInit.ArrowLuckUpgrade);
        assertFalse(target.func_70089_S());
        // The kill must report the configured 7.
        assertEquals(7, target.lastLootingLevel);
    }

    @Test
    void airUpgradeLiftsEveryoneAround() {
        atTarget(ItemInit.ArrowAirUpgrade);
        // Amplifier 1 for up to 80 ticks on both creepers: the one hit and the one beside it.
        assertEffect(target, Effects.field_188424_y, 1, 80);
        assertEffect(beside, Effects.field_188424_y, 1, 80);
        assertEquals(261, Initial.network.sent.size());

        CreeperEntity other = spawn(new CreeperEntity(EntityType.field_200797_k, world), -1, 2);
        assertTrue(intoGround(ItemInit.ArrowAirUpgrade).field_70128_L);
        assertEffect(other, Effects.field_188424_y, 1, 80);
    }

    @Test
    void splitLoveUpgradeSetsAnimalsInLoveAndGivesMobsTheLoveEffect() {
        // An anonymous AnimalEntity built with the creeper's entity type, cast raw to fit the
        // generic constructor. It stands 1.5 to the other side of the target.
        AnimalEntity cow = spawn(new AnimalEntity((EntityType) EntityType.field_200797_k, world) {}, -1.5, 4);
        atTarget(ItemInit.ArrowSplitLoveUpgrade);
        assertTrue(cow.func_70880_s());
        assertEffect(target, EffectInit.EffectLove, 0, 110);
        assertEffect(beside, EffectInit.EffectLove, 0, 110);
        // The love arrow must leave the target at its full 20 health.
        assertEquals(20.0F, target.func_110143_aJ());

        CreeperEntity other = spawn(new CreeperEntity(EntityType.field_200797_k, world), -1, 2);
        assertTrue(intoGround(ItemInit.ArrowSplitLoveUpgrade).field_70128_L);
        assertEffect(other, EffectInit.EffectLove, 0, 110);
    }

    /** The player draws the switch bow with the arrow selected and lets go at full power, aiming at the target. */
    static void shootSwitchBow(Item arrow) {
        ItemStack bow = new ItemStack(ItemInit.SwitchBow);
        state.serverPlayer.func_184611_a(Hand.MAIN_HAND, bow);
        // Slot 5 gets 4 arrows, so that the single shot shows up as the drop to 3 checked at the
        // end.
        state.serverPlayer.field_71071_by.func_70299_a(5, new ItemStack(arrow, 4));
        SwitchBowHelper.setSelectionArrow(bow, new ItemStack(arrow));
        state.serverPlayer.func_70107_b(0, 63.5, -3);
        state.serverPlayer.field_70177_z = 0;
        state.serverPlayer.field_70125_A = 0;
        world.func_72835_b(() -> true);
        bow.func_77973_b().func_77659_a(world, state.serverPlayer, Hand.MAIN_HAND);
        bow.func_77973_b().func_77615_a(bow, world, state.serverPlayer, bow.func_77988_m() - 20);
        // Exactly one arrow is taken from slot 5 per shot: 4 before, 3 after.
        assertEquals(3, state.serverPlayer.field_71071_by.func_70301_a(5).func_190916_E());
    }

    @Test
    void flyToMoonFromTheSwitchBowLiftsTheTargetHighAndLong() {
        shootSwitchBow(ItemInit.ArrowFlytoMoon);
        EntityArrowFlytoMoon arrow = all(EntityArrowFlytoMoon.class).get(0);
        // Five more ticks after the bow's shot give the arrow time to reach the target and be used
        // up.
        for (int i = 0; i < 5; i++) {
            world.func_72835_b(() -> true);
        }
        assertTrue(arrow.field_70128_L);
        // Amplifier 9 for up to 200 ticks on the target only. beside gets none, unlike with the
        // air upgrade, which reaches everyone around.
        assertEffect(target, Effects.field_188424_y, 9, 200);
        assertFalse(beside.func_70644_a(Effects.field_188424_y));
    }

    @Test
    void randomArrowFromTheSwitchBowFiresOneOfTheModsArrows() {
        Set<Class<?>> kinds = new HashSet<>();
        for (int i = 0; i < 6; i++) {
            // Earlier arrows are removed, so the single arrow found below is this shot's.
            world.field_72996_f.removeIf(e -> e instanceof AbstractArrowEntity);
            shootSwitchBow(ItemInit.ArrowRandom);
            List<AbstractArrowEntity> arrows = all(AbstractArrowEntity.class);
            assertEquals(1, arrows.size());
            assertTrue(arrows.get(0) instanceof EntityArrowBase);
            assertSame(state.serverPlayer, arrows.get(0).func_212360_k());
            kinds.add(arrows.get(0).getClass());
        }
        // More than one class over six shots means the random arrow did not pick the same kind
        // every time.
        assertTrue(kinds.size() > 1);
    }
}
