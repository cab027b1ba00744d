/*
 * Shoots or places the mod's arrow entities in a world loaded by ExampleHost and checks what each
 * does in flight and on impact. Before every test, start loads a fresh state and sets the player
 * at (0.5, 64, 0.5) with yaw and pitch 0. The helpers creeper, wall and stone build the scene.
 * Arrows come either from shoot, which goes through the switch bow's own item methods, or from at,
 * which sets an arrow in place with a given motion. tick then runs one arrow forward, and the
 * assertions read the world's lists, the entity's saved tag from nbt, and the logs that the host
 * keeps.
 */
package de.Zaldalor.switchbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.entity.arrow.*;
import de.Zaldalor.switchbow.helper.SwitchBowHelper;
import host.ExampleHost;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Arrows shot from the switch bow, flying through the stand-in world. */
class ArrowFlightTest {

    /**
     * Filters the world's field_72996_f list by runtime class and keeps the list's order, which
     * tripleArrow depends on when it checks side.get(0) and side.get(1) against different yaws.
     */
    static List<Entity> of(ServerWorld w, Class<?> c) {
        return w.field_72996_f.stream().filter(c::isInstance).collect(Collectors.toList());
    }

    /** Right click, then let go after 20 ticks; returns the arrow the bow put into the world. */
    static EntityArrowBase shoot(ServerWorld world, ServerPlayerEntity player, ItemStack arrows) {
        // Each call uses a fresh bow, so the selection set by an earlier shot cannot leak into
        // this one.
        ItemStack bow = new ItemStack(ItemInit.SwitchBow);
        player.func_184611_a(Hand.MAIN_HAND, bow);
        // The selection gets a one-item copy of the arrow type, while the whole stack goes into
        // the inventory on the next line, so the count passed in (2 in the lightning test) is the
        // ammunition available.
        SwitchBowHelper.setSelectionArrow(bow, new ItemStack(arrows.func_77973_b()));
        player.field_71071_by.func_70441_a(arrows);
        bow.func_77973_b().func_77663_a(bow, world, player, 0, true);
        // This copy of the entity list is taken before the use and release calls, and List.copyOf
        // freezes it, so the arrow those calls add shows up as the only difference.
        List<Entity> before = List.copyOf(world.field_72996_f);
        bow.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
        // The last argument is the bow's full use duration minus 20, which gives the 20 ticks of
        // draw the javadoc describes.
        bow.func_77973_b().func_77615_a(bow, world, player, bow.func_77988_m() - 20);
        // orElseThrow fails the test if the release added no entity, and the cast fails if the
        // first new entity is not an EntityArrowBase.
        return (EntityArrowBase) world.field_72996_f.stream().filter(e -> !before.contains(e)).findFirst().orElseThrow();
    }

    /**
     * The loop stops as soon as func_70089_S() turns false, so n is only an upper bound and a
     * removed arrow is never ticked again.
     */
    static void tick(EntityArrowBase arrow, int n) {
        for (int i = 0; i < n && arrow.func_70089_S(); i++) {
            arrow.func_70071_h_();
        }
    }

    /**
     * Replaced before every test by start, so no test sees another test's world.
     */
    ExampleHost.State state;
    ServerWorld world;
    ServerPlayerEntity player;

    @BeforeEach
    void start() {
        // Loading with Dist.CLIENT provides the client world as well, which the particle test
        // reads through state.clientWorld.
        state = ExampleHost.load(Dist.CLIENT);
        world = state.serverWorld;
        player = state.serverPlayer;
        // With yaw 0 every shot through shoot travels along +z, which is why the targets sit at x
        // 0.5 and differ only in z.
        player.func_70012_b(0.5, 64, 0.5, 0F, 0F);
        player.func_189654_d(true);
    }

    CreeperEntity creeper(double x, double y, double z) {
        CreeperEntity mob = new CreeperEntity(EntityType.field_200797_k, world);
        mob.func_70012_b(x, y, z, 0F, 0F);
        mob.func_189654_d(true);
        world.func_217376_c(mob);
        return mob;
    }

