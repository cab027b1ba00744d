/*
 * Drives every arrow type end to end against a server world loaded fresh before each test. Mobs
 * are added through one helper. An arrow is then either flown into a mob by fly or dropped onto a
 * block by stick, and the arrow's own ticks apply its effect. Assertions read effects, health,
 * positions, nearby blocks, entities left in the world, or how many packets the mod's network
 * recorded. Config values changed inside a test stay in place for tests that run after it, because
 * nothing here restores them.
 */
package de.Zaldalor.switchbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.Config.SwitchBowConfig;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.entity.EntityBurial;
import de.Zaldalor.switchbow.entity.EntityFire;
import de.Zaldalor.switchbow.entity.arrow.*;
import de.Zaldalor.switchbow.entity.living.EntityLittleIronGolem;
import host.ExampleHost;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.AreaEffectCloudEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.BlazeEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each arrow's effect on a mob, driven by the arrow's own tick: it flies into the mob and the hit runs. */
class ArrowEffectsTest {
    ServerWorld world;
    ExampleHost.State state;

    /**
     * load runs before each test and world is reassigned from its result, so every helper below
     * acts on the current test's world.
     */
    @BeforeEach
    void start() {
        state = ExampleHost.load(Dist.DEDICATED_SERVER);
        world = state.serverWorld;
    }

    <T extends Entity> List<T> all(Class<T> c) {
        // Scans the world's entity collection and keeps instances of c or its subclasses. Counts
        // therefore include anything spawned by earlier steps of the same test, so a size of 1
        // holds only because each test spawns that kind once.
        return world.field_72996_f.stream().filter(c::isInstance).map(c::cast).collect(Collectors.toList());
    }

    <T extends LivingEntity> T mob(T mob, double x, double y, double z) {
        // Every test mob passes through here and gets the same func_189654_d(true) call before
        // joining the world. The mob is returned so callers can keep it typed.
        mob.func_70012_b(x, y, z, 0F, 0F);
        mob.func_189654_d(true);
        world.func_217376_c(mob);
        return mob;
    }

    /**
     * Creepers always stand at 64 on the second coordinate. The tests compare their health with
     * 20F, so an unchanged 20 means the arrow dealt no damage.
     */
    CreeperEntity creeper(double x, double z) {
        return mob(new CreeperEntity(EntityType.field_200797_k, world), x, 64, z);
    }

    /**
     * AnimalEntity is abstract, hence the empty anonymous subclass. The raw cast lets the
     * creeper's EntityType be passed where an animal type is expected, which is what the
     * suppressed warnings cover.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    AnimalEntity animal() {
        return new AnimalEntity((EntityType) EntityType.field_200797_k, world) {};
    }

    /**
     * The archer stands at 20.5, 20.5, away from the creepers the shooter tests place at x 0.5 and
     * 5.5. It is returned already in the world.
     */
    ServerPlayerEntity shooter() {
        ServerPlayerEntity p = new ServerPlayerEntity(state.server, world, "Archer");
        mob(p, 20.5, 64, 20.5);
        return p;
    }

    /** Sends the arrow from 2 blocks before the mob along +z at speed 3 and ticks it once. */
    static <T extends EntityArrowBase> T fly(T arrow, Entity target) {
        // A gap of 2 with a speed of 3 means the single tick covers the gap, so the hit has to be
        // found within that tick; fly never ticks again.
        arrow.func_70012_b(target.field_70165_t, target.field_70163_u + 0.5, target.field_70161_v - 2, 0F, 0F);
        arrow.func_213293_j(0, 0, 3);
        // The arrow goes into the target's own world rather than the test field, which lets fly
        // stay static.
        target.field_70170_p.func_217376_c(arrow);
        arrow.func_70071_h_();
        return arrow;
    }

    static EffectInstance effect(LivingEntity e, Effect effect) {
        EffectInstance i = e.func_70660_b(effect);
        // Fails with a message naming the effect and the mob when the effect is missing, instead
        // of a NullPointerException on the next getter call.
        assertNotNull(i, "no " + effect + " on " + e);
        return i;
    }

