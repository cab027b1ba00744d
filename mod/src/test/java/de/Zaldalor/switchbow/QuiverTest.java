/*
 * Exercises the plain quiver and the magic quiver on a loaded client whose server player and
 * client player each hold a fresh quiver in hotbar slot 0. A quiver's contents live in its tag
 * under "ItemInventory", as a list of compounds that each hold a "Slot" byte next to the written
 * stack. The helpers here read and write that list directly, so tests can set up contents without
 * a GUI and can check what a container wrote back when it closed. The tests cover opening the
 * container and its screen, click rules, collecting arrows with a sneaking use, tooltips and
 * glint, and the switch bow drawing its arrow from a quiver.
 */
package de.Zaldalor.switchbow;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zaldalor.switchbow.entity.arrow.EntityArrowTNT;
import de.Zaldalor.switchbow.gui.ContainerMagicQuiver;
import de.Zaldalor.switchbow.gui.ContainerQuiver;
import de.Zaldalor.switchbow.gui.GUIMagicQuiver;
import de.Zaldalor.switchbow.gui.GUIQuiver;
import de.Zaldalor.switchbow.helper.SwitchBowHelper;
import host.ExampleHost;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

/** Quiver and magic quiver on the client with its integrated server, joined through the stand-in's GUI factory. */
class QuiverTest {

    /** Client loaded; both sides' players hold a fresh (magic) quiver in hotbar slot 0. */
    private static ExampleHost.State holding(boolean magic) {
        // Each side gets its own ItemStack; every assertion on contents reads the server player's
        // stack.
        ExampleHost.State s = ExampleHost.load(Dist.CLIENT);
        Item quiverItem = magic ? ItemInit.MagicQuiver : ItemInit.Quiver;
        s.serverPlayer.field_71071_by.func_70299_a(0, new ItemStack(quiverItem));
        s.clientPlayer.field_71071_by.func_70299_a(0, new ItemStack(quiverItem));
        return s;
    }

    private static ListNBT contents(ItemStack quiver) {
        // Type 10 selects a list of compounds; the list is read from the tag at call time, so a
        // call made after closing sees what the container wrote back.
        return quiver.func_77978_p().func_150295_c("ItemInventory", 10);
    }

    /**
     * Builds one stored entry: the Slot byte places the stack in the quiver, and the stack's own
     * fields are written into the same compound.
     */
    private static CompoundNBT entry(int slot, Item item, int count) {
        CompoundNBT e = new CompoundNBT();
        e.func_74774_a("Slot", (byte) slot);
        new ItemStack(item, count).func_77955_b(e);
        return e;
    }

    /**
     * Replaces the whole ItemInventory list, creating the stack's tag first if it has none.
     */
    private static void fill(ItemStack quiver, CompoundNBT... entries) {
        ListNBT list = new ListNBT();
        for (CompoundNBT e : entries) {
            list.add(e);
        }
        quiver.func_196082_o().func_218657_a("ItemInventory", list);
    }

    /**
     * Draws the open screen once and checks the bound texture, the drawn title, and the width and
     * height of the last blit; both screens are 176 wide, while the height is 132 for the quiver
     * and 150 for the magic quiver.
     */
    private static void assertScreen(ExampleHost.State s, Class<?> type, String texture, String title, int height) {
        GuiScreen screen = s.minecraft.field_71462_r;
        assertInstanceOf(type, screen);
        screen.func_73863_a(0, 0, 0.0F);
        assertEquals("switchbow:" + texture, s.minecraft.func_110434_K().lastBound.toString());
        assertEquals(title, s.minecraft.field_71466_p.lastDrawn);
        assertEquals(176, screen.lastBlit[4]);
        assertEquals(height, screen.lastBlit[5]);
    }