    /**
     * Fills x -3..3 and y 60..70 in the one plane z, covering the line of fire at x 0.5 for
     * heights near 64.
     */
    void wall(int z) {
        stone(-3, 60, z, 3, 70, z);
    }

    /** An arrow at (x, y, z) moving by motion, in the world. */
    static <T extends EntityArrowBase> T at(T arrow, double x, double y, double z, Vec3d motion) {
        arrow.func_70012_b(x, y, z, 0F, 0F);
        arrow.func_213317_d(motion);
        arrow.field_70170_p.func_217376_c(arrow);
        return arrow;
    }

    /**
     * Writes the entity's whole saved state into a new tag, which lets tests read mod keys such as
     * bound, LifeTime, hastarget and spawnSnow.
     */
    static CompoundNBT nbt(Entity e) {
        return e.func_189511_e(new CompoundNBT());
    }

    @Test
    void lightningArrowFromTheSwitchBowHitsAMobThenAWall() {
        CreeperEntity mob = creeper(0.5, 64, 6.5);
        EntityArrowBase arrow = shoot(world, player, new ItemStack(ItemInit.ArrowLightningBolt, 2));
        // A creeper sits 6 blocks ahead, so 10 ticks is enough for the hit. The bolt must land in
        // block (0, 64, 6), where the mob stands, and health of 14F or less means at least 6
        // damage was taken from the 20F a creeper starts with.
        tick(arrow, 10);
        assertFalse(arrow.func_70089_S());
        assertTrue(mob.func_110143_aJ() <= 14F);
        assertEquals(1, world.field_217497_w.size());
        assertEquals(new BlockPos(0, 64, 6), new BlockPos(world.field_217497_w.get(0)));
        // The creeper is removed so the second arrow flies on to the wall at z 10, and its bolt,
        // the second one in field_217497_w, must sit in block z 9, in front of the wall.
        world.func_217467_h(mob);

        wall(10);
        EntityArrowBase arrow2 = shoot(world, player, new ItemStack(ItemInit.ArrowLightningBolt, 1));
        tick(arrow2, 10);
        assertFalse(arrow2.func_70089_S());
        assertEquals(2, world.field_217497_w.size());
        assertEquals(9, new BlockPos(world.field_217497_w.get(1)).func_177952_p());
    }

    @Test
    void frostArrowFreezesWaterBelowItsPath() {
        // Water at y 50 for x -3..3 and z 0..10. The arrow flies 0.2 above the water's top at 51.2
        // and moves 1 block per tick, so 3 ticks take it over z 0 to z 3.
        for (int x = -3; x <= 3; x++) for (int z = 0; z <= 10; z++) world.func_175656_a(new BlockPos(x, 50, z), Blocks.field_150355_j.func_176223_P());
        EntityArrowFrost frost = at(new EntityArrowFrost(world, 0, 0, 0), 0.5, 51.2, 0.5, new Vec3d(0, 0, 1));
        frost.func_189654_d(true);
        tick(frost, 3);
        assertSame(Blocks.field_185778_de, world.func_180495_p(new BlockPos(0, 50, 0)).func_177230_c());
        assertSame(Blocks.field_185778_de, world.func_180495_p(new BlockPos(0, 50, 3)).func_177230_c());
        // Water 3 blocks to the side must stay water, so the freezing stays closer to the arrow's
        // line than 3 blocks.
        assertSame(Blocks.field_150355_j, world.func_180495_p(new BlockPos(3, 50, 0)).func_177230_c());
    }