    @Test
    void potionArrowsGiveTheirEffectToTheMobTheyHit() {
        CreeperEntity m = creeper(0.5, 0.5);
        fly(new EntityArrowAir(world, 0, 0, 0), m);
        // The effect is expected to report 80 and 1, and health drops from 20 to 14, so the air
        // arrow's hit took 6.
        assertEquals(80, effect(m, Effects.field_188424_y).func_76459_b());
        assertEquals(1, effect(m, Effects.field_188424_y).func_76458_c());
        assertEquals(14.0F, m.func_110143_aJ());

        m = creeper(5.5, 0.5);
        fly(new EntityArrowWither(world, 0, 0, 0), m);
        assertEquals(1, effect(m, Effects.field_82731_v).func_76458_c());

        m = creeper(10.5, 0.5);
        // Stone is set one cell below the frost target's cell; the snow check afterwards looks at
        // the mob's own cell, 10, 64, 0.
        world.func_175656_a(new BlockPos(10, 63, 0), Blocks.field_150348_b.func_176223_P());
        fly(new EntityArrowFrost(world, 0, 0, 0), m);
        assertEquals(100, effect(m, EffectInit.EffectFreeze).func_76459_b());
        assertSame(Blocks.field_150433_aE, world.func_180495_p(new BlockPos(10, 64, 0)).func_177230_c());

        m = creeper(15.5, 0.5);
        fly(new EntityArrowTorch(world, 0, 0, 0), m);
        assertTrue(m.func_70027_ad());

        m = creeper(20.5, 0.5);
        fly(new EntityArrowLove(world, 0, 0, 0), m);
        assertEquals(110, effect(m, EffectInit.EffectLove).func_76459_b());
        // Health stays at 20, so the love arrow gives its 110 effect without dealing damage.
        assertEquals(20.0F, m.func_110143_aJ());
    }

    @Test
    void splitArrowWeakensAndHurtsEveryoneAround() {
        // a and b are one block apart, and far is four blocks from a. The arrow hits a. b's effect
        // and its loss from 20 to 17.5 (2.5) come from the spread around the hit, and far shows
        // that the spread stops short of 4 blocks.
        CreeperEntity a = creeper(0.5, 0.5);
        CreeperEntity b = creeper(1.5, 0.5);
        CreeperEntity far = creeper(4.5, 0.5);
        int sent = Initial.network.sent.size();
        EntityArrowSplit arrow = fly(new EntityArrowSplit(world, 0, 0, 0), a);
        assertEquals(1, effect(b, Effects.field_76437_t).func_76458_c());
        assertEquals(17.5F, b.func_110143_aJ());
        assertFalse(far.func_70644_a(Effects.field_76437_t));
        assertFalse(arrow.func_70089_S());
        // The count is taken as a difference from the size before the flight, because the
        // network's sent list is shared and keeps earlier packets. Exactly 261 must go out for
        // this one hit.
        assertEquals(261, Initial.network.sent.size() - sent);
    }

    @Test
    void arrowsThatLeaveSomethingAtTheTarget() {
        CreeperEntity m = creeper(0.5, 0.5);
        fly(new EntityArrowFire(world, 0, 0, 0), m);
        assertEquals(1, all(EntityFire.class).size());

        m = creeper(5.5, 0.5);
        fly(new EntityArrowBurial(world, 0, 0, 0), m);
        assertEquals(1, all(EntityBurial.class).size());
        assertEquals(20.0F, m.func_110143_aJ());

        m = creeper(10.5, 0.5);
        fly(new EntityArrowProtector(world, 0, 0, 0), m);
        // get(0) is the only golem, since this test spawns one. Both links are checked: golem to
        // creeper and creeper to golem.
        EntityLittleIronGolem golem = all(EntityLittleIronGolem.class).get(0);
        assertSame(m, golem.func_70638_az());
        assertSame(golem, m.func_110144_aD());

        m = creeper(15.5, 0.5);
        EntityArrowDragonBreath breath = fly(new EntityArrowDragonBreath(world, 0, 0, 0), m);
        AreaEffectCloudEntity cloud = all(AreaEffectCloudEntity.class).get(0);
        // 1.75 and 250 are the cloud settings the dragon breath arrow leaves, and its first effect
        // must be field_76433_i.
        assertEquals(1.75F, cloud.func_184490_j());
        assertEquals(250, cloud.func_184489_o());
        assertSame(Effects.field_76433_i, cloud.getEffects().get(0).func_188419_a());
    }

