/*
 * Drives the client HUD handlers by posting the game's render, FOV and hand events to the Forge
 * bus, then reads back what the host's renderer, font, item renderer and texture manager recorded.
 * Each test reloads the host, so config values and recorded draws start fresh. hold puts a switch
 * weapon with a selected arrow in the main hand, frame posts one overlay frame, and quad reduces
 * the last drawn batch to corner coordinates that can be compared as a string.
 */
package de.Zaldalor.switchbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zaldalor.switchbow.Config.SwitchBowConfig;
import de.Zaldalor.switchbow.helper.SwitchBowHelper;
import host.ExampleHost;
import java.nio.file.Files;
import java.util.Arrays;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The HUD the mod draws on the client (window 854x480 at gui scale 2: 427x240), through the game's events. */
class ClientViewTest {
    /**
     * Replaced before every test, so draws and bound textures recorded in one test do not leak
     * into the next.
     */
    private ExampleHost.State state;
    private Minecraft mc;
    private ClientPlayerEntity player;

    @BeforeEach
    void load() {
        state = ExampleHost.load(Dist.CLIENT);
        mc = state.minecraft;
        player = state.clientPlayer;
    }

    private void frame() {
        // One overlay pass for the experience element with partial ticks 0, the hook the HUD draws
        // on.
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(0.0F, mc.field_195558_d, RenderGameOverlayEvent.ElementType.EXPERIENCE));
    }

    private ItemStack hold(ItemStack weapon, ItemStack arrow) {
        // The selection is stored on the stack before it goes into the hand, so the first frame
        // already sees it.
        SwitchBowHelper.setSelectionArrow(weapon, arrow);
        player.func_184611_a(Hand.MAIN_HAND, weapon);
        player.field_71071_by.func_70441_a(new ItemStack(arrow.func_77973_b(), 16));
        return weapon;
    }

    private String quad() {
        // Keeps only x and y of each vertex of the last drawn batch, so a quad prints as four [x,
        // y] pairs in draw order.
        return Arrays.deepToString(Tessellator.func_178181_a().lastDrawn.stream().map(v -> new double[] {v[0], v[1]}).toArray());
    }

    @Test
    void hudShowsTheSelectedArrowAndItsNameForAWhile() throws Exception {
        frame();
        assertNull(mc.func_175599_af().lastGuiItem);

        // -99 is the value resetHUD writes, so both positions start from their default placement.
        SwitchBowConfig.arrowPicPosX.setInteger(-99);
        SwitchBowConfig.arrowStringPosX.setInteger(-99);
        hold(new ItemStack(ItemInit.SwitchBow), new ItemStack(ItemInit.ArrowTNT));
        frame();
        assertEquals(ItemInit.ArrowTNT, mc.func_175599_af().lastGuiItem.func_77973_b());
        // 213 is the middle of the 427-wide screen: 427 / 2 = 213.5, rounded down.
        assertEquals(213, mc.func_175599_af().lastGuiX);
        assertEquals("TNT-Arrow", mc.field_71466_p.lastDrawn);
        assertEquals(230.0F, mc.field_71466_p.lastX);
        String file = new String(Files.readAllBytes(SwitchBowConfig.getPath().toPath()));
        // Drawing from the default positions writes computed positions back to the config file in
        // place of -99.
        assertTrue(file.contains("<Pos.X from Image>=50000") && file.contains("<Pos.x from String>=54098"), file);

        for (int i = 0; i < 125; i++) {
            frame();
        }
        // After 126 frames with the same arrow, the font has recorded only 120 draws in total, so
        // the name is shown for a limited run of frames.
        assertEquals(120, mc.field_71466_p.drawn.size());
        // Changing the selection on the held stack brings the name back on the next frame.
        SwitchBowHelper.setSelectionArrow(player.func_184614_ca(), new ItemStack(ItemInit.ArrowFrost));
        frame();
        assertEquals("Frost-Arrow", mc.field_71466_p.lastDrawn);
    }

    @Test
    void scopeIsDrawnWhileDrawingAScopedBowWithShowScopeOn() {
        ItemStack bow = hold(new ItemStack(ItemInit.SwitchBow), new ItemStack(ItemInit.ArrowFrost));
        bow.func_77966_a(EnchantInit.ActivScope, 1);
        bow.func_77973_b().func_77659_a(state.clientWorld, player, Hand.MAIN_HAND);
        frame();
        assertEquals(new ResourceLocation("switchbow", "textures/gui/overlay/scope.png"), mc.func_110434_K().bound.get(0));
        // The scope is a 170 by 170 square (299 - 129 and 205 - 35), centred on y 120, which is
        // half of the 240-high screen.
        assertEquals("[[129.0, 205.0], [299.0, 205.0], [299.0, 35.0], [129.0, 35.0]]", quad());

        // With showScope off, the same drawing bow binds no texture at all.
        SwitchBowConfig.showScope.setBool(false);
        mc.func_110434_K().bound.clear();
        frame();
        assertTrue(mc.func_110434_K().bound.isEmpty());
    }

    @Test
    void loveEffectCoversTheScreen() {
        player.func_195064_c(new EffectInstance(EffectInit.EffectLove, 100));
        frame();
        assertEquals(new ResourceLocation("switchbow", "textures/gui/overlay/love.png"), mc.func_110434_K().lastBound);
        // The love overlay stretches over the full 427 by 240 screen and is the only texture bound
        // in that frame.
        assertEquals("[[0.0, 240.0], [427.0, 240.0], [427.0, 0.0], [0.0, 0.0]]", quad());
        assertEquals(1, mc.func_110434_K().bound.size());
    }

    @Test
    void hudShowsTheArrowOfAnOffHandBowBesideAnEmptyMainHand() {
        ItemStack bow = hold(new ItemStack(ItemInit.SwitchBow), new ItemStack(ItemInit.ArrowTNT));
        player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        player.func_184611_a(Hand.OFF_HAND, bow);
        frame();
        assertEquals(ItemInit.ArrowTNT, mc.func_175599_af().lastGuiItem.func_77973_b());
        assertEquals("TNT-Arrow", mc.field_71466_p.lastDrawn);
    }

    @Test
    void drawingZoomsInAndHidesTheOtherHand() {
        ItemStack crossbow = hold(new ItemStack(ItemInit.SwitchCrossbow), new ItemStack(ItemInit.ArrowFrost));
        crossbow.func_77973_b().func_77659_a(state.clientWorld, player, Hand.MAIN_HAND);
        for (int i = 0; i < 10; i++) {
            player.func_70071_h_();
        }
        FOVUpdateEvent fov = new FOVUpdateEvent(player, 1.0F);
        MinecraftForge.EVENT_BUS.post(fov);
        // After 10 ticks of drawing, the FOV is 0.0375 below the base 1.0. After 25 ticks in all,
        // the same event posted again gives 0.15 below it.
        assertEquals(0.9625F, fov.getNewfov(), 1e-6);
        for (int i = 0; i < 15; i++) {
            player.func_70071_h_();
        }
        MinecraftForge.EVENT_BUS.post(fov);
        assertEquals(0.85F, fov.getNewfov(), 1e-6);

        // post returns true when a handler cancels the event: the off hand is hidden while the
        // main-hand crossbow still renders.
        assertTrue(MinecraftForge.EVENT_BUS.post(new RenderSpecificHandEvent(Hand.OFF_HAND, 0.0F, ItemStack.field_190927_a)));
        assertFalse(MinecraftForge.EVENT_BUS.post(new RenderSpecificHandEvent(Hand.MAIN_HAND, 0.0F, crossbow)));
    }
}
