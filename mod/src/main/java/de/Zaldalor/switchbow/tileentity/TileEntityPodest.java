/*
 * Holds one item stack on a block and, while a fixed block structure around it stands, counts a
 * timer down and then swaps the item for the one Initial.hashItemTransforming maps it to. Each
 * tick with field_145850_b.field_72995_K false rechecks the structure through isStructur,
 * broadcasts the slot in a TEPodestUpdatePacket, advances startTransformation, ticksTransformation
 * and transforming, and sends particle packets to nearby players. setStartTransformation(true)
 * arms the timer, and the next tick that finds the structure complete fills it. The four state
 * fields share tag keys across the save and load methods and writeUpdateTag and readUpdateTag, so
 * those keys must stay matched.
 */
package de.Zaldalor.switchbow.tileentity;

import de.Zaldalor.switchbow.Config.SwitchBowConfig;
import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.TileEntityInit;
import de.Zaldalor.switchbow.proxy.packets.ParticleFreezePacket;
import de.Zaldalor.switchbow.proxy.packets.TEPodestParticlePacket;
import de.Zaldalor.switchbow.proxy.packets.TEPodestUpdatePacket;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.LockableLootTileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.network.PacketDistributor;

public class TileEntityPodest extends LockableLootTileEntity implements IInventory, ITickableTileEntity {
	public TileEntityPodest() {
		super(TileEntityInit.tileEntityPodestType);
	}

	/**
	 * One entry only; the load method rebuilds the list with func_70302_i_() entries, so that
	 * method's return value and this literal 1 must agree or a load will change the list size.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.<ItemStack>func_191197_a(1, ItemStack.field_190927_a);
	/**
	 * Filled from the CustomName key on load and written back under it only when func_145818_k_()
	 * is true.
	 */
	protected String field_213909_b;
	/**
	 * Static, so the config value is read once when the class initializes and is shared by all
	 * podests; later config changes do not reach it.
	 */
	private static int maxTicksTransformationproItem = SwitchBowConfig.maxTicksTransformationproItem.getInteger();
	/**
	 * Radius handed to the TargetPoint that limits which players receive the particle packets.
	 */
	private static final double particleShowWight = 40d;
	/**
	 * Remaining countdown ticks; filled from the stack count when a transformation starts and
	 * lowered by one on each tick that sends particles.
	 */
	private int ticksTransformation = 0;
	/**
	 * Set when a countdown is filled; cleared when the countdown ends with the replacement step or
	 * when the slot holds the ItemStack.field_190927_a instance.
	 */
	private boolean transforming = false;
	/**
	 * Latest isStructur result; a value loaded from the isStructur key is replaced on the next
	 * tick where field_72995_K is false.
	 */
	private boolean isAltar = false;
	/**
	 * Pending request from setStartTransformation, consumed by the first tick that finds isAltar
	 * true.
	 */
	private boolean startTransformation = false;

	@Override
	public int func_70302_i_() {
		// Kept equal to the size of stacks, since the load method sizes the rebuilt list by this
		// value.
		return 1;
	}

	/**
	 * Puts the stack at the first index whose entry reports func_190926_b() true and returns that
	 * index, or returns -1 and changes nothing when no entry does; with one entry the result is 0
	 * or -1.
	 */
	public int addItemStack(ItemStack stack) {
		for (int i = 0; i < stacks.size(); ++i) {
			if (this.stacks.get(i).func_190926_b()) {
				this.func_70299_a(i, stack);
				return i;
			}
		}
		return -1;
	}

	/**
	 * A custom name is shown as it is; without one the key "tile.name.Podest" is used.
	 */
	public ITextComponent func_200200_C_() {
		return this.func_145818_k_() ? this.func_200201_e()
				: new TranslationTextComponent("tile.name.Podest", new Object[0]);
	}

