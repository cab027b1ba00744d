// Stand-in for Minecraft's net.minecraft.block.Block: a kind of block, its states, shape and the callbacks the world makes.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.fluid.IFluidState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> implements IItemProvider {
    protected final StateContainer<Block, BlockState> field_176227_L;
    private BlockState field_176228_M;
    protected final Material field_149764_J;
    protected final SoundType field_149762_H;
    protected final float field_149782_v;
    protected final float field_149781_w;
    protected final int field_149784_t;
    protected final boolean field_149789_z;
    protected final boolean field_196274_w;

    public Block(Block.Properties properties) {
        this.field_149764_J = properties.field_200953_a;
        this.field_149762_H = properties.field_200958_f;
        this.field_149782_v = properties.field_200956_d;
        this.field_149781_w = properties.field_200955_c;
        this.field_149784_t = properties.field_200957_e;
        this.field_149789_z = properties.field_200959_g;
        this.field_196274_w = properties.field_200954_b;
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        this.func_206840_a(builder);
        this.field_176227_L = builder.func_206893_a(BlockState::new);
        this.func_180632_j(this.field_176227_L.func_177621_b());
    }

    /** A box shape given in sixteenths of a block. */
    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return VoxelShapes.func_197873_a(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
    }

    public StateContainer<Block, BlockState> func_176194_O() {
        return this.field_176227_L;
    }

    protected final void func_180632_j(BlockState state) {
        this.field_176228_M = state;
    }

    public final BlockState func_176223_P() {
        return this.field_176228_M;
    }

    public Material func_149688_o(BlockState state) {
        return this.field_149764_J;
    }

    public float func_149638_a() {
        return this.field_149781_w;
    }

    /** The collision shape: a full cube for blocks that stop movement, else nothing. */
    public VoxelShape func_196268_f(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Minecraft returns the state's own shape when the block stops movement. This stub instead
        // gives a full cube whatever the block's shape, and it gives nothing when the material
        // does not stop movement.
        return this.field_196274_w && this.field_149764_J.func_76230_c() ? VoxelShapes.func_197868_b() : VoxelShapes.func_197880_a();
    }

    public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
        return true;
    }

    public IFluidState func_204507_t(BlockState state) {
        return Fluids.field_204541_a.func_207188_f();
    }

    /** Called by the world when the state at pos is replaced; a tile entity block drops its tile entity. */
    public void func_196243_a(BlockState state, World worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // Forge decides by state.hasTileEntity(), so a block that only overrides hasTileEntity
        // also loses its tile entity there. This stub checks for ITileEntityProvider only.
        if (this instanceof ITileEntityProvider && state.func_177230_c() != newState.func_177230_c()) {
            worldIn.func_175713_t(pos);
        }
    }

    public void func_220082_b(BlockState state, World worldIn, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    public void func_189540_a(BlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
    }

    public void func_196267_b(BlockState state, World worldIn, BlockPos pos, Random random) {
    }

    public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    public boolean func_196250_a(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, Direction side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public EnumBlockRenderType func_149645_b(BlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.SOLID;
    }

    public BlockState func_185499_a(BlockState state, Rotation rot) {
        return state;
    }

    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        return state;
    }

    public boolean func_149740_M(BlockState state) {
        return false;
    }

    public int func_180641_l(BlockState blockState, World worldIn, BlockPos pos) {
        return 0;
    }

    public boolean func_149744_f(BlockState state) {
        return false;
    }

    public IItemProvider func_199769_a(BlockState state, World worldIn, BlockPos pos, int fortune) {
        return this;
    }

    /** Whether the top face is a full solid face: a solid full cube. */
    public boolean func_185481_k(BlockState state) {
        return this.field_149764_J.func_76220_a() && this.func_149686_d(state) && !state.func_196952_d(null, null).func_197766_b();
    }

    /** A projectile hit this block; plain blocks do nothing. */
    public void func_220066_a(World worldIn, BlockState state, BlockRayTraceResult hit, Entity projectile) {
    }

    public boolean func_149686_d(BlockState state) {
        return true;
    }

    public boolean func_149703_v() {
        return true;
    }

    @Override
    public Item func_199767_j() {
        return Item.func_150898_a(this);
    }

    @Override
    public String toString() {
        return "Block{" + this.getRegistryName() + "}";
    }

    public static class Properties {
        private Material field_200953_a;
        private boolean field_200954_b = true;
        private SoundType field_200958_f = SoundType.field_185851_d;
        private int field_200957_e;
        private float field_200955_c;
        private float field_200956_d;
        private boolean field_200959_g;

        private Properties(Material material) {
            this.field_200953_a = material;
        }

        public static Block.Properties func_200945_a(Material material) {
            return new Block.Properties(material);
        }

        public Block.Properties func_200942_a() {
            this.field_200954_b = false;
            return this;
        }

        public Block.Properties func_200947_a(SoundType soundType) {
            this.field_200958_f = soundType;
            return this;
        }

        public Block.Properties func_200951_a(int lightValue) {
            this.field_200957_e = lightValue;
            return this;
        }

        public Block.Properties func_200948_a(float hardness, float resistance) {
            this.field_200956_d = hardness;
            this.field_200955_c = Math.max(0.0F, resistance);
            return this;
        }

        public Block.Properties func_200943_b(float hardnessAndResistance) {
            return this.func_200948_a(hardnessAndResistance, hardnessAndResistance);
        }

        public Block.Properties func_200946_b() {
            return this.func_200943_b(0.0F);
        }

    }
}
