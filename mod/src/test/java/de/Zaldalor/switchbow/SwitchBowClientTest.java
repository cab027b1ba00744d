/*
 * Drives arrow switching from the client through key input events, Forge mouse scroll events, the
 * GLFW scroll callback, and direct calls to Mouse_Key_Lisener.changeArrowtyp. Every change is read
 * from a separate server-side bow, so a passing assertion means a SwitchBowHandler message was
 * delivered and applied there. The client carries TNT arrows, frost arrows and, inside a quiver,
 * air arrows. The sent() method counts delivered handler messages since setup.
 */
package de.Zaldalor.switchbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zaldalor.switchbow.event.Mouse_Key_Lisener;
import de.Zaldalor.switchbow.helper.SwitchBowHelper;
import de.Zaldalor.switchbow.proxy.SwitchBowHandler;
import host.ExampleHost;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.Hand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWScrollCallback;

/** Issue 4: switching the selected arrow on the client (keys, wheel), carried to the server by SwitchBowHandler. */
class SwitchBowClientTest {

    ExampleHost.State s;
    ItemStack clientBow, serverBow;
    /**
     * Number of delivered handler messages at the end of setup; sent() subtracts it so that
     * messages produced while loading are not counted.
     */
    int sentBefore;

    /** The same bow (selection B) in the client's and the server's hand; arrows A, B, C carried on the client. */
    @BeforeEach
    void load() {
        s = ExampleHost.load(Dist.CLIENT);
        clientBow = bow(ItemInit.SwitchBow);
        serverBow = bow(ItemInit.SwitchBow);
        // Both bows sit in the off hand, and the test code reads only the server bow's selection.
        s.clientPlayer.func_184611_a(Hand.OFF_HAND, clientBow);
        s.serverPlayer.func_184611_a(Hand.OFF_HAND, serverBow);
        // The carried types in inventory order are TNT (slot 4), frost (slot 5) and air (inside
        // the quiver in slot 6); starting from frost, a step up gives air and the next step wraps
        // to TNT, while a step down from TNT wraps to air.
        s.clientPlayer.field_71071_by.field_70462_a.set(4, new ItemStack(ItemInit.ArrowTNT, 3));
        s.clientPlayer.field_71071_by.field_70462_a.set(5, new ItemStack(ItemInit.ArrowFrost, 1));
        ItemStack quiver = new ItemStack(ItemInit.Quiver);
        CompoundNBT entry = new CompoundNBT();
        entry.func_74774_a("Slot", (byte) 2);
        ListNBT list = new ListNBT();
        list.add(new ItemStack(ItemInit.ArrowAir, 7).func_77955_b(entry));
        quiver.func_196082_o().func_74782_a("ItemInventory", list);
        s.clientPlayer.field_71071_by.field_70462_a.set(6, quiver);
        sentBefore = sent();
    }

    static ItemStack bow(Item item) {
        ItemStack bow = new ItemStack(item);
        SwitchBowHelper.setSelectionArrow(bow, new ItemStack(ItemInit.ArrowFrost));
        return bow;
    }

    Item serverSelection() {
        return SwitchBowHelper.getSelectionArrow(serverBow).func_77973_b();
    }

    int sent() {
        // Counts only SwitchBowHandler messages that were actually delivered, minus those counted
        // at setup.
        return (int) Initial.network.sent.stream().filter(m -> m.message instanceof SwitchBowHandler && m.delivered).count() - sentBefore;
    }

    @Test
    void switchKeyStepsTheSelectionOnTheServerBow() {
        KeyBinding.setKeyBindState(0, true); // both switch bindings sit on key 0: Up wins
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(0, 0, GLFW.GLFW_PRESS, 0));
        assertSame(ItemInit.ArrowAir, serverSelection());
        // The next press steps from the client bow's selection, so that selection is moved to air
        // first; one step up from air wraps around to TNT.
        SwitchBowHelper.setSelectionArrow(clientBow, new ItemStack(ItemInit.ArrowAir));
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(0, 0, GLFW.GLFW_PRESS, 0));
        assertSame(ItemInit.ArrowTNT, serverSelection());
        // Two presses produce exactly two delivered messages.
        assertEquals(2, sent());
    }

    @Test
    void stepsWrapBothWaysAndOneArrowTypeSendsNothing() {
        SwitchBowHelper.setSelectionArrow(clientBow, new ItemStack(ItemInit.ArrowTNT));
        // A step of -1 from TNT, the first carried type, wraps around to the last carried type,
        // air.
        Mouse_Key_Lisener.changeArrowtyp(s.clientPlayer, clientBow, -1, 1);
        assertSame(ItemInit.ArrowAir, serverSelection());
        // A selection that is not carried at all (love arrows) steps up to TNT.
        SwitchBowHelper.setSelectionArrow(clientBow, new ItemStack(ItemInit.ArrowLove));
        Mouse_Key_Lisener.changeArrowtyp(s.clientPlayer, clientBow, 1, 1);
        assertSame(ItemInit.ArrowTNT, serverSelection());

        // Once only TNT is left there is nothing to switch to, so no message goes out and the
        // count stays at the two earlier steps.
        s.clientPlayer.field_71071_by.field_70462_a.set(5, ItemStack.field_190927_a);
        s.clientPlayer.field_71071_by.field_70462_a.set(6, ItemStack.field_190927_a);
        Mouse_Key_Lisener.changeArrowtyp(s.clientPlayer, clientBow, 1, 1);
        assertEquals(2, sent());
    }

    @Test
    void sneakScrollStepsOnceAndCancelsTheHotbarScroll() {
        // The post returns true only when a listener cancels the event; without sneaking the
        // scroll passes through and nothing is sent.
        assertFalse(MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollEvent(3.0D, 0, 0)));
        assertEquals(0, sent());
        s.clientPlayer.func_70095_a(true);
        // While sneaking, the scroll is cancelled so the hotbar does not move, and a delta of 3
        // still makes a single step, from frost to air.
        assertTrue(MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollEvent(3.0D, 0, 0)));
        assertSame(ItemInit.ArrowAir, serverSelection());
        assertEquals(1, sent());
    }

    @Test
    void glfwScrollCallbackSwitchesWhileSneakingElseScrollsTheHotbar() {
        long window = s.minecraft.field_195558_d.func_198092_i();
        // Setting the callback to null returns the one the client installed, so the test can
        // invoke it directly.
        GLFWScrollCallback callback = GLFW.glfwSetScrollCallback(window, null);
        assertNotNull(callback);
        s.clientPlayer.field_71071_by.field_70461_c = 0;
        // Without sneaking, a scroll of -1 moves the selected hotbar slot from 0 to 1.
        callback.invoke(window, 0.0D, -1.0D);
        assertEquals(1, s.clientPlayer.field_71071_by.field_70461_c);
        s.clientPlayer.func_70095_a(true);
        // While sneaking, a delta of 2 switches the arrow once, sends one message and leaves the
        // hotbar slot at 1.
        callback.invoke(window, 0.0D, 2.0D);
        assertSame(ItemInit.ArrowAir, serverSelection());
        assertEquals(1, s.clientPlayer.field_71071_by.field_70461_c);
        assertEquals(1, sent());
    }
}
