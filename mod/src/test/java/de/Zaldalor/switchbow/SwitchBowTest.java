/*
 * Runs the switch bow and the switch crossbow through server-side calls on a loaded client host:
 * use to start drawing, release with a remaining use count, and the inventory tick that maintains
 * the selected arrow. Arrows are placed in the off hand, in the inventory and in quiver tags.
 * Results are read from the arrow entities in the server world, the bow's damage and tag, and what
 * remains in each source. Further tests cover enchantments and config damage settings, crossbow
 * cooldowns, repair and enchanting rules, and the helpers that compare, find and remove arrows.
 */
package de.Zaldalor.switchbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zaldalor.switchbow.Config.SwitchBowConfig;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowDiamond;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowFrost;
import de.Zaldalor.switchbow.entity.arrow.EntityArrowTNT;
import de.Zaldalor.switchbow.helper.ArrowHelper;
import de.Zaldalor.switchbow.helper.ArrowItemStackEqual;
import de.Zaldalor.switchbow.helper.SwitchBowHelper;
import de.Zaldalor.switchbow.item.ItemSwitchBow;
import de.Zaldalor.switchbow.item.arrow.ItemArrows;
import host.ExampleHost;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Issue 4: the switch bow and switch crossbow on the server, as the game calls them. */
class SwitchBowTest {

    /**
     * Remaining-use base for release calls: USE - 20 means a 20-tick draw, and USE - 1 means a
     * draw of a single tick.
     */
    static final int USE = 72000;
    ExampleHost.State s;
    PlayerEntity p;
    World w;

    @BeforeEach
    void load() {
        s = ExampleHost.load(Dist.CLIENT);
        p = s.serverPlayer;
        w = s.serverWorld;
    }

    /**
     * Builds a plain quiver whose entries take slots 0, 1, 2 and so on in argument order.
     */
    static ItemStack quiver(ItemStack... contents) {
        ItemStack q = new ItemStack(ItemInit.Quiver);
        ListNBT list = new ListNBT();
        for (int i = 0; i < contents.length; i++) {
            CompoundNBT e = new CompoundNBT();
            e.func_74774_a("Slot", (byte) i);
            list.add(contents[i].func_77955_b(e));
        }
        q.func_196082_o().func_74782_a("ItemInventory", list);
        return q;
    }

    /**
     * Sums the counts of all entries, whatever their slot.
     */
    static int inQuiver(ItemStack q) {
        ListNBT list = q.func_77978_p().func_150295_c("ItemInventory", 10);
        int n = 0;
        for (int i = 0; i < list.size(); i++) {
            n += ItemStack.func_199557_a(list.func_150305_b(i)).func_190916_E();
        }
        return n;
    }

    /**
     * A null selection leaves the bow's selection unset; the tick afterwards lets the bow react to
     * what the player carries, as in selectionFollowsTheCarriedArrows.
     */
    ItemStack bowInHand(net.minecraft.item.Item item, ItemStack selection) {
        ItemStack bow = new ItemStack(item);
        if (selection != null) {
            SwitchBowHelper.setSelectionArrow(bow, selection);
        }
        p.func_184611_a(Hand.MAIN_HAND, bow);
        item.func_77663_a(bow, w, p, 0, true); // the inventory tick before any draw
        return bow;
    }

    /**
     * Collects the arrow entities now in the server world; the tests read get(0) as the first shot
     * and the last element as the newest one.
     */
    List<AbstractArrowEntity> arrows() {
        return w.field_72996_f.stream().filter(e -> e instanceof AbstractArrowEntity).map(e -> (AbstractArrowEntity) e).collect(Collectors.toList());
    }

    static double speed(Entity e) {
        return e.func_213322_ci().func_72433_c();
    }

    @Test
    void drawNeedsTheSelectedArrowCarriedUnlessCreative() {
        // The quiver holds three frost arrows and one TNT arrow, so a TNT selection is carried
        // only through the quiver.
        p.field_71071_by.field_70462_a.set(5, quiver(new ItemStack(ItemInit.ArrowFrost, 3), new ItemStack(ItemInit.ArrowTNT, 1)));
        ItemStack bow = bowInHand(ItemInit.SwitchBow, new ItemStack(ItemInit.ArrowTNT));
        assertEquals(ActionResultType.SUCCESS, ItemInit.SwitchBow.func_77659_a(w, p, Hand.MAIN_HAND).func_188397_a());
        assertSame(bow, p.func_184607_cu());
        // Stops using the bow so that the next use starts fresh.
        p.func_184602_cy();

        SwitchBowHelper.setSelectionArrow(bow, new ItemStack(ItemInit.ArrowAir));
        // No air arrows are carried, so use fails and nothing is in use; in creative mode the same
        // use succeeds.
        assertEquals(ActionResultType.FAIL, ItemInit.SwitchBow.func_77659_a(w, p, Hand.MAIN_HAND).func_188397_a());
        assertTrue(p.func_184607_cu().func_190926_b());
        p.field_71075_bZ.field_75098_d = true;
        assertEquals(ActionResultType.SUCCESS, ItemInit.SwitchBow.func_77659_a(w, p, Hand.MAIN_HAND).func_188397_a());
    }