    @Test
    void underwaterArrowKeepsItsSpeedAndHitsHarderInWater() {
        for (int z = 0; z <= 10; z++) world.func_175656_a(new BlockPos(0, 50, z), Blocks.field_150355_j.func_176223_P());
        EntityArrowUnderwater arrow = at(new EntityArrowUnderwater(world, 0, 0, 0), 0.5, 50.5, 0.5, new Vec3d(0, 0, 1));
        arrow.func_189654_d(true);
        tick(arrow, 2);
        // After 2 ticks in water the damage must be 3.0 above the configured value.
        assertEquals(ArrowConfig.DamageArrowUnderwater.getDoub() + 3.0, arrow.func_70242_d());
        // The z motion falls from 1 to 0.99 * 0.99 = 0.9801 over the two ticks, so each tick in
        // water scales it by 0.99.
        assertEquals(0.99 * 0.99, arrow.func_213322_ci().field_72449_c, 1e-6);
        // The water ends at z 10, so 12 more ticks take the arrow out of it, and the damage must
        // then drop back to the configured value.
        tick(arrow, 12);
        assertEquals(ArrowConfig.DamageArrowUnderwater.getDoub(), arrow.func_70242_d());
    }

    @Test
    void fireworkArrowFliesForTheRocketsFlightTimeAndExplodesOnAHit() {
        ItemStack stack = new ItemStack(ItemInit.ArrowFirework);
        CompoundNBT fireworks = new CompoundNBT();
        // With a Flight of 2 and one empty explosion, the arrow's LifeTime must come out between
        // 30 and 39 inclusive.
        fireworks.func_74774_a("Flight", (byte) 2);
        ListNBT explosions = new ListNBT();
        explosions.add(new CompoundNBT());
        fireworks.func_218657_a("Explosions", explosions);
        stack.func_196082_o().func_218657_a("Fireworks", fireworks);
        CreeperEntity target = creeper(0.5, 64, 4.5);
        // This creeper stands one block beside the target, off the arrow's line, so the only way
        // it can take damage is from the explosion. It must end at exactly 15F.
        CreeperEntity beside = creeper(1.5, 64, 4.5);
        EntityArrowFirework arrow = (EntityArrowFirework) shoot(world, player, stack);
        int life = nbt(arrow).func_74762_e("LifeTime");
        assertTrue(life >= 30 && life <= 39, "" + life);
        tick(arrow, 3);
        assertFalse(arrow.func_70089_S());
        assertEquals(15F, beside.func_110143_aJ());
        // The host's event log must show an entityState entry with 17 for this arrow's id. The
        // failure message prints the whole log.
        assertTrue(world.eventLog.contains("entityState " + arrow.func_145782_y() + " 17"), "" + world.eventLog);
    }

    @Test
    void tripleArrowAddsTwoArrowsSevenDegreesAside() {
        // With yaw 90 the two extra arrows are expected at 90 + 7 = 97 and 90 - 7 = 83 degrees.
        // Math.abs makes the check independent of the sign of the stored yaw, and 3F is the
        // allowed tolerance.
        player.func_70012_b(0.5, 64, 0.5, 90F, 0F);
        shoot(world, player, new ItemStack(ItemInit.ArrowTriple)).func_70071_h_();
        List<Entity> side = of(world, ArrowEntity.class);
        assertEquals(2, side.size());
        assertEquals(97F, Math.abs(side.get(0).field_70177_z), 3F);
        assertEquals(83F, Math.abs(side.get(1).field_70177_z), 3F);
    }

    @Test
    void bouncyArrowBouncesOffAWallThenBlowsUpWithoutBreakingIt() {
        wall(5);
        // The arrow starts at z 3.5 and moves 2 per tick toward the wall at z 5, so its first tick
        // carries it into the wall.
        EntityArrowBouncy arrow = at(new EntityArrowBouncy(world, 0, 0, 0), 0.5, 65.5, 3.5, new Vec3d(0, 0, 2));
        arrow.func_189654_d(true);
        tick(arrow, 1);
        assertTrue(arrow.func_70089_S());
        assertTrue(arrow.func_213322_ci().field_72449_c < 0, "" + arrow.func_213322_ci());
        CompoundNBT tag = nbt(arrow);
        // One bounce sets bound to 1.
        assertEquals(1, tag.func_74762_e("bound"));
        tag.func_74768_a("bound", 25);
        // Writing 25 into bound and loading the tag back puts the arrow at the count where its
        // next hit is meant to blow it up. Position and motion are then reset so that it hits the
        // same wall again.
        arrow.func_70020_e(tag);
        arrow.func_70012_b(0.5, 65.5, 3.5, 0F, 0F);
        arrow.func_213317_d(new Vec3d(0, 0, 2));
        tick(arrow, 1);
        assertFalse(arrow.func_70089_S());
        // The block that was hit must still be stone after the explosion.
        assertSame(Blocks.field_150348_b, world.func_180495_p(new BlockPos(0, 65, 5)).func_177230_c());
    }