    @Test
    void rightClickOpensQuiverScreenAndOnlyArrowsGoInAndStayAfterReopening() {
        ExampleHost.State s = holding(false);
        PlayerInventory inv = s.serverPlayer.field_71071_by;
        ItemStack quiver = inv.func_70301_a(0);
        inv.func_70299_a(3, new ItemStack(ItemInit.ArrowTNT, 10));
        inv.func_70299_a(12, new ItemStack(Items.field_151116_aA, 5));

        ItemInit.Quiver.func_77659_a(s.serverWorld, s.serverPlayer, Hand.MAIN_HAND);
        Container c = s.serverPlayer.field_71070_bA;
        assertInstanceOf(ContainerQuiver.class, c);
        // The nine quiver slots come first at 0..8; player inventory 9..35 follows at the same
        // indices, and hotbar 0..8 sits at 36..44.
        assertEquals(9 + 36, c.field_75151_b.size());
        assertScreen(s, GUIQuiver.class, "textures/gui/container/quiver.png", "Quiver", 132);

        // With that layout, index 39 is hotbar 3 holding the TNT arrows, index 12 is the leather,
        // index 36 is the held quiver itself, and the swap targets quiver slot 1 with hotbar key
        // 0.
        c.func_184996_a(36 + 3, 0, ClickType.QUICK_MOVE, s.serverPlayer); // hotbar 3: arrows go in
        c.func_184996_a(12, 0, ClickType.QUICK_MOVE, s.serverPlayer); // leather stays out
        c.func_184996_a(36, 0, ClickType.PICKUP, s.serverPlayer); // the held quiver cannot be taken
        c.func_184996_a(1, 0, ClickType.SWAP, s.serverPlayer); // nor swapped in by its number key
        // After all four clicks, slot 0 must still hold the very same stack object, and the
        // leather count must be unchanged at 5.
        assertSame(quiver, inv.func_70301_a(0));
        assertEquals(5, inv.func_70301_a(12).func_190916_E());
        // Closing writes the container back into the quiver's tag; the ten TNT arrows end up as a
        // single entry.
        s.serverPlayer.func_71053_j();
        assertEquals(1, contents(quiver).size());
        assertEquals(10, ItemStack.func_199557_a(contents(quiver).func_150305_b(0)).func_190916_E());

        // Reopening loads the entry back into quiver slot 0; picking it up and placing it on index
        // 20 (player inventory 20) empties the quiver, so the list is empty after closing.
        ItemInit.Quiver.func_77659_a(s.serverWorld, s.serverPlayer, Hand.MAIN_HAND);
        c = s.serverPlayer.field_71070_bA;
        assertSame(ItemInit.ArrowTNT, c.field_75151_b.get(0).func_75211_c().func_77973_b());
        c.func_184996_a(0, 0, ClickType.PICKUP, s.serverPlayer);
        c.func_184996_a(20, 0, ClickType.PICKUP, s.serverPlayer);
        s.serverPlayer.func_71053_j();
        assertEquals(0, contents(quiver).size());
        assertEquals(10, inv.func_70301_a(20).func_190916_E());
    }

    @Test
    void magicQuiverOpensEighteenSlotsOverItsNbtWithThePlayerSlotsAfter() {
        ExampleHost.State s = holding(true);
        ItemStack quiver = s.serverPlayer.field_71071_by.func_70301_a(0);
        // The magic quiver has 18 slots, so the entry at slot 12 falls inside its range and the
        // entry at slot 20 falls outside it.
        fill(quiver, entry(12, ItemInit.ArrowTNT, 5), entry(20, ItemInit.ArrowTNT, 1));

        ItemInit.MagicQuiver.func_77659_a(s.serverWorld, s.serverPlayer, Hand.MAIN_HAND);
        Container c = s.serverPlayer.field_71070_bA;
        assertInstanceOf(ContainerMagicQuiver.class, c);
        assertEquals(18 + 36, c.field_75151_b.size());
        assertScreen(s, GUIMagicQuiver.class, "textures/gui/container/magicquiver.png", "Big-Quiver", 150);
        assertEquals(5, c.field_75151_b.get(12).func_75211_c().func_190916_E());
        // With 18 quiver slots, index 18 is the first player slot (main inventory 9), and index 45
        // = 18 + 27 is hotbar 0, which holds the open quiver and cannot be taken.
        assertEquals(9, c.field_75151_b.get(18).getSlotIndex());
        assertSame(quiver, c.field_75151_b.get(45).func_75211_c());
        assertFalse(c.field_75151_b.get(45).func_82869_a(s.serverPlayer));

        s.serverPlayer.func_71053_j(); // rewrites the list: the entry outside 0..17 is gone, Slot stays 12
        assertEquals(1, contents(quiver).size());
        assertEquals(12, contents(quiver).func_150305_b(0).func_74771_c("Slot"));
    }

    @Test
    void sneakUseMovesEveryArrowStackOfTheInventoryIntoEitherQuiver() {
        // Runs the same checks for each quiver kind, loading a fresh host each time.
        for (boolean magic : new boolean[] {false, true}) {
            ExampleHost.State s = holding(magic);
            PlayerInventory inv = s.serverPlayer.field_71071_by;
            Item item = inv.func_70301_a(0).func_77973_b();
            inv.func_70299_a(2, new ItemStack(ItemInit.ArrowTNT, 10));
            inv.func_70299_a(20, new ItemStack(Items.field_151032_g, 7));
            inv.func_70299_a(30, new ItemStack(Items.field_151116_aA, 3));
            // When the player sneaks, use collects arrows instead of opening the quiver, so no
            // container is open afterwards.
            s.serverPlayer.func_70095_a(true);

            item.func_77659_a(s.serverWorld, s.serverPlayer, Hand.MAIN_HAND);

            ListNBT list = contents(inv.func_70301_a(0));
            // Two entries in inventory order: the TNT arrows from slot 2, then the seven plain
            // arrows from slot 20; the leather in slot 30 is left where it was.
            assertEquals(2, list.size(), item.toString());
            assertSame(ItemInit.ArrowTNT, ItemStack.func_199557_a(list.func_150305_b(0)).func_77973_b());
            assertEquals(7, ItemStack.func_199557_a(list.func_150305_b(1)).func_190916_E());
            assertTrue(inv.func_70301_a(2).func_190926_b() && inv.func_70301_a(20).func_190926_b());
            assertEquals(3, inv.func_70301_a(30).func_190916_E());
            assertNull(s.serverPlayer.field_71070_bA);
        }
    }