    @Test
    void releaseShootsTheSelectedArrowTakingOffhandThenInventoryThenQuiver() {
        // TNT sources are one arrow in the off hand, one in slot 4 and five in the quiver in slot
        // 5; the frost arrows in slot 3 are never selected and are never taken.
        p.func_184611_a(Hand.OFF_HAND, new ItemStack(ItemInit.ArrowTNT, 1));
        p.field_71071_by.field_70462_a.set(3, new ItemStack(ItemInit.ArrowFrost, 4));
        p.field_71071_by.field_70462_a.set(4, new ItemStack(ItemInit.ArrowTNT, 1));
        ItemStack q = quiver(new ItemStack(ItemInit.ArrowTNT, 5));
        p.field_71071_by.field_70462_a.set(5, q);
        ItemStack bow = bowInHand(ItemInit.SwitchBow, new ItemStack(ItemInit.ArrowTNT));

        // A 20-tick draw gives full power: speed about 3, a critical arrow and pickup allowed; the
        // off-hand arrow is used first, and the bow takes one point of damage.
        ItemInit.SwitchBow.func_77615_a(bow, w, p, USE - 20);
        AbstractArrowEntity a = arrows().get(0);
        assertSame(EntityArrowTNT.class, a.getClass());
        assertEquals(3.0D, speed(a), 0.1D);
        assertTrue(a.func_70241_g());
        assertSame(AbstractArrowEntity.PickupStatus.ALLOWED, a.field_70251_a);
        assertTrue(p.func_184592_cb().func_190926_b());
        assertEquals(1, bow.func_77952_i());

        // The second shot takes the arrow in slot 4 and leaves the quiver at 5; the third shot
        // takes one from the quiver (5 to 4), for three arrows and three points of damage.
        ItemInit.SwitchBow.func_77615_a(bow, w, p, USE - 20);
        assertTrue(p.field_71071_by.field_70462_a.get(4).func_190926_b());
        assertEquals(5, inQuiver(q));
        ItemInit.SwitchBow.func_77615_a(bow, w, p, USE - 20);
        assertEquals(4, inQuiver(q));
        assertEquals(4, p.field_71071_by.field_70462_a.get(3).func_190916_E());
        assertEquals(3, arrows().size());
        assertEquals(3, bow.func_77952_i());

        // A one-tick draw shoots nothing and takes nothing.
        ItemInit.SwitchBow.func_77615_a(bow, w, p, USE - 1);
        assertEquals(3, arrows().size());
        assertEquals(4, inQuiver(q));
    }