	@Override
	public void func_145839_a(CompoundNBT compound) {
		// stacks is replaced with a fresh list filled with ItemStack.field_190927_a before the tag
		// is read into it, so the old list object and its entries are dropped by every load.
		super.func_145839_a(compound);
		this.stacks = NonNullList.<ItemStack>func_191197_a(func_70302_i_(), ItemStack.field_190927_a);
		if (!this.func_184283_b(compound)) {
			ItemStackHelper.func_191283_b(compound, this.stacks);
		}

		// Without the key, field_213909_b keeps whatever value it already had.
		if (compound.func_74764_b("CustomName")) {
			this.field_213909_b = compound.func_74779_i("CustomName");
		}
		// Same four keys and types as func_189515_b and writeUpdateTag write; isAltar is read from
		// the key named isStructur.
		isAltar = compound.func_74767_n("isStructur");
		startTransformation = compound.func_74767_n("startTransformation");
		ticksTransformation = compound.func_74762_e("ticksTransformation");
		transforming = compound.func_74767_n("transforming");
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		super.func_189515_b(compound);
		// Items are written only when func_184282_c returns false, the counterpart of the
		// func_184283_b check on load.
		if (!this.func_184282_c(compound)) {
			ItemStackHelper.func_191282_a(compound, this.stacks);
		}
		if (this.func_145818_k_()) {
			compound.func_74778_a("CustomName", this.field_213909_b);
		}
		// Renaming any of these keys without changing the load method loses that field on reload.
		compound.func_74757_a("isStructur", isAltar);
		compound.func_74757_a("startTransformation", startTransformation);
		compound.func_74768_a("ticksTransformation", ticksTransformation);
		compound.func_74757_a("transforming", transforming);
		return compound;
	}

	@Override
	protected void func_199721_a(NonNullList<ItemStack> itemsIn) {
	}

	@Override
	protected ITextComponent func_213907_g() {
		return null;
	}

	@Override
	protected Container func_213906_a(int id, PlayerInventory player) {
		return null;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
		// The packet's tag goes straight to readUpdateTag, so only the four state fields are
		// refreshed on receipt; the item in the slot arrives separately in the
		// TEPodestUpdatePacket sent each tick.
		CompoundNBT tag = pkt.func_148857_g();
		readUpdateTag(tag);
	}

	@Override
	public SUpdateTileEntityPacket func_189518_D_() {
		CompoundNBT tag = new CompoundNBT();
		writeUpdateTag(tag);
		// The packet carries this block's position, the hashCode of func_200662_C() and a tag
		// holding only the fields writeUpdateTag adds.
		return new SUpdateTileEntityPacket(this.field_174879_c, this.func_200662_C().hashCode(), tag);
	}

	@Override
	public CompoundNBT func_189517_E_() {
		// Starts from the superclass's tag and appends the four state fields, keeping whatever the
		// base tag holds.
		CompoundNBT tag = super.func_189517_E_();
		writeUpdateTag(tag);
		return tag;
	}

	/**
	 * Writes no item entries; readUpdateTag must read back these same four keys with the same
	 * types.
	 */
	public void writeUpdateTag(CompoundNBT tag) {
		tag.func_74757_a("isStructur", isAltar);
		tag.func_74757_a("startTransformation", startTransformation);
		tag.func_74768_a("ticksTransformation", ticksTransformation);
		tag.func_74757_a("transforming", transforming);
	}

	public void readUpdateTag(CompoundNBT tag) {
		isAltar = tag.func_74767_n("isStructur");
		startTransformation = tag.func_74767_n("startTransformation");
		ticksTransformation = tag.func_74762_e("ticksTransformation");
		transforming = tag.func_74767_n("transforming");
	}

	@Override
	public boolean func_191420_l() {
		// Returns false at the first entry whose func_190926_b() is false, and true only when
		// every entry reports true.
		for (ItemStack itemstack : this.stacks) {
			if (!itemstack.func_190926_b()) {
				return false;
			}
		}
		return true;
	}

	public void setStartTransformation(boolean startTransformation) {
		// Only records the request; the countdown starts on the first tick that finds isAltar
		// true, and until then the flag stays set and is saved with the other fields.
		this.startTransformation = startTransformation;
		func_70296_d();
	}

	@Override
	protected NonNullList<ItemStack> func_190576_q() {
		// Returns the live list, so changes made through it change this podest's items directly.
		return this.stacks;
	}

