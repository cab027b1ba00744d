/*
 * Places an arrow dispenser in both the server and client worlds, opens it with a right click on
 * the south face, and checks the container's slots and the screen's buttons. Each click sends one
 * packet, and its change lands in both tile entities. Buttons 1, 3 and 5 lower the angle, range
 * and count, and buttons 0, 2 and 4 raise them. Repeated clicks push each setting to its bounds:
 * angle 5.5 to 45.5, range 0.1 to 0.8, count 1 to 9.
 */
package de.Zaldalor.switchbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zaldalor.switchbow.gui.ContainerArrowDispenser;
import de.Zaldalor.switchbow.gui.GUIArrowDispenser;
import de.Zaldalor.switchbow.proxy.packets.TEArrowDispenserCountPacket;
import de.Zaldalor.switchbow.proxy.packets.TEArrowDispenserRangePacket;
import de.Zaldalor.switchbow.proxy.packets.TEArrowDispenserShootAnglePacket;
import de.Zaldalor.switchbow.tileentity.TileEntityArrowDispenser;
import host.ExampleHost;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.network.NetworkHooks;
import org.junit.jupiter.api.Test;

/** The arrow dispenser's container and screen, with a client connected to the integrated server. */
class DispenserScreenTest {

    /** Clicks the button n times; every click sends one packet of the given type. */
    static void click(GUIArrowDispenser screen, int id, int n, Class<?> packet) {
        // The button is picked by its index in the screen's button list.
        GuiButton button = screen.field_146292_n.get(id);
        for (int i = 0; i < n; i++) {
            int sent = Initial.network.sent.size();
            // Clicks 4 right and 3 down from the button's corner, inside it; mouseClicked must
            // report the click as handled.
            assertTrue(screen.mouseClicked(button.field_146128_h + 4, button.field_146129_i + 3, 0));
            // Exactly one new packet per click, even once the setting sits at its bound.
            assertEquals(sent + 1, Initial.network.sent.size());
            assertSame(packet, Initial.network.sent.get(sent).message.getClass());
        }
    }

    @Test
    void rightClickOpensTheContainerAndTheButtonsSetBothSidesWithinBounds() {
        ExampleHost.State state = ExampleHost.load(Dist.CLIENT);
        BlockPos pos = new BlockPos(2, 64, 3);
        // The block must exist in both worlds, so that each side has its own tile entity to
        // compare.
        state.serverWorld.func_180501_a(pos, BlockInit.ArrowDispenser.func_176223_P(), 11);
        state.clientWorld.func_180501_a(pos, BlockInit.ArrowDispenser.func_176223_P(), 11);
        TileEntityArrowDispenser server = (TileEntityArrowDispenser) state.serverWorld.func_175625_s(pos);
        TileEntityArrowDispenser client = (TileEntityArrowDispenser) state.clientWorld.func_175625_s(pos);
        state.serverPlayer.func_70107_b(2.5, 64, 5);

        assertTrue(BlockInit.ArrowDispenser.func_196250_a(state.serverWorld.func_180495_p(pos), state.serverWorld, pos, state.serverPlayer, Hand.MAIN_HAND, Direction.SOUTH, 0.5F, 0.5F, 1F));

        ContainerArrowDispenser container = (ContainerArrowDispenser) state.serverPlayer.field_71070_bA;
        // The container has 45 slots.
        assertEquals(45, container.field_75151_b.size());
        Slot slot = container.field_75151_b.get(0);
        // The first slot takes a TNT-arrow but refuses ArrowVampier and a vanilla item.
        assertTrue(slot.func_75214_a(new ItemStack(ItemInit.ArrowTNT)));
        assertFalse(slot.func_75214_a(new ItemStack(ItemInit.ArrowVampier)));
        assertFalse(slot.func_75214_a(new ItemStack(Items.field_151007_F)));
        GUIArrowDispenser screen = (GUIArrowDispenser) state.minecraft.field_71462_r;
        // The client screen is the one opened through NetworkHooks.
        assertSame(screen, NetworkHooks.lastOpenedScreen);

        click(screen, 1, 1, TEArrowDispenserShootAnglePacket.class);
        click(screen, 3, 1, TEArrowDispenserRangePacket.class);
        click(screen, 5, 1, TEArrowDispenserCountPacket.class);
        for (TileEntityArrowDispenser te : new TileEntityArrowDispenser[] {client, server}) {
            // One click on each lowering button leaves angle 44.5, range 0.7 and count 8 on both
            // sides.
            assertEquals(44.5F, te.getShootangle());
            assertEquals(0.7F, te.getRange(), 1e-6);
            assertEquals(8, te.getCount());
        }

        click(screen, 1, 45, TEArrowDispenserShootAnglePacket.class);
        click(screen, 3, 10, TEArrowDispenserRangePacket.class);
        click(screen, 5, 10, TEArrowDispenserCountPacket.class);
        // 45 steps down from 44.5, 10 from 0.7 and 10 from 8 are more than the room left, so each
        // stops at its minimum: 5.5, 0.1 and 1.
        assertEquals(5.5F, server.getShootangle());
        assertEquals(0.1F, server.getRange(), 1e-6);
        assertEquals(1, server.getCount());

        click(screen, 0, 45, TEArrowDispenserShootAnglePacket.class);
        click(screen, 2, 10, TEArrowDispenserRangePacket.class);
        click(screen, 4, 10, TEArrowDispenserCountPacket.class);
        // Going back up, the same numbers of clicks stop at the maxima 45.5, 0.8 and 9, which are
        // also the defaults a placed dispenser gets.
        assertEquals(45.5F, server.getShootangle());
        assertEquals(0.8F, server.getRange(), 1e-6);
        assertEquals(9, server.getCount());
    }
}
