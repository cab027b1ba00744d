// Stand-in for Minecraft's net.minecraft.world.World: blocks in a map (air by default), tile entities, entities, a Random, isRemote, time, rules; ray traces and explosions on boxes.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.IParticleData;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.storage.WorldInfo;

public class World implements IWorld {
    public final Random field_73012_v = new Random();
    public final boolean field_72995_K;
    public final Dimension field_73011_w;
    protected WorldInfo field_72986_A = new WorldInfo();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
    public final List<Entity> field_72996_f = new ArrayList<>();
    private final ServerTickList<Block> field_94579_S = new ServerTickList<>();
    protected int field_73008_k;

    /** What was asked of the world that would only be seen or heard: particles, sounds, events, block updates, entity states. */
    public final List<String> particleLog = new ArrayList<>();
    public final List<String> soundLog = new ArrayList<>();
    public final List<String> eventLog = new ArrayList<>();

    public World(boolean isRemote) {
        this(isRemote, DimensionType.field_223227_a_);
    }

    public World(boolean isRemote, DimensionType dimensionType) {
        this.field_72995_K = isRemote;
        this.field_73011_w = new Dimension(this, dimensionType);
    }

    public Dimension func_201675_m() {
        return this.field_73011_w;
    }

    public GameRules func_82736_K() {
        return this.field_72986_A.func_82574_x();
    }

    public Difficulty func_175659_aa() {
        return this.field_72986_A.func_176130_y();
    }

    public long func_82737_E() {
        return this.field_72986_A.func_82573_f();
    }

    public int func_72940_L() {
        return this.field_73011_w.func_76557_i();
    }

    public boolean func_189509_E(BlockPos pos) {
        return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256;
    }

    // ---- blocks ----

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        // Outside build height this gives plain air, where Minecraft gives void air.
        BlockState state = this.blocks.get(pos.func_185334_h());
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    @Override
    public boolean func_175623_d(BlockPos pos) {
        return this.func_180495_p(pos).isAir(this, pos);
    }

    /**
     * Sets the state at pos. The old block's func_196243_a runs (dropping a tile entity it held), a tile entity block
     * gets its tile entity, flag 1 tells the six neighbours (func_189540_a), flag 2 records a block update.
     */
    @Override
    public boolean func_180501_a(BlockPos pos, BlockState newState, int flags) {
        if (this.func_189509_E(pos)) {
            return false;
        }
        pos = pos.func_185334_h();
        BlockState old = this.func_180495_p(pos);
        if (old == newState) {
            return false;
        }
        if (newState.func_196958_f()) {
            this.blocks.remove(pos);
        } else {
            this.blocks.put(pos, newState);
        }
        Block block = newState.func_177230_c();
        old.func_177230_c().func_196243_a(old, this, pos, newState, false);
        if (block instanceof ITileEntityProvider && (old.func_177230_c() != block || this.func_175625_s(pos) == null)) {
            TileEntity te = ((ITileEntityProvider) block).func_196283_a_(this);
            if (te != null) {
                this.func_175690_a(pos, te);
            }
        }
        TileEntity te = this.tileEntities.get(pos);
        if (te != null) {
            te.func_145836_u();
        }
        block.func_220082_b(newState, this, pos, old, false);
        if ((flags & 2) != 0) {
            this.func_184138_a(pos, old, newState, flags);
        }
        if ((flags & 1) != 0) {
            this.func_195593_d(pos, block);
        }
        return true;
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) {
        return this.func_180501_a(pos, state, 3);
    }