    /**
     * Fills the box between both corners, inclusive on every axis, with stone.
     */
    void stone(int x0, int y0, int z0, int x1, int y1, int z1) {
        for (BlockPos pos : BlockPos.func_191532_a(x0, y0, z0, x1, y1, z1)) world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
    }

    @Test
    void bouncyArrowBouncesOffCeilingsFloorsAndWallsAndNeverPassesThroughOne() {
        world.func_175656_a(new BlockPos(0, 90, 0), Blocks.field_150348_b.func_176223_P());
        EntityArrowBouncy up = at(new EntityArrowBouncy(world, 0, 0, 0), 0.5, 89.5, 0.5, new Vec3d(0, 1, 0));
        up.func_189654_d(true);
        tick(up, 1);
        // The stone block at y 90 is half a block above the start, so the first tick reaches it.
        // The y motion must flip to downward and the arrow must end below its start.
        assertTrue(up.func_213322_ci().field_72448_b < 0, "" + up.func_213322_ci());
        assertTrue(up.field_70163_u < 89.5, "" + up.field_70163_u);

        // an arrow inside a block leaves it the way it came in
        world.func_175656_a(new BlockPos(0, 80, 0), Blocks.field_150348_b.func_176223_P());
        EntityArrowBouncy inside = at(new EntityArrowBouncy(world, 0, 0, 0), 0.5, 80.5, 0.5, new Vec3d(0, 0, 1));
        inside.func_189654_d(true);
        tick(inside, 3);
        assertTrue(inside.field_70161_v < -1, "" + inside.field_70161_v);

        // a closed room: inside x 35..45, z -6..8 above a floor at y 63, walls 4 blocks thick
        stone(31, 59, -10, 49, 63, 12);
        stone(31, 64, -10, 34, 75, 12);
        stone(46, 64, -10, 49, 75, 12);
        stone(35, 64, -10, 45, 75, -7);
        stone(35, 64, 9, 45, 75, 12);
        EntityArrowBouncy shot = at(new EntityArrowBouncy(world, 0, 0, 0), 40.5, 65.5, 0.5, new Vec3d(0.1, 0, 3));
        // Gravity is left as it is for this arrow. Each tick must keep it within x 33..47, z
        // -8..10 and above y 63: it may reach a little into the 4-block walls and floor but never
        // get past them. 400 ticks is the most it gets to reach 25 bounces and die.
        for (int i = 0; i < 400 && shot.func_70089_S(); i++) {
            shot.func_70071_h_();
            assertTrue(Math.abs(shot.field_70165_t - 40) < 7 && shot.field_70161_v > -8 && shot.field_70161_v < 10 && shot.field_70163_u > 63, shot.field_70165_t + " " + shot.field_70163_u + " " + shot.field_70161_v + " after " + i);
        }
        assertFalse(shot.func_70089_S());
        assertEquals(25, nbt(shot).func_74762_e("bound"));

        // a rising arrow hits the side of a single wall in a block above its start and comes back
        stone(-32, 63, 8, -20, 90, 8);
        // Moving 0.3 up per tick, the arrow goes from y 66.9 in block 66 to 67.2 in block 67
        // within one tick, so it strikes the wall at z 8 in a higher block than the one it started
        // in. It must then be short of z 8 and moving back toward -z.
        EntityArrowBouncy rising = at(new EntityArrowBouncy(world, 0, 0, 0), -25.5, 66.9, 6.5, new Vec3d(0, 0.3, 3));
        rising.func_189654_d(true);
        tick(rising, 2);
        assertTrue(rising.field_70161_v < 8 && rising.func_213322_ci().field_72449_c < 0, rising.field_70161_v + " " + rising.func_213322_ci());
    }

