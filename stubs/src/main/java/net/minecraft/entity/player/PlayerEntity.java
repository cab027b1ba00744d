// Stand-in for Minecraft's net.minecraft.entity.player.PlayerEntity: inventory, abilities, cooldowns, stats, open container and messages.
package net.minecraft.entity.player;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.stats.Stat;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
    public PlayerInventory field_71071_by = new PlayerInventory(this);
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    @Nullable
    public Container field_71070_bA;
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    private final String name;
    /** How many items or arrows this player picked up. */
    public int itemsPickedUp;
    /** True while the player is in spectator mode. */
    public boolean spectator;
    /** Counts per statistic (the stand-in keeps them on the player). */
    public final Map<Stat<?>, Integer> stats = new HashMap<>();

    public PlayerEntity(World worldIn, String name) {
        super(EntityType.field_200729_aH, worldIn);
        this.name = name;
    }

    /** No scoreboard teams in the stand-in, so any player may attack any other. */
    public boolean func_96122_a(PlayerEntity other) {
        return true;
    }

    /** Picking up an item entity or arrow: the stand-in counts what was picked up. */
    public void func_71001_a(Entity entityIn, int quantity) {
        this.itemsPickedUp += quantity;
    }

    public boolean func_184812_l_() {
        return this.field_71075_bZ.field_75098_d;
    }

    public boolean func_175149_v() {
        return this.spectator;
    }

    public CooldownTracker func_184811_cZ() {
        return this.cooldownTracker;
    }

    /** Ticks the entity, the cooldowns, every inventory stack and the open container. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        this.cooldownTracker.func_185144_a();
        this.field_71071_by.func_70429_k();
        if (!this.field_70170_p.field_72995_K && this.field_71070_bA != null) {
            this.field_71070_bA.func_75142_b();
            if (!this.field_71070_bA.func_75145_c(this)) {
                this.func_71053_j();
            }
        }
    }

    public void func_71053_j() {
        if (this.field_71070_bA != null) {
            this.field_71070_bA.func_75134_a(this);
        }
        // Minecraft resets the open container to the player's own inventory container here rather
        // than to null.
        this.field_71070_bA = null;
    }

    public void func_71029_a(Stat<?> stat) {
        this.func_195067_a(stat, 1);
    }

    public void func_195067_a(Stat<?> stat, int amount) {
        this.stats.merge(stat, amount, Integer::sum);
    }

    /** Throws the stack from eye height in the look direction; null for an empty stack. */
    @Nullable
    public ItemEntity func_71019_a(ItemStack itemStackIn, boolean traceItem) {
        if (itemStackIn.func_190926_b()) {
            return null;
        }
        double y = this.field_70163_u - 0.3D + this.func_70047_e();
        // Minecraft gives a dropped item a 40-tick pickup delay and, when traceItem is true,
        // records the player as thrower; this stub does neither, so traceItem is ignored and the
        // item can be picked up at once.
        ItemEntity itementity = new ItemEntity(this.field_70170_p, this.field_70165_t, y, this.field_70161_v, itemStackIn);
        float pitch = this.field_70125_A * ((float) Math.PI / 180F);
        float yaw = this.field_70177_z * ((float) Math.PI / 180F);
        // This motion replaces the random motion set by the ItemEntity constructor, and unlike
        // Minecraft no random scatter is added.
        itementity.func_213293_j((double) (-MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch) * 0.3F),
                (double) (-MathHelper.func_76126_a(pitch) * 0.3F + 0.1F),
                (double) (MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch) * 0.3F));
        this.field_70170_p.func_217376_c(itementity);
        return itementity;
    }

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slotIn) {
        if (slotIn == EquipmentSlotType.MAINHAND) {
            return this.field_71071_by.func_70448_g();
        } else if (slotIn == EquipmentSlotType.OFFHAND) {
            return this.field_71071_by.field_184439_c.get(0);
        } else {
            return this.field_71071_by.field_70460_b.get(slotIn.func_188454_b());
        }
    }

    @Override
    public void func_184201_a(EquipmentSlotType slotIn, ItemStack stack) {
        if (slotIn == EquipmentSlotType.MAINHAND) {
            if (PlayerInventory.func_184435_e(this.field_71071_by.field_70461_c)) {
                this.field_71071_by.field_70462_a.set(this.field_71071_by.field_70461_c, stack);
            }
        } else if (slotIn == EquipmentSlotType.OFFHAND) {
            this.field_71071_by.field_184439_c.set(0, stack);
        } else {
            this.field_71071_by.field_70460_b.set(slotIn.func_188454_b(), stack);
        }
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        // Minecraft also saves experience, food, score and more; this stub saves only inventory,
        // selected slot and abilities.
        super.func_213281_b(compound);
        compound.func_74782_a("Inventory", this.field_71071_by.func_70442_a(new ListNBT()));
        compound.func_74768_a("SelectedItemSlot", this.field_71071_by.field_70461_c);
        this.field_71075_bZ.func_75091_a(compound);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        this.field_71071_by.func_70443_b(compound.func_150295_c("Inventory", 10));
        this.field_71071_by.field_70461_c = compound.func_74762_e("SelectedItemSlot");
        this.field_71075_bZ.func_75095_b(compound);
    }
}
