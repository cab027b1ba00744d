/*
 * Steps a dedicated server by hand to check the mod's own entities. Fire sets mobs near it alight
 * and expires. A burial sinks a mob and puts its column's blocks back, even across a save and
 * load. A lightning bolt damages mobs close to it and places fire only when the config allows it.
 * The little iron golem follows its targeting rules and time limit. All tests share one world, so
 * each works at its own x (100, 200, 300/310, 400–610). Blocks are set on the z 0 plane and
 * entities sit at z 0.5, the middle of that column.
 */
package de.Zaldalor.switchbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zaldalor.switchbow.Config.SwitchBowConfig;
import de.Zaldalor.switchbow.entity.EntityBurial;
import de.Zaldalor.switchbow.entity.EntityFire;
import de.Zaldalor.switchbow.entity.EntityLightningBoltSwitchBow;
import de.Zaldalor.switchbow.entity.living.EntityLittleIronGolem;
import host.ExampleHost;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod's fire, burial, lightning bolt and little iron golem, ticked by the started server. */
class EntityTest {

    static ExampleHost.State state;
    static ServerWorld world;

    @BeforeAll
    static void start() {
        state = ExampleHost.load(Dist.DEDICATED_SERVER);
        world = state.serverWorld;
    }

    /**
     * Runs n server steps. The lifetimes checked below are counted in these.
     */
    static void tick(int n) {
        for (int i = 0; i < n; i++) {
            state.server.func_71217_p(() -> true);
        }
    }

    /**
     * Positions the entity at (x, y, 0.5) with zero rotation and sets its gravity flag before
     * adding it. With noGravity true its y stays put for the whole test.
     */
    static <T extends Entity> T spawn(T entity, double x, double y, boolean noGravity) {
        entity.func_70012_b(x, y, 0.5, 0, 0);
        entity.func_189654_d(noGravity);
        world.func_217376_c(entity);
        return entity;
    }

    static CreeperEntity creeper(double x, double y, boolean noGravity) {
        return spawn(new CreeperEntity(EntityType.field_200797_k, world), x, y, noGravity);
    }

    /**
     * Block helpers work on z 0, the column the z 0.5 entities stand in.
     */
    static BlockState at(int x, int y) {
        return world.func_180495_p(new BlockPos(x, y, 0));
    }

    static void set(int x, int y, BlockState state) {
        world.func_175656_a(new BlockPos(x, y, 0), state);
    }

    @Test
    void fireSetsLivingsInsideAlightUntilItsLifetimeEnds() {
        // One creeper sits at the fire's x and one 2 blocks away, both hovering, so only distance
        // decides which burns.
        CreeperEntity inside = creeper(100.5, 70, true);
        CreeperEntity outside = creeper(102.5, 70, true);
        EntityFire fire = spawn(new EntityFire(world, 100.5, 70, 0.5), 100.5, 70, false);
        tick(1);
        assertTrue(inside.func_70027_ad());
        assertFalse(outside.func_70027_ad());
        // Still present after 100 steps and gone after the 101st, so the fire's lifetime ends
        // between those two steps.
        tick(99);
        assertTrue(world.field_72996_f.contains(fire));
        tick(1);
        assertFalse(world.field_72996_f.contains(fire));
    }

    @Test
    void burialSinksTheMobAndPutsTheBlocksBackAcrossASaveAndLoad() {
        set(200, 62, Blocks.field_150357_h.func_176223_P());
        set(200, 63, Blocks.field_150367_z.func_176223_P());
        set(200, 64, Blocks.field_150348_b.func_176223_P());
        // The state is kept so the identity check below proves this block was left in place, not
        // swapped for an equal one.
        BlockState dispenser = at(200, 63);
        CreeperEntity mob = creeper(200.5, 65, false);
        // No step runs before the checks that follow, so the column is changed as soon as the
        // burial is built or added to the world.
        EntityBurial burial = spawn(new EntityBurial(world, 200.5, 65, 0.5, mob), 200.5, 65, false);
        // Layers 62..65 of the mob's column: bedrock and the block with a tile entity stay.
        assertTrue(at(200, 64).func_196958_f());
        assertSame(Blocks.field_150357_h, at(200, 62).func_177230_c());
        assertSame(dispenser, at(200, 63));
        tick(3);
        assertTrue(mob.field_70163_u < 65);

        // Saving after 3 steps and loading into a fresh entity keeps the burial's progress. Two
        // more steps still leave air, and the next puts stone back and ends the burial: 6 steps in
        // total across the save.
        CompoundNBT saved = new CompoundNBT();
        burial.func_189511_e(saved);
        // The old burial is removed so that only the loaded one can restore the blocks.
        burial.func_70106_y();
        EntityBurial loaded = new EntityBurial(EntityInit.TypeEntityBurial, world);
        loaded.func_70020_e(saved);
        world.func_217376_c(loaded);
        tick(2);
        assertTrue(at(200, 64).func_196958_f());
        tick(1);
        assertSame(Blocks.field_150348_b, at(200, 64).func_177230_c());
        assertFalse(loaded.func_70089_S());
    }