	@Override
	public void func_73660_a() {

		// When field_72995_K is true the tick does nothing.
		if (!field_145850_b.field_72995_K) {
			// The structure is read again on every tick, up to 39 block lookups, and the slot
			// contents go to every player through PacketDistributor.ALL each tick, whether or not
			// the structure is complete.
			isAltar = isStructur();
			// send TE
			Initial.network.send(PacketDistributor.ALL.noArg(),
			new TEPodestUpdatePacket(this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p(), func_70301_a(0)));

			// With the structure incomplete the countdown neither advances nor finishes;
			// ticksTransformation, transforming and startTransformation keep their values until it
			// is complete again.
			if (isAltar) {
				double firstValue;
				double secondValue;
				double thirdValue;
				if (startTransformation) {
					ItemStack stack = this.func_70301_a(0);
					// Example: a count of 4 from func_190916_E() and a
					// maxTicksTransformationproItem of 20 give 80; the decrement below runs on
					// this same tick, so particles go out on 80 ticks and the item is replaced on
					// the 81st.
					ticksTransformation = stack.func_190916_E() * maxTicksTransformationproItem;
					transforming = true;

					// Clearing the flag makes the fill happen once; left set, it would refill the
					// timer on every tick.
					startTransformation = false;
				}

				// A reference comparison: it matches only when the slot holds that exact
				// ItemStack.field_190927_a instance, and then it cancels any countdown, including
				// one filled earlier in this same tick.
				if (func_70301_a(0) == ItemStack.field_190927_a) {
					ticksTransformation = 0;
					transforming = false;
				}
				// Reaches players within particleShowWight of the block position, in the dimension
				// given by func_201675_m().func_186058_p().
				PacketDistributor.PacketTarget target = PacketDistributor.NEAR.with(PacketDistributor.TargetPoint
					.p(this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p(), particleShowWight,
						this.field_145850_b.func_201675_m().func_186058_p()));
				// Each counting tick sends four particle packets at points one block diagonally
				// out from the block's centre on x and z (offsets +1.5 and -0.5 from its corner
				// coordinates) and one block above it; the first and third trailing values carry
				// the same sign as that point's offset.
				if (ticksTransformation > 0) {
					// The decrement comes first, so a timer of 1 sends one round of particles and
					// reaches 0 in the same tick.
					ticksTransformation--;
					Initial.network.send(target, new TEPodestParticlePacket(this.field_174879_c.func_177958_n() + 1.5D, this.field_174879_c.func_177956_o() + 1d,
							this.field_174879_c.func_177952_p() + 1.5D, 0.5d, 0.3d, 0.5d));
					Initial.network.send(target, new TEPodestParticlePacket(this.field_174879_c.func_177958_n() - 0.5D, this.field_174879_c.func_177956_o() + 1d,
							this.field_174879_c.func_177952_p() - 0.5D, -0.5d, 0.3d, -0.5d));
					Initial.network.send(target, new TEPodestParticlePacket(this.field_174879_c.func_177958_n() - 0.5D, this.field_174879_c.func_177956_o() + 1d,
							this.field_174879_c.func_177952_p() + 1.5D, -0.5d, 0.3d, 0.5d));
					Initial.network.send(target, new TEPodestParticlePacket(this.field_174879_c.func_177958_n() + 1.5D, this.field_174879_c.func_177956_o() + 1d,
							this.field_174879_c.func_177952_p() - 0.5D, 0.5d, 0.3d, -0.5d));
				} else if (ticksTransformation <= 0 && transforming && func_70301_a(0) != ItemStack.field_190927_a) {
					// replace the item with its transformed output
					if (this.getItemTransformingOutput(func_70301_a(0).func_77973_b()) != null) {
						// When there is no mapping the lookup gives null and the item is left as
						// it is; otherwise the replacement keeps the old func_190916_E() count
						// under the mapped item.
						func_70299_a(0, new ItemStack(
								this.getItemTransformingOutput(func_70301_a(0).func_77973_b()), func_70301_a(0).func_190916_E()));
					}
					// Cleared whether or not an output was found, so nothing more happens until
					// setStartTransformation(true) is called again.
					transforming = false;
					// Every ParticleFreezePacket below gets 13, 10 and 50, since firstValue + 10
					// is 13; they go to the block's own x and z and to x + 1 and z + 1, the four
					// corners of the block's square footprint, at the block's y.
					firstValue = 3;
					secondValue = 10;
					thirdValue = 50;
					Initial.network.send(target, new ParticleFreezePacket(this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o(),
							this.func_174877_v().func_177952_p(), firstValue + 10d, secondValue, thirdValue));
					Initial.network.send(target, new ParticleFreezePacket(this.func_174877_v().func_177958_n() + 1, this.func_174877_v().func_177956_o(),
							this.func_174877_v().func_177952_p(), firstValue + 10d, secondValue, thirdValue));
					Initial.network.send(target, new ParticleFreezePacket(this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o(),
							this.func_174877_v().func_177952_p() + 1, firstValue + 10d, secondValue, thirdValue));
					Initial.network.send(target, new ParticleFreezePacket(this.func_174877_v().func_177958_n() + 1, this.func_174877_v().func_177956_o(),
							this.func_174877_v().func_177952_p() + 1, firstValue + 10d, secondValue, thirdValue));
				}
			}
		}
	}

