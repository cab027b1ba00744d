/*
 * Writes a config file, starts the client with its integrated server and records the podest's
 * altar as parallel lists of positions and blocks around POS. Before each test the altar is
 * rebuilt and a new podest is placed on both the server and the client world. The podest is then
 * driven through block activation with the server player's main hand and through server steps.
 * Progress is read from the tile entity's saved compound (ticksTransformation, transforming,
 * startTransformation). Client checks read the client world's copy of the tile entity and particle
 * counts taken before the test.
 */
package de.Zaldalor.switchbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zaldalor.switchbow.tileentity.TileEntityPodest;
import host.ExampleHost;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The podest and its altar, started on the client with the integrated server (config: bone and split-love upgrades off, 50 ticks per arrow). */
class PodestTest {
    static ExampleHost.State state;
    static World world;
    static final BlockPos POS = new BlockPos(0, 64, 0);
    /** Every block the altar needs, as position and block. */
    static final List<BlockPos> altarPos = new ArrayList<>();
    static final List<Block> altarBlock = new ArrayList<>();
    TileEntityPodest podest;

    @BeforeAll
    static void start() throws Exception {
        // Written before load so the mod reads it at start. The 50 steps per arrow set here drive
        // every countdown below.
        Files.createDirectories(Path.of("config/SwitchBow"));
        Files.writeString(Path.of("config/SwitchBow/General Settings.cfg"), "<Bone-Arrow (AOE)>=false\n<Love-Arrow (Upgrade)>=false\n<max Ticks Transformation pro Arrow>=50\n");
        state = ExampleHost.load(Dist.CLIENT);
        world = state.serverWorld;
        state.serverPlayer.func_70107_b(3, 64, 3);
        // One block directly under the podest, then a 5x5 layer two below: corners, the rest of
        // the ring and the inner 3x3 each get their own block. Each corner also gets a two-block
        // pillar at -1 and 0, capped at +1. That makes 1 + 25 + 4·3 = 38 entries.
        altarPos.add(POS.func_177982_a(0, -1, 0));
        altarBlock.add(Blocks.field_150343_Z);
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                boolean corner = Math.abs(x) == 2 && Math.abs(z) == 2;
                boolean ring = Math.abs(x) == 2 || Math.abs(z) == 2;
                altarPos.add(POS.func_177982_a(x, -2, z));
                altarBlock.add(corner ? Blocks.field_196770_fj : ring ? Blocks.field_150370_cb : Blocks.field_150371_ca);
                if (corner) {
                    altarPos.add(POS.func_177982_a(x, -1, z));
                    altarBlock.add(Blocks.field_196770_fj);
                    altarPos.add(POS.func_177982_a(x, 0, z));
                    altarBlock.add(Blocks.field_196770_fj);
                    altarPos.add(POS.func_177982_a(x, 1, z));
                    altarBlock.add(Blocks.field_196814_hQ);
                }
            }
        }
    }

    @BeforeEach
    void placePodest() {
        // The podest position is cleared before the altar is rebuilt, so the podest placed
        // afterwards is a new one for each test.
        world.func_175656_a(POS, Blocks.field_150350_a.func_176223_P());
        for (int i = 0; i < altarPos.size(); i++) {
            world.func_175656_a(altarPos.get(i), altarBlock.get(i).func_176223_P());
        }
        world.func_175656_a(POS, BlockInit.Podest.func_176223_P());
        // Also placed on the client world, so the client has its own tile entity for the first
        // test to read.
        state.clientWorld.func_175656_a(POS, BlockInit.Podest.func_176223_P());
        podest = (TileEntityPodest) world.func_175625_s(POS);
    }

    /**
     * Puts the stack in the main hand and activates the podest as a player would, on the top face
     * at (0.5, 0.75, 0.5). It returns whether the block handled the click.
     */
    static boolean click(ItemStack inHand) {
        state.serverPlayer.func_184611_a(Hand.MAIN_HAND, inHand);
        BlockState podestState = world.func_180495_p(POS);
        return podestState.func_177230_c().func_196250_a(podestState, world, POS, state.serverPlayer, Hand.MAIN_HAND, Direction.UP, 0.5F, 0.75F, 0.5F);
    }

    static void tick(int times) {
        for (int i = 0; i < times; i++) {
            state.server.func_71217_p(() -> true);
        }
    }

    /**
     * Reads the countdown from a fresh save. It stays 0 while nothing is counting.
     */
    int ticksLeft() {
        return podest.func_189515_b(new CompoundNBT()).func_74762_e("ticksTransformation");
    }

    @Test
    void podestUpgradesAMappedStackOnTheAltarAndShowsItOnTheClient() {
        int particles = state.minecraft.field_71452_i.particles.size();
        int freezes = state.clientWorld.particleLog.size();
        // A vanilla stack that has no mapping: the click is handled, but the slot stays empty and
        // all 5 stay in hand.
        assertTrue(click(new ItemStack(Items.field_151032_g, 5)));
        assertTrue(podest.func_70301_a(0).func_190926_b());
        assertEquals(5, state.serverPlayer.func_184614_ca().func_190916_E());

        // Both luck arrows move onto the podest. At 50 steps per arrow the countdown is 100. After
        // 100 steps it reads 0 but the item is unchanged, the swap takes two more steps, and the
        // count of 2 is kept.
        click(new ItemStack(ItemInit.ArrowLuck, 2));
        assertTrue(state.serverPlayer.func_184614_ca().func_190926_b());
        tick(100);
        assertSame(ItemInit.ArrowLuck, podest.func_70301_a(0).func_77973_b());
        assertEquals(0, ticksLeft());
        tick(2);
        assertSame(ItemInit.ArrowLuckUpgrade, podest.func_70301_a(0).func_77973_b());
        assertEquals(2, podest.func_70301_a(0).func_190916_E());
        assertFalse(podest.func_189515_b(new CompoundNBT()).func_74767_n("transforming"));

        TileEntityPodest client = (TileEntityPodest) state.clientWorld.func_175625_s(POS);
        assertSame(ItemInit.ArrowLuckUpgrade, client.func_70301_a(0).func_77973_b());
        // The upgrade adds exactly 400 client particles and at least four entries to the client
        // world's particle log.
        assertEquals(particles + 400, state.minecraft.field_71452_i.particles.size());
        assertTrue(state.clientWorld.particleLog.size() >= freezes + 4);

        // A new tile entity loaded from the saved compound holds the same item and count.
        TileEntityPodest loaded = new TileEntityPodest();
        loaded.func_145839_a(podest.func_189515_b(new CompoundNBT()));
        assertSame(ItemInit.ArrowLuckUpgrade, loaded.func_70301_a(0).func_77973_b());
        assertEquals(2, loaded.func_70301_a(0).func_190916_E());

        // Clicking with an empty hand gives the stack back to the player.
        click(ItemStack.field_190927_a);
        assertSame(ItemInit.ArrowLuckUpgrade, state.serverPlayer.func_184614_ca().func_77973_b());
        assertTrue(podest.func_70301_a(0).func_190926_b());
    }

    @Test
    void mapFollowsTheConfigSwitchesAndAlwaysChainsLove() {
        // The map holds exactly these seven pairs. The bone arrow, whose upgrade is off in the
        // config written above, has no entry. Split love has no entry either, though love still
        // maps to it.
        Item[][] pairs = {{ItemInit.ArrowLightningBolt, ItemInit.ArrowLightningBoltStorm}, {ItemInit.ArrowSplit, ItemInit.ArrowSplitUpgrade},
                {ItemInit.ArrowBurial, ItemInit.ArrowBurialAOE}, {ItemInit.ArrowFire, ItemInit.ArrowFireUpgrade}, {ItemInit.ArrowLuck, ItemInit.ArrowLuckUpgrade},
                {ItemInit.ArrowAir, ItemInit.ArrowAirUpgrade}, {ItemInit.ArrowLove, ItemInit.ArrowSplitLove}};
        for (Item[] pair : pairs) {
            assertSame(pair[1], Initial.hashItemTransforming.get(pair[0]));
        }
        assertEquals(pairs.length, Initial.hashItemTransforming.size());
        assertNull(Initial.hashItemTransforming.get(ItemInit.ArrowBone));
        assertNull(Initial.hashItemTransforming.get(ItemInit.ArrowSplitLove));

        // An unmapped stack stays in hand and the podest stays empty.
        click(new ItemStack(ItemInit.ArrowBone, 3));
        assertSame(ItemInit.ArrowBone, state.serverPlayer.func_184614_ca().func_77973_b());
        assertTrue(podest.func_70301_a(0).func_190926_b());
    }

    @Test
    void altarNeedsEveryBlockInPlace() {
        // Each of the 38 entries in turn is swapped for stone and then restored, so the check must
        // fail for any single missing block.
        assertTrue(podest.isStructur());
        for (int i = 0; i < altarPos.size(); i++) {
            world.func_175656_a(altarPos.get(i), Blocks.field_150348_b.func_176223_P());
            assertFalse(podest.isStructur(), "altar with stone at " + altarPos.get(i));
            world.func_175656_a(altarPos.get(i), altarBlock.get(i).func_176223_P());
        }
        assertTrue(podest.isStructur());
    }

    @Test
    void countdownWaitsForTheAltarPausesWhenItBreaksAndStopsWhenTheStackIsTaken() {
        // The cap on the corner pillar at (2, 1, 2). Removing it breaks the altar.
        BlockPos cap = POS.func_177982_a(2, 1, 2);
        world.func_175656_a(cap, Blocks.field_150350_a.func_176223_P());
        // Three fire arrows with the cap missing: after 10 steps the countdown is still 0, but
        // startTransformation is set, so the podest waits for the altar.
        click(new ItemStack(ItemInit.ArrowFire, 3));
        tick(10);
        assertEquals(0, ticksLeft());
        assertTrue(podest.func_189515_b(new CompoundNBT()).func_74767_n("startTransformation"));

        world.func_175656_a(cap, Blocks.field_196814_hQ.func_176223_P());
        // With the cap back, 20 steps count 3·50 = 150 down to 130. Without it, another 20 steps
        // leave 130, so the countdown pauses and does not reset.
        tick(20);
        assertEquals(130, ticksLeft());
        world.func_175656_a(cap, Blocks.field_150350_a.func_176223_P());
        tick(20);
        assertEquals(130, ticksLeft());
        assertSame(ItemInit.ArrowFire, podest.func_70301_a(0).func_77973_b());

        world.func_175656_a(cap, Blocks.field_196814_hQ.func_176223_P());
        tick(1);
        // Taking the stack mid-countdown sets the countdown to 0 and clears transforming one step
        // later.
        click(ItemStack.field_190927_a);
        tick(1);
        assertEquals(0, ticksLeft());
        assertFalse(podest.func_189515_b(new CompoundNBT()).func_74767_n("transforming"));
    }

    @Test
    void loveArrowStopsAtSplitLoveWhileItsUpgradeIsOffAndGoesBackToAUsedUpHand() {
        click(new ItemStack(ItemInit.ArrowLove));
        // One love arrow becomes split love after 51 steps (50 plus one). Sixty more steps leave
        // it unchanged because split love has no mapping.
        tick(51);
        assertSame(ItemInit.ArrowSplitLove, podest.func_70301_a(0).func_77973_b());
        tick(60);
        assertSame(ItemInit.ArrowSplitLove, podest.func_70301_a(0).func_77973_b());

        // A one-item stack shrunk by one is empty but still a stack. The click still puts split
        // love into that hand.
        ItemStack usedUp = new ItemStack(Items.field_151032_g);
        usedUp.func_190918_g(1);
        click(usedUp);
        assertSame(ItemInit.ArrowSplitLove, state.serverPlayer.func_184614_ca().func_77973_b());
        assertTrue(podest.func_70301_a(0).func_190926_b());
    }
}
