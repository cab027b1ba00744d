// Stand-in for Minecraft's net.minecraft.tileentity.TileEntity: block data kept at a position in a world, saved to NBT.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
    private final TileEntityType<?> field_200663_e;
    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    protected boolean field_145846_f;
    private BlockState field_195045_e;

    public TileEntity(TileEntityType<?> type) {
        this.field_200663_e = type;
    }

    public World func_145831_w() {
        return this.field_145850_b;
    }

    public void func_145834_a(World worldIn) {
        this.field_145850_b = worldIn;
    }

    public boolean func_145830_o() {
        return this.field_145850_b != null;
    }

    public BlockPos func_174877_v() {
        return this.field_174879_c;
    }

    public void func_174878_a(BlockPos pos) {
        this.field_174879_c = pos.func_185334_h();
    }

    public TileEntityType<?> func_200662_C() {
        return this.field_200663_e;
    }

    public void func_145839_a(CompoundNBT compound) {
        this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    public CompoundNBT func_189515_b(CompoundNBT compound) {
        ResourceLocation id = this.field_200663_e == null ? null : this.field_200663_e.getRegistryName();
        // A type with no registry name just leaves out the id, where Minecraft throws instead.
        if (id != null) {
            compound.func_74778_a("id", id.toString());
        }
        compound.func_74768_a("x", this.field_174879_c.func_177958_n());
        compound.func_74768_a("y", this.field_174879_c.func_177956_o());
        compound.func_74768_a("z", this.field_174879_c.func_177952_p());
        return compound;
    }

    /** Marks the tile entity changed; the cached block state is read again. */
    public void func_70296_d() {
        // Only refreshes the cached state; Minecraft also marks the chunk for saving and updates
        // nearby comparators.
        if (this.field_145850_b != null) {
            this.field_195045_e = this.field_145850_b.func_180495_p(this.field_174879_c);
        }
    }

    public void func_145836_u() {
        this.field_195045_e = null;
    }

    public boolean func_145837_r() {
        return this.field_145846_f;
    }

    public void func_145843_s() {
        this.field_145846_f = true;
    }

    public void func_145829_t() {
        this.field_145846_f = false;
    }

    public SUpdateTileEntityPacket func_189518_D_() {
        return null;
    }

    public CompoundNBT func_189517_E_() {
        return this.func_189515_b(new CompoundNBT());
    }

    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
    }
}