	/**
	 * Returns null when Initial.hashItemTransforming has no non-null value for the input, and the
	 * tick then leaves the item unchanged.
	 */
	public Item getItemTransformingOutput(Item input) {
		if (Initial.hashItemTransforming.get(input) != null) {
			return Initial.hashItemTransforming.get(input);
		}

		return null;
	}

	// Checks the altar structure built below and around the podest.
	public boolean isStructur() {
		// Each check compares the block at one offset from the podest with one expected block
		// constant and returns false at the first mismatch, so true needs all 39 reads to match.
		// Relative to the podest at (0,0,0): field_150343_Z at (0,-1,0); field_150371_ca on the
		// full 3 by 3 square at y-2 (x and z from -1 to 1, centre read twice); field_150370_cb on
		// the twelve non-corner edge cells of the 5 by 5 ring at y-2; field_196770_fj on the four
		// ring corners at y-2, y-1 and y; field_196814_hQ on those corners at y+1.
		int posX = this.func_174877_v().func_177958_n();
		int posY = this.func_174877_v().func_177956_o();
		int posZ = this.func_174877_v().func_177952_p();
		boolean next = false;
		boolean next2 = false;

		BlockPos pos;

		if (this.field_145850_b.func_180495_p(new BlockPos(posX, posY - 1, posZ)).func_177230_c() == Blocks.field_150343_Z) {
			if (this.field_145850_b.func_180495_p(new BlockPos(posX, posY - 2, posZ)).func_177230_c() == Blocks.field_150371_ca) {
				// The 3 by 3 layer at y-2; its centre was already checked just above and is
				// checked again at offset (0, 0).
				pos = new BlockPos(posX - 1, posY - 2, posZ + 1);
				if (this.field_145850_b.func_180495_p(pos).func_177230_c() == Blocks.field_150371_ca) {
					pos = new BlockPos(posX, posY - 2, posZ);
					if (this.field_145850_b.func_180495_p(pos).func_177230_c() == Blocks.field_150371_ca) {
						pos = new BlockPos(posX - 1, posY - 2, posZ);
						if (this.field_145850_b.func_180495_p(pos).func_177230_c() == Blocks.field_150371_ca) {
							pos = new BlockPos(posX - 1, posY - 2, posZ - 1);
							if (this.field_145850_b.func_180495_p(pos).func_177230_c() == Blocks.field_150371_ca) {
								pos = new BlockPos(posX, posY - 2, posZ + 1);
								if (this.field_145850_b.func_180495_p(pos).func_177230_c() == Blocks.field_150371_ca) {
									pos = new BlockPos(posX, posY - 2, posZ - 1);
									if (this.field_145850_b.func_180495_p(pos).func_177230_c() == Blocks.field_150371_ca) {
										pos = new BlockPos(posX + 1, posY - 2, posZ + 1);
										if (this.field_145850_b.func_180495_p(pos).func_177230_c() == Blocks.field_150371_ca) {
											pos = new BlockPos(posX + 1, posY - 2, posZ);
											if (this.field_145850_b.func_180495_p(pos).func_177230_c() == Blocks.field_150371_ca) {
												pos = new BlockPos(posX + 1, posY - 2, posZ - 1);
												if (this.field_145850_b.func_180495_p(pos).func_177230_c() == Blocks.field_150371_ca) {
													next = true;
													if (next) {
														BlockPos pos1;
														// Twelve edge cells of the 5 by 5 ring at y-2, three
														// per side, leaving the corners to the next group.
														pos1 = new BlockPos(posX - 2, posY - 2, posZ + 1);
														if (this.field_145850_b.func_180495_p(pos1).func_177230_c() == Blocks.field_150370_cb) {
															pos1 = new BlockPos(posX - 2, posY - 2, posZ);
															if (this.field_145850_b.func_180495_p(pos1)
																	.func_177230_c() == Blocks.field_150370_cb) {
																pos1 = new BlockPos(posX - 2, posY - 2, posZ - 1);
																if (this.field_145850_b.func_180495_p(pos1)
																		.func_177230_c() == Blocks.field_150370_cb) {
																	pos1 = new BlockPos(posX + 1, posY - 2, posZ + 2);
																	if (this.field_145850_b.func_180495_p(pos1)
																			.func_177230_c() == Blocks.field_150370_cb) {
																		pos1 = new BlockPos(posX, posY - 2, posZ + 2);
																		if (this.field_145850_b.func_180495_p(pos1)
																				.func_177230_c() == Blocks.field_150370_cb) {
																			pos1 = new BlockPos(posX - 1, posY - 2, posZ + 2);
																			if (this.field_145850_b.func_180495_p(pos1)
																					.func_177230_c() == Blocks.field_150370_cb) {
																				pos1 = new BlockPos(posX + 2, posY - 2, posZ + 1);
																				if (this.field_145850_b.func_180495_p(pos1)
																						.func_177230_c() == Blocks.field_150370_cb) {
																					pos1 = new BlockPos(posX + 2, posY - 2, posZ);
																					if (this.field_145850_b.func_180495_p(pos1)
																							.func_177230_c() == Blocks.field_150370_cb) {
																						pos1 = new BlockPos(posX + 2, posY - 2, posZ - 1);
																						if (this.field_145850_b.func_180495_p(pos1)
																								.func_177230_c() == Blocks.field_150370_cb) {
																							pos1 = new BlockPos(posX + 1, posY - 2, posZ - 2);
																							if (this.field_145850_b.func_180495_p(pos1)
																									.func_177230_c() == Blocks.field_150370_cb) {
																								pos1 = new BlockPos(posX, posY - 2, posZ - 2);
																								if (this.field_145850_b.func_180495_p(pos1)
																										.func_177230_c() == Blocks.field_150370_cb) {
																									pos1 = new BlockPos(posX - 1, posY - 2, posZ - 2);
																									if (this.field_145850_b.func_180495_p(pos1)
																											.func_177230_c() == Blocks.field_150370_cb) {
																										next2 = true;
																										if (next2) {
																											BlockPos pos2;
																											// Corner pillars: the same block constant at the
																											// four (±2, ±2) corners on layer y-2, then y-1, then
																											// y.
																											pos2 = new BlockPos(posX + 2, posY - 2, posZ + 2);
																											if (this.field_145850_b
																													.func_180495_p(pos2)
																													.func_177230_c() == Blocks.field_196770_fj) {
																												pos2 = new BlockPos(posX + 2, posY - 2, posZ - 2);
																												if (this.field_145850_b
																														.func_180495_p(pos2)
																														.func_177230_c() == Blocks.field_196770_fj) {
																													pos2 = new BlockPos(posX - 2, posY - 2, posZ + 2);
																													if (this.field_145850_b
																															.func_180495_p(pos2)
																															.func_177230_c() == Blocks.field_196770_fj) {
																														pos2 = new BlockPos(posX - 2, posY - 2, posZ - 2);
																														if (this.field_145850_b
																																.func_180495_p(pos2)
																																.func_177230_c() == Blocks.field_196770_fj) {
																															pos2 = new BlockPos(posX + 2, posY - 1, posZ + 2);
																															if (this.field_145850_b
																																	.func_180495_p(pos2)
																																	.func_177230_c() == Blocks.field_196770_fj) {
																																pos2 = new BlockPos(
																																		posX + 2,
																																		posY - 1,
																																		posZ - 2);
																																if (this.field_145850_b
																																		.func_180495_p(pos2)
																																		.func_177230_c() == Blocks.field_196770_fj) {
																																	pos2 = new BlockPos(
																																			posX - 2,
																																			posY - 1,
																																			posZ + 2);
																																	if (this.field_145850_b
																																			.func_180495_p(
																																					pos2)
																																			.func_177230_c() == Blocks.field_196770_fj) {
																																		pos2 = new BlockPos(
																																				posX - 2,
																																				posY - 1,
																																				posZ - 2);
																																		if (this.field_145850_b
																																				.func_180495_p(
																																						pos2)
																																				.func_177230_c() == Blocks.field_196770_fj) {
																																			pos2 = new BlockPos(
																																					posX + 2,
																																					posY,
																																					posZ + 2);
																																			if (this.field_145850_b
																																					.func_180495_p(
																																							pos2)
																																					.func_177230_c() == Blocks.field_196770_fj) {
																																				pos2 = new BlockPos(
																																						posX + 2,
																																						posY,
																																						posZ - 2);
																																				if (this.field_145850_b
																																						.func_180495_p(
																																								pos2)
																																						.func_177230_c() == Blocks.field_196770_fj) {
																																					pos2 = new BlockPos(
																																							posX - 2,
																																							posY,
																																							posZ + 2);
																																					if (this.field_145850_b
																																							.func_180495_p(
																																									pos2)
																																							.func_177230_c() == Blocks.field_196770_fj) {
																																						pos2 = new BlockPos(
																																								posX - 2,
																																								posY,
																																								posZ - 2);
																																						if (this.field_145850_b
																																								.func_180495_p(
																																										pos2)
																																								.func_177230_c() == Blocks.field_196770_fj) {
																																							// Caps at y+1 on top of the four corner pillars,
																																							// using a different block constant.
																																							pos2 = new BlockPos(
																																									posX + 2,
																																									posY + 1,
																																									posZ + 2);
																																							if (this.field_145850_b
																																									.func_180495_p(
																																											pos2)
																																									.func_177230_c() == Blocks.field_196814_hQ) {
																																								pos2 = new BlockPos(
																																										posX + 2,
																																										posY + 1,
																																										posZ - 2);
																																								if (this.field_145850_b
																																										.func_180495_p(
																																												pos2)
																																										.func_177230_c() == Blocks.field_196814_hQ) {
																																									pos2 = new BlockPos(
																																											posX - 2,
																																											posY + 1,
																																											posZ + 2);
																																									if (this.field_145850_b
																																											.func_180495_p(
																																													pos2)
																																											.func_177230_c() == Blocks.field_196814_hQ) {
																																										pos2 = new BlockPos(
																																												posX - 2,
																																												posY + 1,
																																												posZ - 2);
																																										if (this.field_145850_b
																																												.func_180495_p(
																																														pos2)
																																												.func_177230_c() == Blocks.field_196814_hQ) {
																																											// Reached only when all 39 comparisons matched.
																																											return true;
																																										} else {
																																											return false;
																																										}
																																									} else {
																																										return false;
																																									}
																																								} else {
																																									return false;
																																								}
																																							} else {
																																								return false;
																																							}
																																						} else {
																																							return false;
																																						}
																																					} else {
																																						return false;
																																					}
																																				} else {
																																					return false;
																																				}
																																			} else {
																																				return false;
																																			}
																																		} else {
																																			return false;
																																		}
																																	} else {
																																		return false;
																																	}
																																} else {
																																	return false;
																																}
																															} else {
																																return false;
																															}
																														} else {
																															return false;
																														}
																													} else {
																														return false;
																													}
																												} else {
																													return false;
																												}
																											} else {
																												return false;
																											}
																										} else {
																											return false;
																										}
																									} else {
																										return false;
																									}
																								} else {
																									return false;
																								}
																							} else {
																								return false;
																							}
																						} else {
																							return false;
																						}
																					} else {
																						return false;
																					}
																				} else {
																					return false;
																				}
																			} else {
																				return false;
																			}
																		} else {
																			return false;
																		}
																	} else {
																		return false;
																	}
																} else {
																	return false;
																}
															} else {
																return false;
															}
														} else {
															return false;
														}
													} else {
														return false;
													}
												} else {
													return false;
												}
											} else {
												return false;
											}
										} else {
											return false;
										}
									} else {
										return false;
									}
								} else {
									return false;
								}
							} else {
								return false;
							}
						} else {
							return false;
						}
					} else {
						return false;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			// The block directly under the podest did not match, so no other position is read.
			return false;
		}
	}
}