    /** Removes the block (1.13 form), leaving air. */
    public boolean func_175698_g(BlockPos pos) {
        return this.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /** Breaks the block; with dropBlock the item it drops (func_199769_a) is spawned as an item entity. */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        BlockState state = this.func_180495_p(pos);
        if (state.func_196958_f()) {
            return false;
        }
        // The data here is always 0, whereas Minecraft passes the broken state's id so clients can
        // show that block's break particles and sound.
        this.func_175718_b(2001, pos, 0);
        if (dropBlock && !this.field_72995_K) {
            IItemProvider drop = state.func_177230_c().func_199769_a(state, this, pos, 0);
            if (drop != null && drop.func_199767_j() != null && drop.func_199767_j() != Items.field_190931_a) {
                this.func_217376_c(new ItemEntity(this, (double) pos.func_177958_n() + 0.5D, (double) pos.func_177956_o() + 0.5D, (double) pos.func_177952_p() + 0.5D, new ItemStack(drop)));
            }
        }
        return this.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /** Tells the six neighbours of pos that the block there changed. */
    public void func_195593_d(BlockPos pos, Block blockIn) {
        for (Direction d : Direction.values()) {
            BlockPos other = pos.func_177972_a(d);
            BlockState state = this.func_180495_p(other);
            state.func_177230_c().func_189540_a(state, this, other, blockIn, pos);
        }
    }

    /** Records that clients should see the block at pos change. */
    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        this.eventLog.add("blockUpdate " + pos + " " + oldState + " -> " + newState + " flags=" + flags);
    }

    /** The stand-in has no comparators, so nobody is told. */
    public void func_175666_e(BlockPos pos, Block blockIn) {
    }

    /** Whether a neighbouring block gives redstone power (a block of redstone does). */
    public boolean func_175640_z(BlockPos pos) {
        // Unlike Minecraft, which asks each neighbour for its redstone power toward pos and needs
        // it above zero, this stub counts any neighbour whose state can give power, whatever its
        // strength or facing.
        for (Direction d : Direction.values()) {
            if (this.func_180495_p(pos.func_177972_a(d)).func_185897_m()) {
                return true;
            }
        }
        return false;
    }

    public ITickList<Block> func_205220_G_() {
        return this.field_94579_S;
    }