    @Test
    void releaseAppliesEnchantmentsDamageSettingsAndInfinity() {
        p.field_71071_by.field_70462_a.set(1, new ItemStack(ItemInit.ArrowDiamond, 2));
        ItemStack bow = bowInHand(ItemInit.SwitchBow, new ItemStack(ItemInit.ArrowDiamond));
        // Four enchantments at levels 3, 2, 1 and 1; the checks below show the arrow set burning
        // and the Punch II knockback on the target.
        bow.func_77966_a(Enchantments.field_185309_u, 3);
        bow.func_77966_a(Enchantments.field_185310_v, 2);
        bow.func_77966_a(Enchantments.field_185311_w, 1);
        bow.func_77966_a(Enchantments.field_185312_x, 1);
        // An extra damage of 1.5 from the config is added to the bow's shots.
        SwitchBowConfig.extraDamageSwitchBow.setFromText("1.5");
        CreeperEntity target = new CreeperEntity(EntityType.field_200797_k, w);
        // The creeper stands 6 blocks away along z, in the path of the shot.
        target.func_70107_b(0.0D, 0.0D, 6.0D);
        w.func_217376_c(target);
        ItemInit.SwitchBow.func_77615_a(bow, w, p, USE - 20);
        AbstractArrowEntity a = arrows().get(0);
        assertSame(EntityArrowDiamond.class, a.getClass());
        double damage = a.func_70242_d();
        assertTrue(a.func_223314_ad() > 0);
        // The first shot still takes one of the two diamond arrows.
        assertEquals(1, p.field_71071_by.field_70462_a.get(1).func_190916_E());
        // Ticks the world at most ten times, stopping early once the arrow is removed.
        for (int t = 0; t < 10 && !a.field_70128_L; t++) {
            w.func_72835_b(() -> true);
        }
        assertEquals(0.4D + 2 * 0.6D, target.func_213322_ci().field_72449_c, 0.01D); // hit knockback + Punch II
        assertTrue(target.func_223314_ad() > 0);

        ((ItemArrows) ItemInit.ArrowDiamond).setInfinity(true);
        // With the arrow item's infinity flag on and the bow's damage setting off, the next shot
        // behaves differently.
        SwitchBowConfig.didDamageSwitchBow.setBool(false);
        ItemInit.SwitchBow.func_77615_a(bow, w, p, USE - 20);
        AbstractArrowEntity b = arrows().get(arrows().size() - 1);
        // A fresh diamond arrow's damage equals the first shot's minus 2.0 and the configured 1.5,
        // so the bow added 3.5 in all.
        assertEquals(damage - 2.0D - 1.5D, new EntityArrowDiamond(w, p).func_70242_d());
        // With the damage setting off, the shot has zero damage, can be picked up only in creative
        // mode, and the arrow stack stays at 1.
        assertEquals(0.0D, b.func_70242_d());
        assertSame(AbstractArrowEntity.PickupStatus.CREATIVE_ONLY, b.field_70251_a);
        assertEquals(1, p.field_71071_by.field_70462_a.get(1).func_190916_E());
        p.field_71075_bZ.field_75098_d = true;
        // In creative mode even a fresh bow with no enchantments takes no arrow.
        ItemInit.SwitchBow.func_77615_a(new ItemStack(ItemInit.SwitchBow), w, p, USE - 20);
        assertEquals(1, p.field_71071_by.field_70462_a.get(1).func_190916_E());
    }

    @Test
    void selectionFollowsTheCarriedArrows() {
        ItemStack bow = bowInHand(ItemInit.SwitchBow, null);
        p.field_71071_by.field_70462_a.set(2, new ItemStack(ItemInit.ArrowFrost, 3));
        p.field_71071_by.field_70462_a.set(7, quiver(new ItemStack(ItemInit.ArrowAir, 1)));
        // The tick picks the loose frost arrows first; once they are removed it falls back to the
        // air arrow in the quiver, and once nothing is carried the selection is empty and its
        // stored compound is cleared.
        ItemInit.SwitchBow.func_77663_a(bow, w, p, 0, true);
        assertSame(ItemInit.ArrowFrost, SwitchBowHelper.getSelectionArrow(bow).func_77973_b());
        p.field_71071_by.field_70462_a.set(2, ItemStack.field_190927_a);
        ItemInit.SwitchBow.func_77663_a(bow, w, p, 0, true);
        assertSame(ItemInit.ArrowAir, SwitchBowHelper.getSelectionArrow(bow).func_77973_b());
        p.field_71071_by.field_70462_a.set(7, ItemStack.field_190927_a);
        ItemInit.SwitchBow.func_77663_a(bow, w, p, 0, true);
        assertTrue(SwitchBowHelper.getSelectionArrow(bow).func_190926_b());
        assertTrue(bow.func_77978_p().func_74775_l("tag_bowinfo_selectionArrow").isEmpty());
    }

    @Test
    void pullSpeedEnchantmentIsStoredAndShortensTheDraw() {
        p.field_71071_by.field_70462_a.set(1, new ItemStack(ItemInit.ArrowTNT, 2));
        ItemStack bow = bowInHand(ItemInit.SwitchBow, new ItemStack(ItemInit.ArrowTNT));
        // A 17-tick draw at normal pull speed does not give a critical shot.
        ItemInit.SwitchBow.func_77615_a(bow, w, p, USE - 17);
        assertFalse(arrows().get(0).func_70241_g());
        bow.func_77966_a(EnchantInit.PullSpeed, 2);
        // After a tick, PullSpeed II stores a draw speed of 1.2 in the bow's tag, which
        // getPullSpeed returns; the same 17-tick draw then does give a critical shot.
        ItemInit.SwitchBow.func_77663_a(bow, w, p, 0, true);
        assertEquals(1.2F, bow.func_77978_p().func_74775_l("tag_bowinfo").func_74760_g("tag_drowspeed"), 1e-6F);
        assertEquals(1.2F, ItemSwitchBow.getPullSpeed(bow), 1e-6F);
        ItemInit.SwitchBow.func_77615_a(bow, w, p, USE - 17);
        assertTrue(arrows().get(1).func_70241_g());
    }