    @Test
    void arrowsThatActOnTheShooter() {
        ServerPlayerEntity archer = shooter();
        // The archer starts at 10, so ending at 13 means the vampire hit returned 3.
        archer.func_70606_j(10F);
        CreeperEntity m = creeper(0.5, 0.5);
        EntityArrowVampier vampire = new EntityArrowVampier(world, archer);
        fly(vampire, m);
        assertEquals(13F, archer.func_110143_aJ());

        // With teleport damage off, the archer ends at the creeper's x of 5.5 and keeps its 13,
        // while the creeper ends at x 20.0.
        SwitchBowConfig.teleportdamage.setBool(false);
        m = creeper(5.5, 0.5);
        fly(new EntityArrowEnderperle(world, archer), m);
        assertEquals(5.5, archer.field_70165_t, 1e-9);
        assertEquals(20.0, m.field_70165_t, 1e-9);
        assertEquals(13F, archer.func_110143_aJ());
    }

    @Test
    void knockbackAndChorusMoveTheMob() {
        CreeperEntity m = creeper(0.5, 0.5);
        fly(new EntityArrowKnockback(world, 0, 0, 0), m);
        // Only the flight direction, +z, is checked for strength (above 2.5); the second component
        // may lie anywhere from 0.5 to 1.5.
        assertTrue(m.func_213322_ci().field_72449_c > 2.5, "" + m.func_213322_ci());
        assertEquals(1.0, m.func_213322_ci().field_72448_b, 0.5);

        // Lays stone at 40 over x -10 to 10 and z -10 to 20 below the chorus target. The assertion
        // only needs the mob to end anywhere other than 0.5, 10.5.
        for (int x = -10; x <= 10; x++) for (int z = -10; z <= 20; z++) world.func_175656_a(new BlockPos(x, 40, z), Blocks.field_150348_b.func_176223_P());
        m = creeper(0.5, 10.5);
        fly(new EntityArrowChorus(world, 0, 0, 0), m);
        assertTrue(m.field_70165_t != 0.5 || m.field_70161_v != 10.5);
    }

    @Test
    void loveArrowPutsAdultAnimalsInLove() {
        AnimalEntity adult = mob(animal(), 0.5, 64, 0.5);
        AnimalEntity child = mob(animal(), 5.5, 64, 0.5);
        // The child gets func_70873_a(-100) and must stay out of love, while the adult, hit the
        // same way, enters it.
        child.func_70873_a(-100);
        VillagerEntity villager = mob(new VillagerEntity(EntityType.field_200756_av, world), 10.5, 64, 0.5);
        fly(new EntityArrowLove(world, 0, 0, 0), adult);
        fly(new EntityArrowLove(world, 0, 0, 0), child);
        fly(new EntityArrowLove(world, 0, 0, 0), villager);
        assertTrue(adult.func_70880_s());
        assertFalse(child.func_70880_s());
        // Exactly one item entity comes from the three hits together.
        assertEquals(1, all(ItemEntity.class).size());
        assertTrue(villager.func_70651_bq().isEmpty());
    }

