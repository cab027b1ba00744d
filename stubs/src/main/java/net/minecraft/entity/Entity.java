// Stand-in for Minecraft's net.minecraft.entity.Entity: plain state (world, position, motion, rotation, box, tags, fire, riding) and the members the mod calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.DoubleNBT;
import net.minecraft.nbt.FloatNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class Entity {
    private static final AtomicInteger NEXT_ENTITY_ID = new AtomicInteger();
    private static double renderDistanceWeight = 1.0D;

    private final EntityType<?> type;
    private int entityId;
    protected UUID field_96093_i;
    public World field_70170_p;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    private Vec3d motion = new Vec3d(0.0D, 0.0D, 0.0D);
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    private AxisAlignedBB boundingBox;
    protected EntitySize size;
    public boolean field_70122_E;
    public boolean field_70123_F;
    public boolean field_70124_G;
    public boolean field_70133_I;
    public boolean field_70160_al;
    public boolean field_70128_L;
    public float field_70143_R;
    public int field_70173_aa;
    public boolean field_70158_ak;
    public boolean field_70145_X;
    protected Random field_70146_Z = new Random();
    protected final EntityDataManager field_70180_af;
    protected boolean field_70171_ac;
    public int field_70172_ad;
    private int fire;
    private int air = 300;
    private boolean noGravity;
    private boolean silent;
    private boolean invulnerable;
    private boolean sneaking;
    private boolean glowing;
    @Nullable
    private ITextComponent customName;
    private final Set<String> tags = new HashSet<>();
    private CompoundNBT persistentData;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable
    private Entity ridingEntity;

    public Entity(EntityType<?> entityTypeIn, World worldIn) {
        this.type = entityTypeIn;
        this.field_70170_p = worldIn;
        this.entityId = NEXT_ENTITY_ID.incrementAndGet();
        this.field_96093_i = new UUID(this.field_70146_Z.nextLong(), this.field_70146_Z.nextLong());
        this.size = entityTypeIn != null ? entityTypeIn.func_220334_j() : EntitySize.func_220314_b(0.6F, 1.8F);
        this.boundingBox = this.size.func_220328_a(0.0D, 0.0D, 0.0D);
        this.field_70180_af = new EntityDataManager(this);
        this.func_70088_a();
    }

    /** Registers the synced values of this entity. */
    protected abstract void func_70088_a();

    /** Reads the entity's own data. */
    protected abstract void func_70037_a(CompoundNBT compound);

    /** Writes the entity's own data. */
    protected abstract void func_213281_b(CompoundNBT compound);

    /** The packet that spawns this entity on a client. */
    public abstract IPacket<?> func_213297_N();

    public EntityType<?> func_200600_R() {
        return this.type;
    }

    public int func_145782_y() {
        return this.entityId;
    }

    public void func_145769_d(int id) {
        this.entityId = id;
    }

    public UUID func_110124_au() {
        return this.field_96093_i;
    }

    public void func_184221_a(UUID uuid) {
        this.field_96093_i = uuid;
    }

    public World func_130014_f_() {
        return this.field_70170_p;
    }

    // ---- name ----
    public void func_200203_b(@Nullable ITextComponent name) {
        this.customName = name;
    }

    /** Forge: extra data kept with the entity, saved under "ForgeData". */
    public CompoundNBT getPersistentData() {
        if (this.persistentData == null) {
            this.persistentData = new CompoundNBT();
        }
        return this.persistentData;
    }

    // ---- life ----
    /** Marks the entity removed; the world drops removed entities. */
    public void func_70106_y() {
        this.field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !this.field_70128_L;
    }

    // ---- position, rotation and box ----
    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        this.boundingBox = this.size.func_220328_a(x, y, z);
    }

    /** Sets position and rotation, and makes them the previous values too. */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = this.field_70142_S = x;
        this.field_70167_r = this.field_70137_T = y;
        this.field_70166_s = this.field_70136_U = z;
        this.field_70126_B = this.field_70177_z = yaw;
        this.field_70127_C = this.field_70125_A = pitch;
        this.func_70107_b(x, y, z);
    }

    /** Moves the entity at once to the given place. */
    public void func_70634_a(double x, double y, double z) {
        this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
    }

    public AxisAlignedBB func_174813_aQ() {
        return this.boundingBox;
    }

    public void func_174826_a(AxisAlignedBB bb) {
        this.boundingBox = bb;
    }

    public float func_213311_cf() {
        return this.size.field_220315_a;
    }

    public float func_213302_cg() {
        return this.size.field_220316_b;
    }

    public float func_70047_e() {
        return this.size.field_220316_b * 0.85F;
    }

    public Vec3d func_213303_ch() {
        return new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    public BlockPos func_180425_c() {
        return new BlockPos(this);
    }

    public Direction func_174811_aO() {
        return Direction.func_176733_a((double) this.field_70177_z);
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = this.field_70165_t - x;
        double dy = this.field_70163_u - y;
        double dz = this.field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_70068_e(Entity entityIn) {
        return this.func_70092_e(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v);
    }

    // ---- motion ----
    public Vec3d func_213322_ci() {
        return this.motion;
    }

    public void func_213317_d(Vec3d motionIn) {
        this.motion = motionIn;
    }

    public void func_213293_j(double x, double y, double z) {
        this.motion = new Vec3d(x, y, z);
    }

    public void func_70024_g(double x, double y, double z) {
        this.motion = new Vec3d(this.motion.field_72450_a + x, this.motion.field_72448_b + y, this.motion.field_72449_c + z);
        this.field_70160_al = true;
    }

    protected static double func_213296_b(Vec3d vec) {
        return vec.field_72450_a * vec.field_72450_a + vec.field_72449_c * vec.field_72449_c;
    }

    public boolean func_189652_ae() {
        return this.noGravity;
    }

    public void func_189654_d(boolean noGravityIn) {
        this.noGravity = noGravityIn;
    }

    /**
     * Moves by the given offset, axis by axis (y, then x, then z); each axis is cut short at the first solid block
     * box in the way. Sets onGround, the collision flags and the fall distance, and zeroes blocked motion.
     */
    public void func_213315_a(MoverType typeIn, Vec3d pos) {
        if (this.field_70145_X) {
            this.func_174826_a(this.func_174813_aQ().func_72317_d(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c));
            this.resetPositionToBB();
            return;
        }
        // Unlike Minecraft, there is no stepping up onto ledges, no slowdown from webs or similar
        // blocks, and no collision with collidable entities; only block collision boxes stop the
        // move.
        double dx = pos.field_72450_a;
        double dy = pos.field_72448_b;
        double dz = pos.field_72449_c;
        AxisAlignedBB box = this.func_174813_aQ();
        List<AxisAlignedBB> blocks = this.blockBoxes(box.func_72321_a(dx, dy, dz));
        double y = dy;
        for (AxisAlignedBB b : blocks) {
            if (b.field_72336_d > box.field_72340_a && b.field_72340_a < box.field_72336_d && b.field_72334_f > box.field_72339_c && b.field_72339_c < box.field_72334_f) {
                if (y > 0.0D && b.field_72338_b >= box.field_72337_e) {
                    y = Math.min(y, b.field_72338_b - box.field_72337_e);
                } else if (y < 0.0D && b.field_72337_e <= box.field_72338_b) {
                    y = Math.max(y, b.field_72337_e - box.field_72338_b);
                }
            }
        }
        box = box.func_72317_d(0.0D, y, 0.0D);
        double x = dx;
        for (AxisAlignedBB b : blocks) {
            if (b.field_72337_e > box.field_72338_b && b.field_72338_b < box.field_72337_e && b.field_72334_f > box.field_72339_c && b.field_72339_c < box.field_72334_f) {
                if (x > 0.0D && b.field_72340_a >= box.field_72336_d) {
                    x = Math.min(x, b.field_72340_a - box.field_72336_d);
                } else if (x < 0.0D && b.field_72336_d <= box.field_72340_a) {
                    x = Math.max(x, b.field_72336_d - box.field_72340_a);
                }
            }
        }
        box = box.func_72317_d(x, 0.0D, 0.0D);
        double z = dz;
        for (AxisAlignedBB b : blocks) {
            if (b.field_72337_e > box.field_72338_b && b.field_72338_b < box.field_72337_e && b.field_72336_d > box.field_72340_a && b.field_72340_a < box.field_72336_d) {
                if (z > 0.0D && b.field_72339_c >= box.field_72334_f) {
                    z = Math.min(z, b.field_72339_c - box.field_72334_f);
                } else if (z < 0.0D && b.field_72334_f <= box.field_72339_c) {
                    z = Math.max(z, b.field_72334_f - box.field_72339_c);
                }
            }
        }
        box = box.func_72317_d(0.0D, 0.0D, z);
        this.func_174826_a(box);
        this.resetPositionToBB();
        boolean hitX = x != dx;
        boolean hitY = y != dy;
        boolean hitZ = z != dz;
        this.field_70123_F = hitX || hitZ;
        this.field_70124_G = hitY;
        this.field_70122_E = hitY && dy < 0.0D;
        Vec3d m = this.func_213322_ci();
        this.func_213293_j(hitX ? 0.0D : m.field_72450_a, hitY ? 0.0D : m.field_72448_b, hitZ ? 0.0D : m.field_72449_c);
        // Landing just zeroes the fall distance here; Minecraft first hands it to the block landed
        // on, which is how fall damage reaches the entity, so this stub deals no fall damage.
        if (this.field_70122_E) {
            this.field_70143_R = 0.0F;
        } else if (y < 0.0D) {
            this.field_70143_R = (float) ((double) this.field_70143_R - y);
        }
    }

    /** The collision boxes of the blocks overlapping area, in world coordinates. */
    private List<AxisAlignedBB> blockBoxes(AxisAlignedBB area) {
        List<AxisAlignedBB> boxes = new ArrayList<>();
        if (this.field_70170_p == null) {
            return boxes;
        }
        int x0 = MathHelper.func_76128_c(area.field_72340_a);
        int x1 = MathHelper.func_76128_c(area.field_72336_d);
        int y0 = MathHelper.func_76128_c(area.field_72338_b);
        int y1 = MathHelper.func_76128_c(area.field_72337_e);
        int z0 = MathHelper.func_76128_c(area.field_72339_c);
        int z1 = MathHelper.func_76128_c(area.field_72334_f);
        for (int x = x0; x <= x1; ++x) {
            for (int y = y0; y <= y1; ++y) {
                for (int z = z0; z <= z1; ++z) {
                    BlockPos pos = new BlockPos(x, y, z);
                    VoxelShape shape = this.field_70170_p.func_180495_p(pos).func_196952_d(this.field_70170_p, pos);
                    if (!shape.func_197766_b()) {
                        for (AxisAlignedBB part : shape.func_197756_d()) {
                            boxes.add(part.func_186670_a(pos));
                        }
                    }
                }
            }
        }
        return boxes;
    }

    private void resetPositionToBB() {
        AxisAlignedBB box = this.func_174813_aQ();
        this.field_70165_t = (box.field_72340_a + box.field_72336_d) / 2.0D;
        this.field_70163_u = box.field_72338_b;
        this.field_70161_v = (box.field_72339_c + box.field_72334_f) / 2.0D;
    }

    /** True when a block collision box in the world overlaps box. */
    boolean collides(AxisAlignedBB box) {
        for (AxisAlignedBB part : this.blockBoxes(box)) {
            if (part.func_72326_a(box)) {
                return true;
            }
        }
        return false;
    }

    /** Lets the blocks the entity stands in react to it; no stand-in block reacts to an entity inside it. */
    protected void func_145775_I() {
    }

    // ---- tick ----
    public void func_70071_h_() {
        this.func_70030_z();
    }

    /** Work done every tick by every entity: previous values, age, fire, water and the void. */
    public void func_70030_z() {
        this.field_70169_q = this.field_70142_S = this.field_70165_t;
        this.field_70167_r = this.field_70137_T = this.field_70163_u;
        this.field_70166_s = this.field_70136_U = this.field_70161_v;
        this.field_70127_C = this.field_70125_A;
        this.field_70126_B = this.field_70177_z;
        if (this.ridingEntity != null && this.ridingEntity.field_70128_L) {
            this.func_184210_p();
        }
        // Only the block at the entity's feet counts here, unlike Minecraft, which measures the
        // water level against the whole bounding box; lava, rain and portals are not handled.
        this.field_70171_ac = this.isInWaterBlock();
        if (this.field_70171_ac) {
            this.field_70143_R = 0.0F;
            this.func_70066_B();
        }
        // Unlike Minecraft, a fire-immune entity burns and takes fire damage here too.
        if (this.field_70170_p != null && !this.field_70170_p.field_72995_K && this.fire > 0) {
            if (this.fire % 20 == 0) {
                this.func_70097_a(DamageSource.field_76370_b, 1.0F);
            }
            --this.fire;
        }
        if (this.field_70163_u < -64.0D) {
            this.func_70076_C();
        }
        ++this.field_70173_aa;
    }

    /** Below the world: a plain entity is removed. */
    protected void func_70076_C() {
        this.func_70106_y();
    }

    private boolean isInWaterBlock() {
        if (this.field_70170_p == null) {
            return false;
        }
        BlockState state = this.field_70170_p.func_180495_p(new BlockPos(this));
        return state.func_185904_a() == Material.field_151586_h;
    }

    public boolean func_70090_H() {
        return this.field_70171_ac;
    }

    public boolean func_70026_G() {
        // Rain and bubble columns do not count as wet here, unlike Minecraft.
        return this.field_70171_ac;
    }

    // ---- fire ----
    public void func_70015_d(int seconds) {
        // Minecraft shortens the burn of a living entity by its fire protection; this stub sets
        // the full seconds * 20 ticks for every entity.
        int ticks = seconds * 20;
        if (this.fire < ticks) {
            this.fire = ticks;
        }
    }

    public void func_223308_g(int ticks) {
        this.fire = ticks;
    }

    public int func_223314_ad() {
        return this.fire;
    }

    public void func_70066_B() {
        this.fire = 0;
    }

    public boolean func_70027_ad() {
        return this.fire > 0;
    }

    // ---- flags ----
    public boolean func_70093_af() {
        return this.sneaking;
    }

    public void func_70095_a(boolean sneakingIn) {
        this.sneaking = sneakingIn;
    }

    public boolean func_180431_b(DamageSource source) {
        // Unlike Minecraft, a creative player's damage does not get past invulnerability here;
        // only void damage does.
        return this.invulnerable && source != DamageSource.field_76380_i;
    }

    public boolean func_70067_L() {
        return false;
    }

    public boolean func_70104_M() {
        return false;
    }

    // ---- damage ----
    /** Plain entities take no damage; they report whether the hit counted. */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.func_180431_b(source)) {
            return false;
        }
        this.field_70133_I = true;
        return false;
    }

    public boolean func_70112_a(double distance) {
        // Minecraft uses the bounding box's average edge length and scales by the render distance
        // weight; this stub takes the larger of width and height and ignores that weight.
        double d0 = (double) Math.max(this.func_213311_cf(), this.func_213302_cg()) * 64.0D;
        return distance < d0 * d0;
    }

    public void func_70103_a(byte id) {
    }

    /** A lightning bolt hit: 8 seconds of fire and 5 lightning damage. */
    public void func_70077_a(net.minecraft.entity.effect.LightningBoltEntity lightningBolt) {
        this.func_70015_d(8);
        this.func_70097_a(DamageSource.field_180137_b, 5.0F);
    }

    /** Whether this entity is a spectator; only players can be. */
    public boolean func_175149_v() {
        return false;
    }

    public static double func_184183_bd() {
        return renderDistanceWeight;
    }

    /** Pushes this entity and entityIn apart when they touch. */
    public void func_70108_f(Entity entityIn) {
        // Unlike Minecraft, only a direct riding link stops the push here, not a shared vehicle,
        // and an entity that is being ridden is still pushed.
        if (entityIn.ridingEntity == this || this.ridingEntity == entityIn || entityIn.field_70145_X || this.field_70145_X) {
            return;
        }
        double dx = entityIn.field_70165_t - this.field_70165_t;
        double dz = entityIn.field_70161_v - this.field_70161_v;
        double max = Math.max(Math.abs(dx), Math.abs(dz));
        if (max >= 0.01D) {
            max = Math.sqrt(max);
            dx = dx / max;
            dz = dz / max;
            double inv = Math.min(1.0D, 1.0D / max);
            dx = dx * inv * 0.05D;
            dz = dz * inv * 0.05D;
            this.func_70024_g(-dx, 0.0D, -dz);
            entityIn.func_70024_g(dx, 0.0D, dz);
        }
    }

    public void func_70100_b_(net.minecraft.entity.player.PlayerEntity entityIn) {
    }

    /** Gives the attacker's enchantment effects a chance to act on the target. */
    protected void func_174815_a(LivingEntity entityLivingBaseIn, Entity entityIn) {
    }

    // ---- sound ----
    public SoundCategory func_184176_by() {
        return SoundCategory.NEUTRAL;
    }

    public void func_184185_a(SoundEvent soundIn, float volume, float pitch) {
        if (!this.silent && this.field_70170_p != null) {
            this.field_70170_p.func_184148_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, soundIn, this.func_184176_by(), volume, pitch);
        }
    }

    // ---- drops ----
    /** Drops stack at the entity's feet plus offsetY; nothing for an empty stack or on a client. */
    @Nullable
    public ItemEntity func_70099_a(ItemStack stack, float offsetY) {
        if (stack.func_190926_b() || this.field_70170_p.field_72995_K) {
            return null;
        }
        ItemEntity itementity = new ItemEntity(this.field_70170_p, this.field_70165_t, this.field_70163_u + (double) offsetY, this.field_70161_v, stack);
        itementity.func_174869_p();
        this.field_70170_p.func_217376_c(itementity);
        return itementity;
    }

    // ---- riding ----
    public void func_184210_p() {
        if (this.ridingEntity != null) {
            Entity entity = this.ridingEntity;
            this.ridingEntity = null;
            entity.passengers.remove(this);
        }
    }

    // ---- NBT ----
    /** Writes everything but the type id. */
    public CompoundNBT func_189511_e(CompoundNBT compound) {
        // Unlike Minecraft, the custom name, its visibility, the passengers and the portal
        // cooldown are not written here, and func_70020_e does not read them back.
        compound.func_74782_a("Pos", this.func_70087_a(new double[] { this.field_70165_t, this.field_70163_u, this.field_70161_v }));
        Vec3d m = this.func_213322_ci();
        compound.func_74782_a("Motion", this.func_70087_a(new double[] { m.field_72450_a, m.field_72448_b, m.field_72449_c }));
        compound.func_74782_a("Rotation", this.func_70049_a(new float[] { this.field_70177_z, this.field_70125_A }));
        compound.func_74776_a("FallDistance", this.field_70143_R);
        compound.func_74777_a("Fire", (short) this.fire);
        compound.func_74777_a("Air", (short) this.air);
        compound.func_74757_a("OnGround", this.field_70122_E);
        compound.func_74757_a("Invulnerable", this.invulnerable);
        compound.func_186854_a("UUID", this.field_96093_i);
        if (this.silent) {
            compound.func_74757_a("Silent", true);
        }
        if (this.noGravity) {
            compound.func_74757_a("NoGravity", true);
        }
        if (this.glowing) {
            compound.func_74757_a("Glowing", true);
        }
        if (!this.tags.isEmpty()) {
            ListNBT list = new ListNBT();
            for (String tag : this.tags) {
                list.add(new StringNBT(tag));
            }
            compound.func_74782_a("Tags", list);
        }
        if (this.persistentData != null) {
            compound.func_74782_a("ForgeData", this.persistentData);
        }
        this.func_213281_b(compound);
        return compound;
    }

    /** Reads what func_189511_e wrote. */
    public void func_70020_e(CompoundNBT compound) {
        ListNBT pos = compound.func_150295_c("Pos", 6);
        ListNBT motionList = compound.func_150295_c("Motion", 6);
        ListNBT rotation = compound.func_150295_c("Rotation", 5);
        if (pos.size() == 3) {
            this.field_70165_t = this.field_70169_q = this.field_70142_S = pos.func_150309_d(0);
            this.field_70163_u = this.field_70167_r = this.field_70137_T = pos.func_150309_d(1);
            this.field_70161_v = this.field_70166_s = this.field_70136_U = pos.func_150309_d(2);
        }
        // Minecraft sets any motion component larger than 10 to 0 and rejects non-finite positions
        // and rotations; this stub takes every value as stored.
        if (motionList.size() == 3) {
            this.func_213293_j(motionList.func_150309_d(0), motionList.func_150309_d(1), motionList.func_150309_d(2));
        }
        if (rotation.size() == 2) {
            this.field_70177_z = this.field_70126_B = rotation.func_150308_e(0);
            this.field_70125_A = this.field_70127_C = rotation.func_150308_e(1);
        }
        this.field_70143_R = compound.func_74760_g("FallDistance");
        this.fire = compound.func_74765_d("Fire");
        if (compound.func_74764_b("Air")) {
            this.air = compound.func_74765_d("Air");
        }
        this.field_70122_E = compound.func_74767_n("OnGround");
        this.invulnerable = compound.func_74767_n("Invulnerable");
        if (compound.func_186855_b("UUID")) {
            this.field_96093_i = compound.func_186857_a("UUID");
        }
        this.silent = compound.func_74767_n("Silent");
        this.noGravity = compound.func_74767_n("NoGravity");
        this.glowing = compound.func_74767_n("Glowing");
        this.tags.clear();
        if (compound.func_150297_b("Tags", 9)) {
            ListNBT list = compound.func_150295_c("Tags", 8);
            for (int i = 0; i < Math.min(list.size(), 1024); ++i) {
                this.tags.add(list.func_150307_f(i));
            }
        }
        if (compound.func_150297_b("ForgeData", 10)) {
            this.persistentData = compound.func_74775_l("ForgeData");
        }
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.func_70037_a(compound);
    }

    protected ListNBT func_70087_a(double... numbers) {
        ListNBT list = new ListNBT();
        for (double d : numbers) {
            list.add(new DoubleNBT(d));
        }
        return list;
    }

    protected ListNBT func_70049_a(float... numbers) {
        ListNBT list = new ListNBT();
        for (float f : numbers) {
            list.add(new FloatNBT(f));
        }
        return list;
    }

    public String toString() {
        return String.format(java.util.Locale.ROOT, "%s['%s'/%d, x=%.2f, y=%.2f, z=%.2f]", this.getClass().getSimpleName(),
                this.type, this.entityId, this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }
}