    @Test
    void arrowInOpenAirPostsNoImpactUntilItHitsAWall() {
        int[] impacts = {0};
        // The count sits in an array so the lambda can change it. The listener counts every
        // ProjectileImpactEvent posted on the global bus.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, ProjectileImpactEvent.class, e -> impacts[0]++);
        wall(6);
        EntityArrowDiamond arrow = at(new EntityArrowDiamond(world, 0, 0, 0), 0.5, 64.5, 0.5, new Vec3d(0, 0, 1));
        arrow.func_189654_d(true);
        // Starting at z 0.5 and moving 1 per tick, the arrow is at z 4.5 after 4 ticks, still
        // clear of the wall at z 6, so no impact may have been posted.
        tick(arrow, 4);
        assertEquals(0, impacts[0]);
        // Two more ticks carry it into the wall, which must post exactly one impact.
        tick(arrow, 2);
        assertEquals(1, impacts[0]);
    }

    @Test
    void frostArrowKeepsItsArrowStateAcrossASaveAndLoad() {
        // This constructor takes the player, and the check below expects pickup status ALLOWED to
        // come back after the reload.
        EntityArrowFrost frost = at(new EntityArrowFrost(world, player), 0.5, 64.5, 0.5, new Vec3d(0, 0, 1));
        frost.func_70239_b(9.0);
        frost.func_70243_d(true);
        // A fresh entity of the same type reads the first arrow's tag, so every value asserted
        // here has to survive a write followed by a read.
        EntityArrowFrost loaded = new EntityArrowFrost(EntityInit.TypeEntityArrowFrost, world);
        loaded.func_70020_e(nbt(frost));
        assertEquals(9.0, loaded.func_70242_d());
        assertSame(AbstractArrowEntity.PickupStatus.ALLOWED, loaded.field_70251_a);
        assertTrue(loaded.func_70241_g());
        // Writing the loaded arrow out again must give spawnSnow as true.
        assertTrue(nbt(loaded).func_74767_n("spawnSnow"));
    }

    @Test
    void searcherArrowTurnsTowardANearbyMob() {
        CreeperEntity mob = creeper(3.5, 64, 5.5);
        // The creeper is 3 blocks to +x and 1 block ahead in z, while the arrow flies along +z.
        EntityArrowoftheSearcher arrow = at(new EntityArrowoftheSearcher(world, 0, 0, 0), 0.5, 65, 4.5, new Vec3d(0, 0, 1));
        arrow.func_70071_h_();
        assertTrue(nbt(arrow).func_74767_n("hastarget"));
        // After one tick the arrow must have a target and an x motion above 1.0, so it is steering
        // toward the mob.
        assertTrue(arrow.func_213322_ci().field_72450_a > 1.0, "" + arrow.func_213322_ci());
        tick(arrow, 5);
        assertTrue(mob.func_110143_aJ() < 20F);
    }