    /** Drops the arrow onto the block (stone unless set) under the cell at, ticks it until it sticks, then once more: the first stuck tick. */
    <T extends EntityArrowBase> T stick(T arrow, BlockPos at) {
        // Stone is placed only when func_175623_d reports the cell below as empty. A block a test
        // set there first, such as the TNT test's snow, is kept.
        if (world.func_175623_d(at.func_177977_b())) {
            world.func_175656_a(at.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        }
        arrow.func_70012_b(at.func_177958_n() + 0.5, at.func_177956_o() + 0.5, at.func_177952_p() + 0.5, 0F, 0F);
        // Dropping straight down from the cell's centre at speed 1, the arrow reaches the block
        // below within one tick, which the stuck assertion then checks.
        arrow.func_213293_j(0, -1, 0);
        world.func_217376_c(arrow);
        arrow.func_70071_h_();
        assertTrue(arrow.field_70254_i, "not stuck");
        // Tests assert right after stick returns, so they see the result of this tick. A further
        // tick, as in the redstone case, tests later behaviour.
        arrow.func_70071_h_();
        return arrow;
    }

    @Test
    void groundHooksRunOnTheStuckTick() {
        BlockPos p = new BlockPos(0, 64, 0);
        EntityArrowTorch torch = new EntityArrowTorch(world, 0, 0, 0);
        world.func_175656_a(p.func_177968_d(), Blocks.field_150348_b.func_176223_P());
        stick(torch, p);
        assertSame(Blocks.field_196591_bQ, world.func_180495_p(p).func_177230_c());
        assertFalse(torch.func_70089_S());

        p = new BlockPos(5, 64, 0);
        EntityArrowRedstone redstone = stick(new EntityArrowRedstone(world, 0, 0, 0), p);
        assertSame(BlockInit.RedstonePiece, world.func_180495_p(p).func_177230_c());
        BlockState piece = world.func_180495_p(p);
        assertSame(Items.field_190931_a, piece.func_177230_c().func_199769_a(piece, world, p, 0).func_199767_j());
        // One tick after the stuck tick, both the redstone piece and the arrow are gone, so the
        // piece lasts exactly one tick here.
        redstone.func_70071_h_();
        assertSame(Blocks.field_150350_a, world.func_180495_p(p).func_177230_c());
        assertFalse(redstone.func_70089_S());

        p = new BlockPos(10, 64, 0);
        // Lava and fire are set near p for the sprinkler. After its stuck tick, the lava cell must
        // hold field_150343_Z and the fire cell air, and the blaze one block off drops from 20 to
        // 19.
        world.func_175656_a(p.func_177982_a(2, 0, 0), Blocks.field_150353_l.func_176223_P());
        world.func_175656_a(p.func_177984_a(), Blocks.field_150480_ab.func_176223_P());
        BlazeEntity blaze = mob(new BlazeEntity(EntityType.field_200792_f, world), 11.5, 64, 0.5);
        EntityArrowSprinkler sprinkler = stick(new EntityArrowSprinkler(world, 0, 0, 0), p);
        assertSame(Blocks.field_150343_Z, world.func_180495_p(p.func_177982_a(2, 0, 0)).func_177230_c());
        assertSame(Blocks.field_150350_a, world.func_180495_p(p.func_177984_a()).func_177230_c());
        assertEquals(19F, blaze.func_110143_aJ());
        assertFalse(sprinkler.func_70089_S());

        p = new BlockPos(15, 64, 0);
        EntityArrowFrost frost = stick(new EntityArrowFrost(world, 0, 0, 0), p);
        assertSame(Blocks.field_150433_aE, world.func_180495_p(p).func_177230_c());

        p = new BlockPos(20, 64, 0);
        EntityArrowDragonBreath breath = stick(new EntityArrowDragonBreath(world, 0, 0, 0), p);
        assertEquals(1, all(AreaEffectCloudEntity.class).size());
        assertFalse(breath.func_70089_S());

        p = new BlockPos(25, 64, 0);
        stick(new EntityArrowFire(world, 0, 0, 0), p);
        assertEquals(1, all(EntityFire.class).size());
    }

    @Test
    void tntArrowExplodesWithTheConfiguredRadiusAndSparesBlocksWhenSet() {
        // With the flag off, the snow under p must survive the blast while the creeper one block
        // away still loses health.
        SwitchBowConfig.destroyBlockswithTNTArrow.setBool(false);
        CreeperEntity m = creeper(1.5, 0.5);
        BlockPos p = new BlockPos(0, 64, 0);
        // Snow, which every explosion of this size reaches.
        world.func_175656_a(p.func_177977_b(), Blocks.field_150433_aE.func_176223_P());
        world.func_175656_a(new BlockPos(10, 63, 0), Blocks.field_150433_aE.func_176223_P());
        // The packet check compares with this size, so it passes if the blast adds at least one
        // packet.
        int sent = Initial.network.sent.size();
        EntityArrowTNT tnt = stick(new EntityArrowTNT(world, 0, 0, 0), p);
        assertFalse(tnt.func_70089_S());
        assertTrue(m.func_110143_aJ() < 20F);
        assertSame(Blocks.field_150433_aE, world.func_180495_p(p.func_177977_b()).func_177230_c());
        assertTrue(Initial.network.sent.size() > sent);

        // Turning the flag on changes the same snow kind at 10, 63, 0 to air, showing the flag
        // alone decides whether blocks break.
        SwitchBowConfig.destroyBlockswithTNTArrow.setBool(true);
        stick(new EntityArrowTNT(world, 0, 0, 0), new BlockPos(10, 64, 0));
        assertSame(Blocks.field_150350_a, world.func_180495_p(new BlockPos(10, 63, 0)).func_177230_c());

        // With radius 1.0, the creeper at 23.5 is 3 blocks in x from the arrow at 20.5 and keeps
        // all 20 health.
        ArrowConfig.ExplodeRadiusArrowTNT.setFromText("1.0");
        CreeperEntity far = creeper(23.5, 0.5);
        stick(new EntityArrowTNT(world, 0, 0, 0), new BlockPos(20, 64, 0));
        assertEquals(20F, far.func_110143_aJ());
    }

    @Test
    void enderpearlArrowInTheGroundBringsTheShooter() {
        SwitchBowConfig.teleportdamage.setBool(true);
        ServerPlayerEntity archer = shooter();
        // A net handler is set on the archer before the pearl sticks. After the stuck tick, the
        // archer is at x 0.5 and has gone from 20 to 15, a cost of 5 with teleport damage on.
        archer.field_71135_a = new net.minecraft.network.play.ServerPlayNetHandler(state.server, new net.minecraft.network.NetworkManager(), archer);
        EntityArrowEnderperle pearl = stick(new EntityArrowEnderperle(world, archer), new BlockPos(0, 64, 0));
        assertEquals(0.5, archer.field_70165_t, 1e-9);
        assertEquals(15F, archer.func_110143_aJ());
        assertFalse(pearl.func_70089_S());
    }

    @Test
    void boneArrowGrowsThePlantItIsStuckIn() {
        // An array lets GrowingBlock raise the count that the test reads back, which a local int
        // could not allow.
        int[] grown = {0};
        net.minecraft.block.Block plant = new GrowingBlock(grown);
        BlockPos p = new BlockPos(0, 64, 0);
        world.func_175656_a(p, plant.func_176223_P());
        EntityArrowBone bone = new EntityArrowBone(world, 0, 0, 0);
        // Pickup starts as ALLOWED, so finding DISALLOWED afterwards shows the bone arrow changed
        // it when the plant grew.
        bone.field_70251_a = net.minecraft.entity.projectile.AbstractArrowEntity.PickupStatus.ALLOWED;
        stick(bone, p);
        assertEquals(1, grown[0]);
        assertSame(net.minecraft.entity.projectile.AbstractArrowEntity.PickupStatus.DISALLOWED, bone.field_70251_a);
        // Four more ticks after the stuck tick, and the arrow must be gone.
        for (int i = 0; i < 4; i++) bone.func_70071_h_();
        assertFalse(bone.func_70089_S());
    }

    /** A plant bone meal always grows; counts its growths. */
    static class GrowingBlock extends net.minecraft.block.Block implements net.minecraft.block.IGrowable {
        final int[] grown;

        GrowingBlock(int[] grown) {
            super(net.minecraft.block.Block.Properties.func_200945_a(net.minecraft.block.material.Material.field_151594_q));
            this.grown = grown;
        }

        /**
         * Both this check and the next return true, so growth depends neither on the world nor on
         * the random source. grown then counts each growth the arrow triggers.
         */
        public boolean func_176473_a(net.minecraft.world.IBlockReader w, BlockPos pos, net.minecraft.block.BlockState s, boolean client) {
            return true;
        }

        public boolean func_180670_a(net.minecraft.world.World w, java.util.Random r, BlockPos pos, net.minecraft.block.BlockState s) {
            return true;
        }

        public void func_176474_b(net.minecraft.world.World w, java.util.Random r, BlockPos pos, net.minecraft.block.BlockState s) {
            // It only counts and leaves the block state as it was, so the plant stays under the
            // arrow for the later ticks.
            grown[0]++;
        }
    }
}