    @Test
    void crossbowFiresAtFullPowerWithoutGravityThenCoolsDown() {
        // One TNT arrow in slot 1, two frost arrows in slot 2, and the crossbow has frost
        // selected.
        p.field_71071_by.field_70462_a.set(1, new ItemStack(ItemInit.ArrowTNT, 1));
        p.field_71071_by.field_70462_a.set(2, new ItemStack(ItemInit.ArrowFrost, 2));
        ItemStack bow = bowInHand(ItemInit.SwitchCrossbow, new ItemStack(ItemInit.ArrowFrost));
        assertEquals(ActionResultType.SUCCESS, ItemInit.SwitchCrossbow.func_77659_a(w, p, Hand.MAIN_HAND).func_188397_a());
        // Even a one-tick release fires at full power: speed about 3, a critical arrow, persistent
        // NoGravity of 70, one frost arrow taken and a 40-tick cooldown.
        ItemInit.SwitchCrossbow.func_77615_a(bow, w, p, USE - 1);
        AbstractArrowEntity a = arrows().get(0);
        assertSame(EntityArrowFrost.class, a.getClass());
        assertEquals(3.0D, speed(a), 0.1D);
        assertTrue(a.func_70241_g());
        assertEquals(70, a.getPersistentData().func_74762_e("NoGravity"));
        assertEquals(1, p.field_71071_by.field_70462_a.get(2).func_190916_E());
        assertCooldown(40);

        // Level II of the cooldown enchantment brings the cooldown from 40 down to 20.
        bow.func_77966_a(EnchantInit.CrossbowCooldownReduce, 2);
        ItemInit.SwitchCrossbow.func_77615_a(bow, w, p, USE - 1);
        assertCooldown(20);

        // Cancelling every ArrowLooseEvent stops the shot: there is no third arrow, no extra
        // durability damage and no frost arrow taken.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, ArrowLooseEvent.class, e -> e.setCanceled(true));
        p.field_71071_by.field_70462_a.set(2, new ItemStack(ItemInit.ArrowFrost, 1));
        ItemInit.SwitchCrossbow.func_77615_a(bow, w, p, USE - 1);
        assertEquals(2, arrows().size());
        assertEquals(2, bow.func_77952_i());
        assertEquals(1, p.field_71071_by.field_70462_a.get(2).func_190916_E());

        p.field_71071_by.field_70462_a.set(1, ItemStack.field_190927_a);
        p.field_71071_by.field_70462_a.set(2, ItemStack.field_190927_a);
        // A cooldown of 0 clears the tracker; with no arrows carried, a single inventory tick then
        // starts a 20-tick cooldown again.
        p.func_184811_cZ().func_185145_a(ItemInit.SwitchCrossbow, 0);
        ItemInit.SwitchCrossbow.func_77663_a(bow, w, p, 0, true);
        assertCooldown(20);
    }

    /**
     * Ticks the tracker ticks - 1 times and expects the cooldown still active, then once more and
     * expects it over, so the cooldown lasts exactly the given number of ticks.
     */
    void assertCooldown(int ticks) {
        for (int i = 1; i < ticks; i++) {
            p.func_184811_cZ().func_185144_a();
        }
        assertTrue(p.func_184811_cZ().func_185141_a(ItemInit.SwitchCrossbow));
        p.func_184811_cZ().func_185144_a();
        assertFalse(p.func_184811_cZ().func_185141_a(ItemInit.SwitchCrossbow));
    }

    @Test
    void repairEnchantabilityAndTableEnchantments() {
        ItemStack bow = new ItemStack(ItemInit.SwitchBow);
        ItemStack crossbow = new ItemStack(ItemInit.SwitchCrossbow);
        // Both bows accept the same repair item, but the bow does not accept plain arrows.
        assertTrue(ItemInit.SwitchBow.func_82789_a(bow, new ItemStack(Items.field_151061_bv)));
        assertTrue(ItemInit.SwitchCrossbow.func_82789_a(crossbow, new ItemStack(Items.field_151061_bv)));
        assertFalse(ItemInit.SwitchBow.func_82789_a(bow, new ItemStack(Items.field_151032_g)));
        // Both bows have enchantability 10; PullSpeed applies only to the bow, the cooldown
        // enchantment only to the crossbow, and PullSpeed's maximum level is 3.
        assertEquals(10, ItemInit.SwitchBow.func_77619_b());
        assertEquals(10, ItemInit.SwitchCrossbow.func_77619_b());
        assertTrue(EnchantInit.PullSpeed.canApplyAtEnchantingTable(bow));
        assertFalse(EnchantInit.PullSpeed.canApplyAtEnchantingTable(crossbow));
        assertTrue(EnchantInit.CrossbowCooldownReduce.canApplyAtEnchantingTable(crossbow));
        assertFalse(EnchantInit.CrossbowCooldownReduce.canApplyAtEnchantingTable(bow));
        assertEquals(3, EnchantInit.PullSpeed.func_77325_b());
    }