    // ---- tile entities ----

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        TileEntity te = this.tileEntities.get(pos.func_185334_h());
        return te == null || te.func_145837_r() ? null : te;
    }

    public void func_175690_a(BlockPos pos, TileEntity te) {
        pos = pos.func_185334_h();
        if (te == null) {
            return;
        }
        TileEntity old = this.tileEntities.get(pos);
        if (old != null && old != te) {
            old.func_145843_s();
        }
        te.func_145834_a(this);
        te.func_174878_a(pos);
        te.func_145829_t();
        this.tileEntities.put(pos, te);
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity te = this.tileEntities.remove(pos.func_185334_h());
        if (te != null) {
            te.func_145843_s();
        }
    }

    private List<TileEntity> tileEntities() {
        return new ArrayList<>(this.tileEntities.values());
    }

    // ---- entities ----

    /** Spawns the entity: it joins this world's entity list. */
    @Override
    public boolean func_217376_c(Entity entityIn) {
        if (entityIn == null || entityIn.field_70128_L) {
            return false;
        }
        entityIn.field_70170_p = this;
        if (!this.field_72996_f.contains(entityIn)) {
            this.field_72996_f.add(entityIn);
        }
        return true;
    }

    /** Takes the entity out of the world at once (it is also marked removed). */
    public void func_217467_h(Entity entityIn) {
        entityIn.func_70106_y();
        this.field_72996_f.remove(entityIn);
    }

    public List<Entity> func_72839_b(Entity except, AxisAlignedBB bb) {
        return this.func_175674_a(except, bb, e -> true);
    }

    public List<Entity> func_175674_a(Entity except, AxisAlignedBB bb, Predicate<? super Entity> predicate) {
        List<Entity> list = new ArrayList<>();
        for (Entity e : new ArrayList<>(this.field_72996_f)) {
            if (e != except && !e.field_70128_L && e.func_174813_aQ().func_72326_a(bb) && (predicate == null || predicate.test(e))) {
                list.add(e);
            }
        }
        return list;
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> clazz, AxisAlignedBB bb) {
        return this.func_175647_a(clazz, bb, e -> true);
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB bb, Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (Entity e : new ArrayList<>(this.field_72996_f)) {
            if (clazz.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().func_72326_a(bb)) {
                T t = clazz.cast(e);
                if (predicate == null || predicate.test(t)) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    /** On the server the status byte would go to the clients; here it is recorded, and on a client the entity handles it. */
    public void func_72960_a(Entity entityIn, byte state) {
        this.eventLog.add("entityState " + entityIn.func_145782_y() + " " + state);
        if (this.field_72995_K) {
            entityIn.func_70103_a(state);
        }
    }

    // ---- collision questions ----

    @Override
    public boolean func_195586_b(Entity entityIn, AxisAlignedBB aabb) {
        for (Entity e : this.func_72839_b(entityIn, aabb)) {
            if (e.func_70089_S() && e.func_70067_L()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean func_195587_c(Entity entityIn, AxisAlignedBB aabb) {
        return this.func_217351_c(aabb);
    }

    @Override
    public boolean func_217351_c(AxisAlignedBB aabb) {
        int x0 = MathHelper.func_76128_c(aabb.field_72340_a) - 1;
        int y0 = MathHelper.func_76128_c(aabb.field_72338_b) - 1;
        int z0 = MathHelper.func_76128_c(aabb.field_72339_c) - 1;
        int x1 = MathHelper.func_76143_f(aabb.field_72336_d);
        int y1 = MathHelper.func_76143_f(aabb.field_72337_e);
        int z1 = MathHelper.func_76143_f(aabb.field_72334_f);
        for (BlockPos pos : BlockPos.func_191532_a(x0, y0, z0, x1, y1, z1)) {
            BlockState state = this.func_180495_p(pos);
            if (state.func_196958_f()) {
                continue;
            }
            for (AxisAlignedBB box : state.func_196952_d(this, pos).func_197756_d()) {
                if (box.func_186670_a(pos).func_72326_a(aabb)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean func_217350_a(BlockState state, BlockPos pos, ISelectionContext context) {
        VoxelShape shape = state.func_196952_d(this, pos);
        if (shape.func_197766_b()) {
            return true;
        }
        Entity except = context == null ? null : context.entity();
        for (AxisAlignedBB box : shape.func_197756_d()) {
            for (Entity e : this.func_72839_b(except, box.func_186670_a(pos))) {
                if (e.func_70089_S() && e.func_70067_L()) {
                    return false;
                }
            }
        }
        return true;
    }

    // ---- ray trace ----

    /**
     * Walks the block cells the segment crosses, in order; the first non-air block whose collision boxes the segment
     * enters gives a BLOCK hit (position, face, point), otherwise a MISS at the end point.
     */
    public BlockRayTraceResult func_217299_a(RayTraceContext context) {
        // The context's block and fluid modes are ignored: only collision shapes of blocks stop
        // this trace and fluids never do, whereas Minecraft uses the outline or collider shape the
        // context names and may stop at fluids.
        Vec3d start = context.func_222253_b();
        Vec3d end = context.func_222250_a();
        double dx = end.field_72450_a - start.field_72450_a;
        double dy = end.field_72448_b - start.field_72448_b;
        double dz = end.field_72449_c - start.field_72449_c;
        int x = MathHelper.func_76128_c(start.field_72450_a);
        int y = MathHelper.func_76128_c(start.field_72448_b);
        int z = MathHelper.func_76128_c(start.field_72449_c);
        int stepX = dx > 0 ? 1 : (dx < 0 ? -1 : 0);
        int stepY = dy > 0 ? 1 : (dy < 0 ? -1 : 0);
        int stepZ = dz > 0 ? 1 : (dz < 0 ? -1 : 0);
        double tDeltaX = stepX == 0 ? Double.MAX_VALUE : 1.0D / Math.abs(dx);
        double tDeltaY = stepY == 0 ? Double.MAX_VALUE : 1.0D / Math.abs(dy);
        double tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : 1.0D / Math.abs(dz);
        double tMaxX = stepX > 0 ? (x + 1 - start.field_72450_a) / dx : (stepX < 0 ? (x - start.field_72450_a) / dx : Double.MAX_VALUE);
        double tMaxY = stepY > 0 ? (y + 1 - start.field_72448_b) / dy : (stepY < 0 ? (y - start.field_72448_b) / dy : Double.MAX_VALUE);
        double tMaxZ = stepZ > 0 ? (z + 1 - start.field_72449_c) / dz : (stepZ < 0 ? (z - start.field_72449_c) / dz : Double.MAX_VALUE);
        for (int guard = 0; guard < 10000; guard++) {
            BlockRayTraceResult hit = this.rayTraceCell(new BlockPos(x, y, z), start, end);
            if (hit != null) {
                return hit;
            }
            if (tMaxX > 1.0D && tMaxY > 1.0D && tMaxZ > 1.0D) {
                break;
            }
            if (tMaxX <= tMaxY && tMaxX <= tMaxZ) {
                x += stepX;
                tMaxX += tDeltaX;
            } else if (tMaxY <= tMaxZ) {
                y += stepY;
                tMaxY += tDeltaY;
            } else {
                z += stepZ;
                tMaxZ += tDeltaZ;
            }
        }
        return BlockRayTraceResult.func_216352_a(end, Direction.func_210769_a(-dx, -dy, -dz), new BlockPos(end));
    }

    private BlockRayTraceResult rayTraceCell(BlockPos pos, Vec3d start, Vec3d end) {
        BlockState state = this.func_180495_p(pos);
        if (state.func_196958_f()) {
            return null;
        }
        BlockRayTraceResult best = null;
        double bestDist = Double.MAX_VALUE;
        for (AxisAlignedBB box : state.func_196952_d(this, pos).func_197756_d()) {
            AxisAlignedBB b = box.func_186670_a(pos);
            Vec3d point = b.func_216365_b(start, end).orElse(null);
            if (point != null) {
                double d = point.func_72436_e(start);
                if (d < bestDist) {
                    bestDist = d;
                    Direction face = b.entryFace(start, end);
                    best = new BlockRayTraceResult(point, face == null ? Direction.UP : face, pos, b.func_72318_a(start));
                }
            }
        }
        return best;
    }

    // ---- what would be seen or heard ----

    public void func_195594_a(IParticleData particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Minecraft's World does nothing here and only a client world draws the particle; this
        // stub records it as text on either side.
        this.particleLog.add(particleData.func_197555_a() + " " + x + " " + y + " " + z + " " + xSpeed + " " + ySpeed + " " + zSpeed);
    }

    public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent soundIn, SoundCategory category, float volume, float pitch) {
        this.soundLog.add(soundIn + " " + category + " " + x + " " + y + " " + z + " " + volume + " " + pitch);
    }

    public void func_175718_b(int type, BlockPos pos, int data) {
        this.eventLog.add("event " + type + " " + pos + " " + data);
    }

    public void func_92088_a(double x, double y, double z, double motionX, double motionY, double motionZ, CompoundNBT compound) {
        // Motion is ignored and only position and tag are recorded; Minecraft's World does nothing
        // here and a client world starts the firework particles.
        this.particleLog.add("fireworks " + x + " " + y + " " + z + " " + compound);
    }

    public void func_175702_c(int ticks) {
        this.field_73008_k = ticks;
    }

    // ---- ticking ----

    /**
     * One game tick: time advances, due scheduled block ticks run (func_196267_b), every entity still in the world
     * ticks, removed entities leave the list, and tickable tile entities tick.
     */
    public void func_72835_b(BooleanSupplier hasTimeLeft) {
        long time = this.field_72986_A.func_82573_f() + 1L;
        this.field_72986_A.func_82572_b(time);
        // Day time advances every tick here, unlike Minecraft, where it advances only while the
        // doDaylightCycle game rule is on.
        this.field_72986_A.func_76068_b(this.field_72986_A.func_76073_f() + 1L);
        if (this.field_73008_k > 0) {
            --this.field_73008_k;
        }
        // All due ticks run in the order they were scheduled, with no cap, whereas Minecraft
        // orders them by due time and priority and runs at most 65536 per tick.
        this.field_94579_S.func_205365_a(time, (pos, block) -> {
            BlockState state = this.func_180495_p(pos);
            if (state.func_177230_c() == block) {
                block.func_196267_b(state, this, pos, this.field_73012_v);
            }
        });
        for (Entity e : new ArrayList<>(this.field_72996_f)) {
            if (!e.field_70128_L) {
                e.func_70071_h_();
            }
        }
        this.field_72996_f.removeIf(e -> e.field_70128_L);
        for (TileEntity te : this.tileEntities()) {
            if (te instanceof ITickableTileEntity && !te.func_145837_r() && te.func_145830_o()) {
                ((ITickableTileEntity) te).func_73660_a();
            }
        }
    }
}
