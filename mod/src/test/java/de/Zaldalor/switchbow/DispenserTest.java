/*
 * Tests the arrow dispenser block on one shared dedicated-server host. It checks placement facing
 * and defaults, firing on a rising redstone signal, firing by hand with a redstone torch, and
 * saving and loading. It also checks that a vanilla dispenser fires or drops the mod's arrows.
 * place puts each new dispenser 10 blocks further along x, so tests do not power each other. It
 * also clears the entity list and event log, so shot and clicked see only what follows. ticks
 * advances the server world, and shot lists every non-player entity, which here means fired arrows
 * or dropped items.
 */
package de.Zaldalor.switchbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zaldalor.switchbow.block.BlockArrowDispenser;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowFirework;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowFrost;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowTNT;
import de.Zaldalor.switchbow.tileentity.TileEntityArrowDispenser;
import host.ExampleHost;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.tileentity.DispenserTileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The arrow dispenser block on the server, and vanilla dispensers firing the mod's arrows. */
class DispenserTest {

    /**
     * Created once in start; every test works in this one world.
     */
    static ExampleHost.State state;
    static World world;
    /**
     * Grows by 10 with each placement, so the first dispenser goes at x 10.
     */
    static int nextX = 0;

    @BeforeAll
    static void start() {
        state = ExampleHost.load(Dist.DEDICATED_SERVER);
        world = state.serverWorld;
    }

    /** Places an arrow dispenser the way a player looking along yaw does, in a spot of its own. */
    static TileEntityArrowDispenser place(float yaw) {
        BlockPos pos = new BlockPos(nextX += 10, 64, 0);
        world.func_180501_a(pos, BlockInit.ArrowDispenser.func_176223_P(), 11);
        ServerPlayerEntity placer = new ServerPlayerEntity(state.server, state.serverWorld, "Placer");
        // The placer's yaw is what decides the block's facing.
        placer.field_70177_z = yaw;
        BlockInit.ArrowDispenser.func_180633_a(world, pos, world.func_180495_p(pos), placer, new ItemStack(BlockInit.ArrowDispenser));
        // Drops the placer and anything else placement created, so shot starts empty.
        world.field_72996_f.clear();
        world.eventLog.clear();
        return (TileEntityArrowDispenser) world.func_175625_s(pos);
    }

