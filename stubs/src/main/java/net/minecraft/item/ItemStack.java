// Stand-in for Minecraft's net.minecraft.item.ItemStack: item, count, damage and tag, with ItemStack.field_190927_a as the empty stack.
package net.minecraft.item;

import java.util.Random;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);

    private final Item item;
    private int count;
    /**
     * Vanilla stores damage as "Damage" in the tag; this stub keeps it in this field, strips it
     * from a tag it reads and adds it back only when writing, so func_77978_p never shows it.
     */
    private int damage;
    private CompoundNBT tag;

    public ItemStack(IItemProvider itemIn) {
        this(itemIn, 1);
    }

    public ItemStack(IItemProvider itemIn, int count) {
        this.item = itemIn == null ? null : itemIn.func_199767_j();
        this.count = count;
    }

    private ItemStack(CompoundNBT compound) {
        String id = compound.func_74779_i("id");
        this.item = id.isEmpty() ? Items.field_190931_a : Item.byName(new ResourceLocation(id));
        this.count = compound.func_74771_c("Count");
        if (compound.func_150297_b("tag", 10)) {
            this.tag = compound.func_74775_l("tag").func_74737_b();
            if (this.tag.func_74764_b("Damage")) {
                this.damage = this.tag.func_74762_e("Damage");
                this.tag.func_82580_o("Damage");
                if (this.tag.isEmpty()) {
                    this.tag = null;
                }
            }
        }
    }

    /** Reads a stack written by func_77955_b; an unknown or missing id gives air. */
    public static ItemStack func_199557_a(CompoundNBT compound) {
        try {
            return new ItemStack(compound);
        } catch (RuntimeException e) {
            return field_190927_a;
        }
    }

    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        ResourceLocation id = this.item == null ? null : this.item.getRegistryName();
        nbt.func_74778_a("id", id == null ? "minecraft:air" : id.toString());
        nbt.func_74774_a("Count", (byte) this.count);
        if (this.tag != null || this.damage != 0) {
            CompoundNBT out = this.tag == null ? new CompoundNBT() : this.tag.func_74737_b();
            if (this.damage != 0) {
                out.func_74768_a("Damage", this.damage);
            }
            nbt.func_74782_a("tag", out);
        }
        return nbt;
    }

    public boolean func_190926_b() {
        if (this == field_190927_a) {
            return true;
        } else if (this.item != null && this.item != Items.field_190931_a) {
            return this.count <= 0;
        } else {
            return true;
        }
    }

    public Item func_77973_b() {
        return this.func_190926_b() || this.item == null ? Items.field_190931_a : this.item;
    }

    public int func_190916_E() {
        return this.func_190926_b() ? 0 : this.count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_190917_f(int amount) {
        this.func_190920_e(this.count + amount);
    }

    public void func_190918_g(int amount) {
        this.func_190917_f(-amount);
    }

    public ItemStack func_77979_a(int amount) {
        int i = Math.min(amount, this.count);
        ItemStack part = this.func_77946_l();
        part.func_190920_e(i);
        this.func_190918_g(i);
        return part;
    }

    public ItemStack func_77946_l() {
        if (this.func_190926_b()) {
            return field_190927_a;
        }
        ItemStack copy = new ItemStack(this.item, this.count);
        copy.damage = this.damage;
        if (this.tag != null) {
            copy.tag = this.tag.func_74737_b();
        }
        return copy;
    }

    public int func_77976_d() {
        return this.func_77973_b().func_77639_j();
    }

    public boolean func_77985_e() {
        return this.func_77976_d() > 1 && (!this.func_77984_f() || !this.func_77951_h());
    }

    public boolean func_77984_f() {
        if (!this.func_190926_b() && this.func_77973_b().func_77612_l() > 0) {
            return this.tag == null || !this.tag.func_74767_n("Unbreakable");
        }
        return false;
    }

    public boolean func_77951_h() {
        return this.func_77984_f() && this.damage > 0;
    }

    public int func_77952_i() {
        return this.damage;
    }

    public void func_196085_b(int damage) {
        this.damage = Math.max(0, damage);
    }

    public int func_77958_k() {
        return this.func_77973_b().func_77612_l();
    }

    /** Adds damage (Unbreaking may skip a point); true when the stack is used up. */
    public boolean func_96631_a(int amount, Random rand, @Nullable ServerPlayerEntity player) {
        if (!this.func_77984_f()) {
            return false;
        }
        if (amount > 0) {
            int unbreaking = EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, this);
            int kept = 0;
            for (int k = 0; unbreaking > 0 && k < amount; ++k) {
                // Vanilla's Unbreaking roll first fails for armor 60% of the time; the stub gives
                // armor the same chance as any other item.
                if (rand.nextInt(unbreaking + 1) > 0) {
                    ++kept;
                }
            }
            amount -= kept;
            if (amount <= 0) {
                return false;
            }
        }
        // Vanilla also fires the durability-changed advancement trigger for a non-null player
        // here; this stub ignores player.
        this.func_196085_b(this.damage + amount);
        return this.damage >= this.func_77958_k();
    }

    /** Damages the stack for an entity; when it breaks, onBroken runs and the stack shrinks by one. */
    public <T extends LivingEntity> void func_222118_a(int amount, T entityIn, Consumer<T> onBroken) {
        if (entityIn.field_70170_p.field_72995_K) {
            return;
        }
        if (entityIn instanceof PlayerEntity && ((PlayerEntity) entityIn).field_71075_bZ.field_75098_d) {
            return;
        }
        if (!this.func_77984_f()) {
            return;
        }
        ServerPlayerEntity player = entityIn instanceof ServerPlayerEntity ? (ServerPlayerEntity) entityIn : null;
        if (this.func_96631_a(amount, entityIn.func_70681_au(), player)) {
            onBroken.accept(entityIn);
            // Vanilla also adds an item-broken statistic for a player here.
            this.func_190918_g(1);
            this.func_196085_b(0);
        }
    }

    @Nullable
    public CompoundNBT func_77978_p() {
        return this.tag;
    }

    public boolean func_77942_o() {
        return !this.func_190926_b() && this.tag != null && !this.tag.isEmpty();
    }

    public void func_77982_d(@Nullable CompoundNBT nbt) {
        // Vanilla rereads damage from this tag; here a "Damage" entry stays in the tag and does
        // not change func_77952_i.
        this.tag = nbt;
    }

    public CompoundNBT func_196082_o() {
        if (this.tag == null) {
            this.tag = new CompoundNBT();
        }
        return this.tag;
    }

    @Nullable
    public CompoundNBT func_179543_a(String key) {
        return this.tag != null && this.tag.func_150297_b(key, 10) ? this.tag.func_74775_l(key) : null;
    }

    public void func_77983_a(String key, INBT value) {
        this.func_196082_o().func_74782_a(key, value);
    }

    public ListNBT func_77986_q() {
        return this.tag != null ? this.tag.func_150295_c("Enchantments", 10) : new ListNBT();
    }

    /** Appends {id, lvl} to the "Enchantments" list of the tag. */
    public void func_77966_a(Enchantment ench, int level) {
        CompoundNBT nbt = this.func_196082_o();
        if (!nbt.func_150297_b("Enchantments", 9)) {
            nbt.func_74782_a("Enchantments", new ListNBT());
        }
        ListNBT list = nbt.func_150295_c("Enchantments", 10);
        CompoundNBT entry = new CompoundNBT();
        entry.func_74778_a("id", String.valueOf(ench.getRegistryName()));
        entry.func_74777_a("lvl", (short) ((byte) level));
        list.add(entry);
    }

    public boolean func_77948_v() {
        return this.tag != null && this.tag.func_150297_b("Enchantments", 9) && !this.tag.func_150295_c("Enchantments", 10).isEmpty();
    }

    /** The name from tag display.Name, else the item's translated name. */
    public ITextComponent func_200301_q() {
        CompoundNBT display = this.func_179543_a("display");
        if (display != null && display.func_150297_b("Name", 8)) {
            // Vanilla parses Name as a JSON text component and drops it when invalid; this stub
            // shows the raw string as plain text.
            return new StringTextComponent(display.func_74779_i("Name"));
        }
        return this.func_77973_b().func_200295_i(this);
    }

    public void func_77945_a(World worldIn, Entity entityIn, int inventorySlot, boolean isCurrentItem) {
        if (!this.func_190926_b()) {
            this.func_77973_b().func_77663_a(this, worldIn, entityIn, inventorySlot, isCurrentItem);
        }
    }

    public int func_77988_m() {
        return this.func_77973_b().func_77626_a(this);
    }

    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && this.func_77973_b() == other.func_77973_b();
    }

    private boolean isItemStackEqual(ItemStack other) {
        if (this.count != other.count) {
            return false;
        } else if (this.func_77973_b() != other.func_77973_b()) {
            return false;
        } else if (this.damage != other.damage) {
            return false;
        } else if (this.tag == null && other.tag != null) {
            return false;
        } else {
            return this.tag == null || this.tag.equals(other.tag);
        }
    }

    /** Same item, count, damage and tag; two empty stacks are equal. */
    public static boolean func_77989_b(ItemStack stackA, ItemStack stackB) {
        if (stackA.func_190926_b() && stackB.func_190926_b()) {
            return true;
        }
        return !stackA.func_190926_b() && !stackB.func_190926_b() && stackA.isItemStackEqual(stackB);
    }

    /** Tags equal (a missing tag only equals a missing tag); two empty stacks are equal. */
    public static boolean func_77970_a(ItemStack stackA, ItemStack stackB) {
        if (stackA.func_190926_b() && stackB.func_190926_b()) {
            return true;
        } else if (!stackA.func_190926_b() && !stackB.func_190926_b()) {
            if (stackA.tag == null && stackB.tag != null) {
                return false;
            }
            // Damage lives outside the tag here, so stacks that differ only in damage match, which
            // vanilla's tag comparison would reject.
            return stackA.tag == null || stackA.tag.equals(stackB.tag);
        } else {
            return false;
        }
    }

    /** Same item (damage ignored); two empty stacks are equal. */
    public static boolean func_179545_c(ItemStack stackA, ItemStack stackB) {
        if (stackA == stackB) {
            return true;
        }
        return !stackA.func_190926_b() && !stackB.func_190926_b() && stackA.func_77969_a(stackB);
    }

    @Override
    public String toString() {
        return this.func_190916_E() + " " + this.func_77973_b();
    }
}
