/*
 * Backs a nine-slot arrow dispenser block: it holds item stacks, opens ContainerArrowDispenser for
 * a player and keeps four firing settings (shootangle, range, count, canshoot). func_189515_b
 * writes the stacks, custom name and settings to NBT, and func_145839_a reads them back. Only the
 * settings reach the client, through the update packet and update tag that writeUpdateTag fills
 * and readUpdateTag reads. getDispenseSlot and addItemStack take from and add to the slots.
 */
package de.Zaldalor.switchbow.tileentity;

import de.Zaldalor.switchbow.TileEntityInit;
import de.Zaldalor.switchbow.gui.ContainerArrowDispenser;

import java.util.Iterator;
import java.util.Random;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.LockableLootTileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IInteractionObject;

public class TileEntityArrowDispenser extends LockableLootTileEntity implements IInventory, IInteractionObject {
	public TileEntityArrowDispenser() {
		super(TileEntityInit.tileEntityArrowDispenserType);
	}

	private static final Random RNG = new Random();
	private NonNullList<ItemStack> stacks = NonNullList.func_191197_a(9, ItemStack.field_190927_a);
	protected String field_190577_o;

	/**
	 * Defaults for a new dispenser; each setter below reports its change through func_70296_d.
	 */
	private float shootangle = 45.5F;
	private float range = 0.8F;
	private int count = 9;
	private boolean canshoot = false;

	@Override
	public int func_70302_i_() {
		return 9;
	}

	/**
	 * Picks a non-empty slot, each with equal chance, or -1 when all are empty. j counts the
	 * filled slots seen so far, and the n-th one replaces i with chance 1/n. For example, with
	 * slots 2 and 5 filled, slot 2 is taken for sure, then slot 5 replaces it half the time.
	 */
	public int getDispenseSlot() // for dispensing arrows
	{
		func_184281_d(null);
		int i = -1;
		int j = 1;

		for (int k = 0; k < this.stacks.size(); ++k) {
			if (!this.stacks.get(k).func_190926_b() && RNG.nextInt(j++) == 0) {
				i = k;
			}
		}

		return i;
	}

	/**
	 * Puts the stack into the first empty slot without merging into partly filled stacks, and
	 * returns that index, or -1 when all nine slots are taken.
	 */
	public int addItemStack(ItemStack stack) {
		for (int i = 0; i < this.stacks.size(); ++i) {
			if (this.stacks.get(i).func_190926_b()) {
				this.func_70299_a(i, stack);
				return i;
			}
		}

		return -1;
	}

	public ITextComponent func_200200_C_() {
		return (func_145818_k_() ? this.func_200201_e() : new TranslationTextComponent("block.ArrowDispenser", new Object[0]));
	}

	@Override
	public void func_145839_a(CompoundNBT compound) {
		super.func_145839_a(compound);
		// The list is rebuilt empty first, so slots missing from the compound load as empty
		// instead of keeping old stacks.
		this.stacks = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
		if (!func_184283_b(compound)) {
			ItemStackHelper.func_191283_b(compound, this.stacks);
		}

		if (compound.func_74764_b("CustomName")) {
			this.field_190577_o = compound.func_74779_i("CustomName");
		}
		// A compound saved without these keys yields zero and false here, not the field defaults.
		this.shootangle = compound.func_74760_g("shootangle");
		this.range = compound.func_74760_g("range");
		this.count = compound.func_74762_e("count");
		this.canshoot = compound.func_74767_n("canshoot");
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		super.func_189515_b(compound);
		if (!func_184282_c(compound)) {
			ItemStackHelper.func_191282_a(compound, this.stacks);
		}

		if (func_145818_k_()) {
			compound.func_74778_a("CustomName", this.field_190577_o);
		}

		compound.func_74776_a("shootangle", this.shootangle);
		compound.func_74776_a("range", this.range);
		compound.func_74768_a("count", this.count);
		compound.func_74757_a("canshoot", this.canshoot);

		return compound;
	}

	public int func_70297_j_() {
		return 64;
	}

	@Override
	protected NonNullList<ItemStack> func_190576_q() {
		return this.stacks;
	}

	protected void func_199721_a(NonNullList<ItemStack> itemsIn) {
		this.stacks = itemsIn;
	}

	@Override
	public String func_174875_k() {
		return "switchbow:arrowdispenser";
	}

	@Override
	public Container func_174876_a(PlayerInventory playerInventory, PlayerEntity playerIn) {
		func_184281_d(playerIn);
        return new ContainerArrowDispenser(playerInventory, this);
	}

	public float getShootangle() {
		return shootangle;
	}

	public void setShootangle(float shootangle) {
		this.shootangle = shootangle;
		func_70296_d();
	}

	public float getRange() {
		return range;
	}

	public void setRange(float range) {
		this.range = range;
		func_70296_d();
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
		func_70296_d();
	}

	public boolean isCanshoot() {
		return canshoot;
	}

	public void setCanshoot(boolean canshoot) {
		this.canshoot = canshoot;
		func_70296_d();
	}

	@Override
	public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
		CompoundNBT tag = pkt.func_148857_g();
		this.readUpdateTag(tag);
	}

	@Override
	public SUpdateTileEntityPacket func_189518_D_() {
		// The packet carries only the four settings, not the stacks; onDataPacket reads them back
		// on the client.
		CompoundNBT tag = new CompoundNBT();
		this.writeUpdateTag(tag);
		return new SUpdateTileEntityPacket(this.field_174879_c, this.func_200662_C().hashCode(), tag);
	}

	@Override
	public CompoundNBT func_189517_E_() {
		CompoundNBT tag = super.func_189517_E_();
		this.writeUpdateTag(tag);
		return tag;
	}

	/**
	 * Key names match those in func_189515_b and func_145839_a and must stay in step with
	 * readUpdateTag.
	 */
	public void writeUpdateTag(CompoundNBT tag) {

		tag.func_74776_a("shootangle", this.shootangle);
		tag.func_74776_a("range", this.range);
		tag.func_74768_a("count", this.count);
		tag.func_74757_a("canshoot", this.canshoot);
	}

	public void readUpdateTag(CompoundNBT tag) {

		this.shootangle = tag.func_74760_g("shootangle");
		this.range = tag.func_74760_g("range");
		this.count = tag.func_74762_e("count");
		this.canshoot = tag.func_74767_n("canshoot");
	}

	@Override
	public boolean func_191420_l() {
		// Returns false at the first non-empty slot and true once the iterator runs out, so a list
		// of nothing but empty stacks counts as empty.
		Iterator<ItemStack> iterator = this.stacks.iterator();

		ItemStack itemstack;

		do {
			if (!iterator.hasNext()) {
				return true;
			}

			itemstack = iterator.next();
		} while (itemstack.func_190926_b());

		return false;
	}
}