    static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            world.func_72835_b(() -> true);
        }
    }

    static List<Entity> shot() {
        // Players are left out, so the list holds only what the dispensers produced.
        return world.field_72996_f.stream().filter(e -> !(e instanceof ServerPlayerEntity)).collect(Collectors.toList());
    }

    static boolean clicked(BlockPos pos) {
        // Matches the level event logged at the dispenser's own position; its presence is what
        // these tests call a click.
        return world.eventLog.contains("event 1001 " + pos + " 0");
    }

    @Test
    void placingFacesThePlacerWithNineArrowsAt45Point5AndRange0Point8() {
        TileEntityArrowDispenser te = place(90F);

        // Yaw 90 gives a WEST-facing block.
        assertSame(Direction.WEST, world.func_180495_p(te.func_174877_v()).func_177229_b(BlockArrowDispenser.FACING));
        assertEquals(9, te.getCount());
        assertEquals(45.5F, te.getShootangle());
        assertEquals(0.8F, te.getRange());
        // A new dispenser starts with isCanshoot false.
        assertFalse(te.isCanshoot());
    }

    @Test
    void risingSignalFiresEachFilledSlotsOwnArrowFromTheFrontFourTicksLater() {
        TileEntityArrowDispenser te = place(180F); // looking north: shoots north out of the north face
        BlockPos pos = te.func_174877_v();
        // A stack of 2 in slot 0 and a single arrow in slot 7; all other slots stay empty.
        te.func_70299_a(0, new ItemStack(ItemInit.ArrowTNT, 2));
        te.func_70299_a(7, new ItemStack(ItemInit.ArrowFrost));

        // Power east of the block is the rising edge, and the shot is delayed: nothing after 3
        // ticks, every arrow on the 4th.
        world.func_180501_a(pos.func_177974_f(), Blocks.field_150451_bX.func_176223_P(), 3);
        ticks(3);
        assertTrue(shot().isEmpty());
        ticks(1);

        List<Entity> arrows = shot();
        // Every item fires, 2 from the TNT stack plus 1 frost arrow, which is fewer than the
        // default count of 9.
        assertEquals(3, arrows.size());
        assertEquals(2, arrows.stream().filter(e -> e instanceof EntityArrowTNT).count());
        assertEquals(1, arrows.stream().filter(e -> e instanceof EntityArrowFrost).count());
        for (Entity e : arrows) {
            AbstractArrowEntity arrow = (AbstractArrowEntity) e;
            // Each arrow starts centred in x, 0.8 above the block's base and 0.1 past the north
            // face. For example, a block at z 0 gives a start at z -0.1.
            assertEquals(pos.func_177958_n() + 0.5, arrow.field_70169_q, 1e-6);
            assertEquals(pos.func_177956_o() + 0.8, arrow.field_70167_r, 1e-6);
            assertEquals(pos.func_177952_p() - 0.1, arrow.field_70166_s, 1e-6);
            // Moving north (z velocity below -0.5) and upward (y velocity above 0.4).
            assertTrue(arrow.func_213322_ci().field_72449_c < -0.5 && arrow.func_213322_ci().field_72448_b > 0.4);
            assertSame(AbstractArrowEntity.PickupStatus.ALLOWED, arrow.field_70251_a);
            // Pickup is allowed and no shooter is recorded for dispenser shots.
            assertNull(arrow.field_70250_c);
            assertTrue(arrow.func_70241_g());
        }
        // Both stacks are used up, and an emptied dispenser logs the click.
        assertTrue(te.func_191420_l());
        assertTrue(clicked(pos));
    }

    @Test
    void aVolleyStopsAtCountAndASteadySignalFiresOnce() {
        TileEntityArrowDispenser te = place(0F);
        BlockPos pos = te.func_174877_v();
        // Limits a volley to 2 arrows from a stack of 5.
        te.setCount(2);
        te.func_70299_a(4, new ItemStack(ItemInit.ArrowTNT, 5));

        // power beside the block above counts too
        world.func_180501_a(pos.func_177984_a().func_177974_f(), Blocks.field_150451_bX.func_176223_P(), 3);
        // The neighbour update is sent by hand from the block above, so power beside that block is
        // what arms the dispenser.
        BlockInit.ArrowDispenser.func_189540_a(world.func_180495_p(pos), world, pos, Blocks.field_150451_bX, pos.func_177984_a());
        ticks(4);
        assertEquals(2, shot().size());
        // 5 - 2 leaves 3, and the dispenser is not empty, so there is no click.
        assertEquals(3, te.func_70301_a(4).func_190916_E());
        assertFalse(clicked(pos));

        // A second power source while the block is already powered is no new edge, so after 8 more
        // ticks nothing more has fired.
        world.func_180501_a(pos.func_177974_f(), Blocks.field_150451_bX.func_176223_P(), 3);
        ticks(8);
        assertEquals(2, shot().size());

        world.func_180501_a(pos.func_177974_f(), Blocks.field_150350_a.func_176223_P(), 3);
        world.func_180501_a(pos.func_177984_a().func_177974_f(), Blocks.field_150350_a.func_176223_P(), 3);
        // Both sources are removed and the update is sent again, which disarms the dispenser.
        BlockInit.ArrowDispenser.func_189540_a(world.func_180495_p(pos), world, pos, Blocks.field_150350_a, pos.func_177984_a());
        assertFalse(te.isCanshoot());
        world.func_180501_a(pos.func_177974_f(), Blocks.field_150451_bX.func_176223_P(), 3);
        ticks(4);
        // A fresh rising edge fires another volley of 2, making 4 in all and leaving 1 in the
        // stack.
        assertEquals(4, shot().size());
    }

    @Test
    void redstoneTorchInHandFiresAtOnceAndAnEmptyDispenserOnlyClicks() {
        TileEntityArrowDispenser te = place(0F);
        BlockPos pos = te.func_174877_v();
        ServerPlayerEntity player = new ServerPlayerEntity(state.server, state.serverWorld, "Shooter");
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Blocks.field_150429_aA));
        te.func_70299_a(2, new ItemStack(ItemInit.ArrowFrost));

        // With the torch held, the use fires at once, with no ticks passed.
        assertTrue(BlockInit.ArrowDispenser.func_196250_a(world.func_180495_p(pos), world, pos, player, Hand.MAIN_HAND, Direction.UP, 0.5F, 1F, 0.5F));
        assertEquals(1, shot().size());
        assertTrue(clicked(pos));

        // Cleared so that the next check sees only the second use.
        world.eventLog.clear();
        // The dispenser is now empty: no new arrow, but the click is still logged.
        BlockInit.ArrowDispenser.func_196250_a(world.func_180495_p(pos), world, pos, player, Hand.MAIN_HAND, Direction.UP, 0.5F, 1F, 0.5F);
        assertEquals(1, shot().size());
        assertTrue(clicked(pos));
    }

    @Test
    void settingsAndSlotsSurviveSaveAndLoad() {
        TileEntityArrowDispenser te = place(0F);
        te.setCount(3);
        te.setShootangle(12.5F);
        te.setRange(0.4F);
        te.func_70299_a(8, new ItemStack(ItemInit.ArrowTNT, 7));

        TileEntityArrowDispenser loaded = new TileEntityArrowDispenser();
        // Writes the tile entity to NBT and reads it into a new, unplaced one.
        loaded.func_145839_a(te.func_189515_b(new CompoundNBT()));

        assertEquals(3, loaded.getCount());
        assertEquals(12.5F, loaded.getShootangle());
        assertEquals(0.4F, loaded.getRange());
        assertSame(ItemInit.ArrowTNT, loaded.func_70301_a(8).func_77973_b());
        assertEquals(7, loaded.func_70301_a(8).func_190916_E());
    }

    @Test
    void vanillaDispenserFiresTheModsArrowsAndDropsTheOnesLeftOut() {
        // Negative x keeps this block clear of the arrow dispensers placed at x 10, 20 and onward.
        BlockPos pos = new BlockPos(-50, 64, 0);
        // Facing EAST, so fired arrows should move along +x.
        world.func_180501_a(pos, Blocks.field_150367_z.func_176223_P().func_206870_a(BlockDispenser.field_176441_a, Direction.EAST), 3);
        DispenserTileEntity dispenser = (DispenserTileEntity) world.func_175625_s(pos);
        ItemStack firework = new ItemStack(ItemInit.ArrowFirework);
        CompoundNBT rocket = new CompoundNBT();
        // A rocket tag with Flight 2 and one empty explosion for the firework arrow to carry.
        rocket.func_74774_a("Flight", (byte) 2);
        ListNBT explosions = new ListNBT();
        explosions.add(new CompoundNBT());
        rocket.func_218657_a("Explosions", explosions);
        CompoundNBT tag = new CompoundNBT();
        tag.func_218657_a("Fireworks", rocket);
        firework.func_77982_d(tag);

        Entity[] out = new Entity[3];
        ItemStack[] in = {new ItemStack(ItemInit.ArrowTNT), firework, new ItemStack(ItemInit.ArrowVampier)};
        for (int i = 0; i < in.length; i++) {
            // Each item is fired alone from slot 0, into an entity list cleared beforehand.
            world.field_72996_f.clear();
            dispenser.func_70299_a(0, in[i]);
            // Power is placed west and removed after 4 ticks, so each round starts with a rising
            // edge.
            world.func_180501_a(pos.func_177976_e(), Blocks.field_150451_bX.func_176223_P(), 3);
            ticks(4);
            world.func_180501_a(pos.func_177976_e(), Blocks.field_150350_a.func_176223_P(), 3);
            assertEquals(1, shot().size());
            out[i] = shot().get(0);
            assertTrue(dispenser.func_191420_l());
        }

        // The TNT arrow leaves eastward, with an x velocity above 0.5.
        assertTrue(out[0] instanceof EntityArrowTNT && out[0].func_213322_ci().field_72450_a > 0.5);
        assertTrue(out[1] instanceof EntityArrowFirework);
        CompoundNBT saved = out[1].func_189511_e(new CompoundNBT());
        // The Flight value of 2 survives into the firework arrow's saved FireworksItem tag, and
        // the arrow is saved as exploding.
        assertEquals(2, saved.func_74775_l("FireworksItem").func_74775_l("tag").func_74775_l("Fireworks").func_74771_c("Flight"));
        assertTrue(saved.func_74767_n("exploding"));
        // ArrowVampier is not fired; the dispenser drops it as an item entity.
        assertSame(ItemInit.ArrowVampier, ((ItemEntity) out[2]).func_92059_d().func_77973_b());
    }
}