    @Test
    void lightningStrikesNearbyLivingsAndSetsFireOnlyWhenAllowed() {
        set(300, 63, Blocks.field_150348_b.func_176223_P());
        set(310, 63, Blocks.field_150348_b.func_176223_P());
        CreeperEntity struck = creeper(301, 64, true);
        CreeperEntity far = creeper(305, 64, true);
        // Fire is off for the first bolt at x 300.5. The creeper 0.5 away is hurt and burning, the
        // one 4.5 away keeps full health, and the spot above the stone stays air.
        SwitchBowConfig.spawnFirewithLightning.setBool(false);
        world.func_217468_a(new EntityLightningBoltSwitchBow(world, 300.5, 64, 0.5, false));
        tick(1);
        assertTrue(struck.func_110143_aJ() < struck.func_110138_aP() && struck.func_70027_ad());
        assertEquals(far.func_110138_aP(), far.func_110143_aJ());
        assertTrue(at(300, 64).func_196958_f());
        SwitchBowConfig.spawnFirewithLightning.setBool(true);
        // With fire on, the fire block is there without any step, so the bolt places it while
        // being added to the world.
        world.func_217468_a(new EntityLightningBoltSwitchBow(world, 310.5, 64, 0.5, false));
        assertSame(Blocks.field_150480_ab, at(310, 64).func_177230_c());
    }

    /**
     * Lays a 7-block stone floor at y 63 around x so the golem stands at y 64. The player-created
     * flag and the target are set before spawning, and the null first argument is passed as it
     * stands.
     */
    static EntityLittleIronGolem golem(double x, LivingEntity target, boolean playerCreated) {
        for (int dx = -3; dx <= 3; dx++) {
            set((int) x + dx, 63, Blocks.field_150348_b.func_176223_P());
        }
        EntityLittleIronGolem golem = new EntityLittleIronGolem(null, world);
        golem.func_70849_f(playerCreated);
        golem.func_70624_b(target);
        return spawn(golem, x, 64, false);
    }

    @Test
    void golemAttacksItsTargetAndLeavesWhenItIsGone() {
        // After a single step, a golem with no target is gone. The other kills its 1-health target
        // and is gone in the same step.
        EntityLittleIronGolem lone = golem(400.5, null, true);
        EndermiteEntity mite = spawn(new EndermiteEntity(EntityType.field_200804_r, world), 500.5, 64, false);
        mite.func_70606_j(1);
        EntityLittleIronGolem golem = golem(500.5, mite, true);
        tick(1);
        assertFalse(lone.func_70089_S());
        assertFalse(mite.func_70089_S());
        assertFalse(golem.func_70089_S());
    }

    @Test
    void golemTargetRulesAndTimeLimit() {
        EndermiteEntity mite = spawn(new EndermiteEntity(EntityType.field_200804_r, world), 600.5, 64, true);
        EntityLittleIronGolem mine = golem(600.5, mite, true);
        EntityLittleIronGolem wild = golem(610.5, mite, false);
        assertFalse(mine.func_70686_a(CreeperEntity.class));
        ServerPlayerEntity player = new ServerPlayerEntity(state.server, world, "p");
        tick(1);
        // Both golems take a hit from the player. The player-created one keeps the endermite as
        // its target, while the other turns to the player.
        mine.func_70097_a(DamageSource.func_76365_a(player), 1);
        wild.func_70097_a(DamageSource.func_76365_a(player), 1);
        tick(1);
        assertSame(mite, mine.func_70638_az());
        assertSame(player, wild.func_70638_az());

        CompoundNBT saved = new CompoundNBT();
        mine.func_189511_e(saved);
        // The saved time is overwritten with 199 so one step after loading ends the golem. The
        // player-created flag is read back from the save.
        saved.func_74768_a("time", 199);
        EntityLittleIronGolem loaded = new EntityLittleIronGolem(null, world);
        loaded.func_70020_e(saved);
        loaded.func_70624_b(mite);
        world.func_217376_c(loaded);
        assertTrue(loaded.isPlayerCreated());
        tick(1);
        assertFalse(loaded.func_70089_S());
    }
}