    /**
     * Calls the tooltip method with a null world and a null flag, and returns each line's
     * unformatted text.
     */
    private static List<String> tooltip(Item item, ItemStack stack) {
        List<ITextComponent> lines = new ArrayList<>();
        item.func_77624_a(stack, null, lines, null);
        return lines.stream().map(ITextComponent::func_150261_e).collect(Collectors.toList());
    }

    @Test
    void tooltipSumsArrowsByNameWithinTheQuiversSlotsAndMagicQuiverGlints() {
        ExampleHost.load(Dist.CLIENT);
        // The entries sit at slots 0, 3 and 12; the quiver's nine slots see only the first two,
        // summed by name to 48 = 32 + 16, while the magic quiver's eighteen slots also include the
        // five arrows at slot 12.
        CompoundNBT[] entries = {entry(0, ItemInit.ArrowTNT, 32), entry(3, ItemInit.ArrowTNT, 16), entry(12, Items.field_151032_g, 5)};
        ItemStack quiver = new ItemStack(ItemInit.Quiver);
        ItemStack magic = new ItemStack(ItemInit.MagicQuiver);
        // A quiver with no tag adds no lines at all, not even the heading.
        assertEquals(List.of(), tooltip(ItemInit.Quiver, quiver));
        fill(quiver, entries);
        fill(magic, entries);

        assertEquals(List.of("Inventory:", "48x TNT-Arrow"), tooltip(ItemInit.Quiver, quiver));
        assertEquals(List.of("Inventory:", "48x TNT-Arrow", "5x item.minecraft.arrow"), tooltip(ItemInit.MagicQuiver, magic));
        assertTrue(ItemInit.MagicQuiver.func_77636_d(magic));
        assertFalse(ItemInit.Quiver.func_77636_d(quiver));
    }

    @Test
    void switchBowShootsTheSelectedArrowFromTheQuiverAndTakesItFromItsNbt() {
        ExampleHost.State s = ExampleHost.load(Dist.CLIENT);
        ItemStack bow = new ItemStack(ItemInit.SwitchBow);
        ItemInit.SwitchBow.func_77622_d(bow, s.serverWorld, s.serverPlayer);
        SwitchBowHelper.setSelectionArrow(bow, new ItemStack(ItemInit.ArrowTNT));
        s.serverPlayer.func_184611_a(Hand.MAIN_HAND, bow);
        // With TNT selected and no TNT carried, use fails; the quiver added next holds nine plain
        // arrows at slot 4 and two TNT arrows at slot 6.
        assertEquals(ActionResultType.FAIL, ItemInit.SwitchBow.func_77659_a(s.serverWorld, s.serverPlayer, Hand.MAIN_HAND).func_188397_a());
        ItemStack quiver = new ItemStack(ItemInit.Quiver);
        fill(quiver, entry(4, Items.field_151032_g, 9), entry(6, ItemInit.ArrowTNT, 2));
        s.serverPlayer.field_71071_by.func_70299_a(9, quiver);

        assertEquals(ActionResultType.SUCCESS, ItemInit.SwitchBow.func_77659_a(s.serverWorld, s.serverPlayer, Hand.MAIN_HAND).func_188397_a());
        // Passing the maximum use duration minus 30 as the remaining count means the bow has been
        // drawn for 30 ticks.
        ItemInit.SwitchBow.func_77615_a(bow, s.serverWorld, s.serverPlayer, ItemInit.SwitchBow.func_77626_a(bow) - 30);

        assertTrue(s.serverWorld.field_72996_f.stream().anyMatch(e -> e instanceof EntityArrowTNT));
        // The shot takes one TNT arrow from the slot-6 entry, leaving a count of 1; both entries
        // remain with their Slot bytes 4 and 6, so the write-back keeps positions instead of
        // renumbering them.
        assertEquals(2, contents(quiver).size());
        assertEquals(1, ItemStack.func_199557_a(contents(quiver).func_150305_b(1)).func_190916_E());
        assertArrayEquals(new byte[] {4, 6}, new byte[] {contents(quiver).func_150305_b(0).func_74771_c("Slot"), contents(quiver).func_150305_b(1).func_74771_c("Slot")});
    }
}