    @Test
    void piercingArrowGoesOnAfterAHit() throws ReflectiveOperationException {
        CreeperEntity first = creeper(0.5, 64, 3.5);
        // The creepers stand 2 blocks apart and the arrow moves 2 per tick, so after hitting the
        // first one the arrow must carry on to the second.
        CreeperEntity second = creeper(0.5, 64, 5.5); // close: the arrow starts the next tick inside the first's box
        EntityArrowPiercing arrow = at(new EntityArrowPiercing(world, player), 0.5, 64.5, 1.5, new Vec3d(0, 0, 2));
        arrow.func_189654_d(true);
        java.lang.reflect.Field rand = Entity.class.getDeclaredField("field_70146_Z");
        rand.setAccessible(true);
        // The entity's private random is swapped in through reflection, so every nextInt(bound)
        // the arrow draws returns 0 and the hits no longer depend on chance.
        rand.set(arrow, new java.util.Random() {
            public int nextInt(int bound) {
                return 0;
            }
        });
        tick(arrow, 5);
        assertTrue(first.func_110143_aJ() < 20F);
        assertTrue(second.func_110143_aJ() < 20F);
        // The player's func_110144_aD() must be the second creeper, so the last hit is the one
        // credited to the player.
        assertSame(second, player.func_110144_aD());
    }

    @Test
    void luckArrowKillSetsTheLootingLevel() {
        CreeperEntity mob = creeper(0.5, 64, 3.5);
        // At 1F of health a single hit kills the creeper, so the looting level it recorded must be
        // the configured LootingArrowLuck.
        mob.func_70606_j(1F);
        EntityArrowLuck arrow = at(new EntityArrowLuck(world, player), 0.5, 64.5, 1.5, new Vec3d(0, 0, 3));
        tick(arrow, 1);
        assertFalse(mob.func_70089_S());
        assertEquals(ArrowConfig.LootingArrowLuck.getInteger(), mob.lastLootingLevel);
    }

    @Test
    void particlePacketsOfTheArrowsReachTheClient() {
        // The client world logs each particle as a line that starts with its name. Each check
        // below clears the log first so it sees only its own arrow's output.
        List<String> client = state.clientWorld.particleLog;
        CreeperEntity mob = creeper(0.5, 64, 3.5);
        at(new EntityArrowSplit(world, 0, 0, 0), 0.5, 64.5, 1.5, new Vec3d(0, 0, 3)).func_70071_h_();
        assertTrue(client.stream().anyMatch(l -> l.startsWith("minecraft:crit")), "" + client);
        // Full health again after the split arrow's hit, so the love arrow strikes an undamaged
        // mob.
        mob.func_70606_j(20F);
        client.clear();
        at(new EntityArrowSplitLove(world, 0, 0, 0), 0.5, 64.5, 1.5, new Vec3d(0, 0, 3)).func_70071_h_();
        assertTrue(client.stream().anyMatch(l -> l.startsWith("minecraft:heart")), "" + client);
        client.clear();
        world.func_175656_a(new BlockPos(0, 64, 8), Blocks.field_150348_b.func_176223_P());
        EntityArrowSprinkler sprinkler = at(new EntityArrowSprinkler(world, 0, 0, 0), 0.5, 64.5, 6.5, new Vec3d(0, 0, 3));
        tick(sprinkler, 3);
        assertTrue(client.stream().anyMatch(l -> l.startsWith("minecraft:dripping_water")), "" + client);
        client.clear();
        // Snow, which every explosion of this size reaches (stone only sometimes).
        world.func_175656_a(new BlockPos(0, 64, 8), Blocks.field_150433_aE.func_176223_P());
        EntityArrowTNT tnt = at(new EntityArrowTNT(world, 0, 0, 0), 0.5, 64.5, 6.5, new Vec3d(0, 0, 3));
        tick(tnt, 3);
        assertTrue(client.stream().anyMatch(l -> l.startsWith("minecraft:poof")), "" + client);
        client.clear();
        CreeperEntity frozen = creeper(10.5, 64, 3.5);
        at(new EntityArrowFrost(world, 0, 0, 0), 10.5, 64.5, 1.5, new Vec3d(0, 0, 3)).func_70071_h_();
        frozen.func_70071_h_();
        // The frozen creeper ticks once, and that tick must produce entity_effect particles at its
        // own position, 10.5 64.0 3.5.
        assertTrue(client.stream().anyMatch(l -> l.startsWith("minecraft:entity_effect 10.5 64.0 3.5")), "" + client);
    }
}