    @Test
    void arrowsCompareByItemAndTagAndAreFoundAndTakenInOrder() {
        ItemStack tagged = new ItemStack(ItemInit.ArrowTNT, 2);
        tagged.func_196082_o().func_74768_a("Flight", 2);
        // Comparison ignores count but not the tag, so the tagged TNT stack does not match an
        // untagged one; the Vector form matches if any listed stack matches.
        assertTrue(ArrowItemStackEqual.containsArrow(new ItemStack(ItemInit.ArrowTNT, 5), new ItemStack(ItemInit.ArrowTNT, 1)));
        assertFalse(ArrowItemStackEqual.containsArrow(tagged, new ItemStack(ItemInit.ArrowTNT, 2)));
        assertFalse(ArrowItemStackEqual.containsArrow(new Vector<>(List.of(new ItemStack(ItemInit.ArrowTNT))), new ItemStack(ItemInit.ArrowAir)));

        ItemStack magic = new ItemStack(ItemInit.MagicQuiver);
        ListNBT list = new ListNBT();
        CompoundNBT e = new CompoundNBT();
        e.func_74774_a("Slot", (byte) 12);
        list.add(new ItemStack(ItemInit.ArrowLove, 3).func_77955_b(e));
        magic.func_196082_o().func_74782_a("ItemInventory", list);
        ItemStack plain = new ItemStack(ItemInit.Quiver);
        plain.func_196082_o().func_74782_a("ItemInventory", list.func_74737_b());
        // Each quiver holds three love arrows at Slot 12; that slot lies inside the magic quiver's
        // 18 slots but outside the plain quiver's nine.
        p.field_71071_by.field_70462_a.set(1, plain);
        p.field_71071_by.field_70462_a.set(2, magic);
        p.field_71071_by.field_70462_a.set(3, tagged);
        p.field_71071_by.field_70462_a.set(4, new ItemStack(ItemInit.ArrowTNT, 1));
        p.func_184611_a(Hand.OFF_HAND, new ItemStack(ItemInit.ArrowTNT, 1));
        List<net.minecraft.item.Item> found = ArrowHelper.getArrowsInInvAndQuiver(p, p.field_71071_by).stream().map(ItemStack::func_77973_b).collect(Collectors.toList());
        // One entry per distinct item and tag: the untagged TNT in the off hand and slot 4 is
        // listed once, the tagged TNT once more, and the love arrows only once, from the magic
        // quiver.
        assertEquals(List.of(ItemInit.ArrowTNT, ItemInit.ArrowTNT, ItemInit.ArrowLove), found);

        // Removing a love arrow takes it from the magic quiver (3 to 2) and leaves the plain
        // quiver's out-of-range entry at 3.
        ArrowHelper.removeArrow(p, new ItemStack(ItemInit.ArrowLove));
        assertEquals(2, inQuiver(magic));
        assertEquals(3, inQuiver(plain));
        // Removing an untagged TNT arrow takes the off-hand one and leaves the tagged stack at 2.
        ArrowHelper.removeArrow(p, new ItemStack(ItemInit.ArrowTNT));
        assertTrue(p.func_184592_cb().func_190926_b());
        assertEquals(2, tagged.func_190916_E());

        ItemStack bow = new ItemStack(ItemInit.SwitchBow);
        // The selection keeps the stack's tag under tag_bowinfo_selectionArrow and then "tag", so
        // the selection read back still matches the tagged stack.
        SwitchBowHelper.setSelectionArrow(bow, tagged);
        assertEquals(2, bow.func_77978_p().func_74775_l("tag_bowinfo_selectionArrow").func_74775_l("tag").func_74762_e("Flight"));
        assertTrue(ArrowItemStackEqual.containsArrow(tagged, SwitchBowHelper.getSelectionArrow(bow)));
    }
}
