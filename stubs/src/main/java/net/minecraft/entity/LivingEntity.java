// Stand-in for Minecraft's net.minecraft.entity.LivingEntity: health and attributes, effects, damage and death, held items and item use, movement by motion.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Keeps health, attributes, effects, equipment and item use, takes hits, dies and moves by its
 * motion each tick. Compared with Minecraft's class it leaves out armor, absorption, shields, loot
 * and experience drops, and most saved data, so fights and movement only roughly match the game.
 */
public class LivingEntity extends Entity {
    private final AbstractAttributeMap attributes = new AbstractAttributeMap();
    private final Map<Effect, EffectInstance> activePotionsMap = new LinkedHashMap<>();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private float health;
    public int field_70737_aN;
    public int field_70738_aO;
    public int field_70725_aQ;
    protected float field_110153_bc;
    protected boolean field_70729_aU;
    public float field_184618_aE;
    public float field_70721_aZ;
    public float field_184619_aG;
    public float field_70702_br;
    public float field_70701_bs;
    public float field_70759_as;
    public float field_70758_at;
    public float field_70761_aq;
    public float field_70760_ar;
    @Nullable
    protected PlayerEntity field_70717_bb;
    @Nullable
    private LivingEntity revengeTarget;
    private int revengeTimer;
    @Nullable
    private LivingEntity lastAttackedEntity;
    private int lastAttackedEntityTime;
    protected ItemStack field_184627_bm = ItemStack.field_190927_a;
    protected int field_184628_bn;
    @Nullable
    private Hand activeHand;
    private int arrowCount;
    private boolean sleeping;
    /** The looting level the last death asked LootingLevelEvent for (the stand-in drops no loot table). */
    public int lastLootingLevel;

    public LivingEntity(EntityType<? extends LivingEntity> type, World worldIn) {
        super(type, worldIn);
        this.func_110147_ax();
        this.func_70606_j(this.func_110138_aP());
        this.field_70759_as = this.field_70177_z;
    }

    // ---- data ----
    protected void func_70088_a() {
    }

    protected void func_110147_ax() {
        // Registers four attributes; Minecraft also registers armor toughness, and Forge adds more
        // such as swim speed.
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188791_g);
    }

    public AbstractAttributeMap func_110140_aT() {
        return this.attributes;
    }

    /** The attribute instance, or null when this entity does not have the attribute. */
    @Nullable
    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return this.func_110140_aT().func_111151_a(attribute);
    }

    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public Random func_70681_au() {
        return this.field_70146_Z;
    }

    // ---- health ----
    public float func_110143_aJ() {
        return this.health;
    }

    public void func_70606_j(float healthIn) {
        this.health = MathHelper.func_76131_a(healthIn, 0.0F, this.func_110138_aP());
    }

    public final float func_110138_aP() {
        return (float) this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    public void func_70691_i(float healAmount) {
        float f = this.func_110143_aJ();
        if (f > 0.0F) {
            this.func_70606_j(f + healAmount);
        }
    }

    public boolean func_70089_S() {
        return !this.field_70128_L && this.func_110143_aJ() > 0.0F;
    }

    public boolean func_70631_g_() {
        return false;
    }

    public boolean func_70067_L() {
        return !this.field_70128_L;
    }

    public boolean func_70104_M() {
        return this.func_70089_S();
    }

    // ---- damage ----
    /**
     * Takes amount of damage from source. Within the 10 ticks after a hit only the part above the last hit counts.
     * The attacker becomes the revenge target and pushes this entity back; at 0 health the entity dies.
     */
    public boolean func_70097_a(DamageSource source, float amount) {
        // Unlike Forge's Minecraft, no LivingAttackEvent is fired first and no shield can block
        // the hit; nor is a hurt status such as 2 broadcast.
        if (this.func_180431_b(source) || this.field_70170_p.field_72995_K || this.func_110143_aJ() <= 0.0F) {
            return false;
        }
        boolean fullHit = true;
        if ((float) this.field_70172_ad > 10.0F) {
            if (amount <= this.field_110153_bc) {
                return false;
            }
            this.func_70665_d(source, amount - this.field_110153_bc);
            this.field_110153_bc = amount;
            fullHit = false;
        } else {
            this.field_110153_bc = amount;
            this.field_70172_ad = 20;
            this.func_70665_d(source, amount);
            this.field_70738_aO = 10;
            this.field_70737_aN = this.field_70738_aO;
        }
        Entity attacker = source.func_76346_g();
        if (attacker != null) {
            if (attacker instanceof LivingEntity) {
                this.func_70604_c((LivingEntity) attacker);
            }
            if (attacker instanceof PlayerEntity) {
                this.field_70717_bb = (PlayerEntity) attacker;
            }
        }
        if (fullHit) {
            Entity pusher = source.func_76364_f();
            if (pusher != null && pusher != this) {
                double d1 = pusher.field_70165_t - this.field_70165_t;
                double d0 = pusher.field_70161_v - this.field_70161_v;
                while (d1 * d1 + d0 * d0 < 1.0E-4D) {
                    d1 = (Math.random() - Math.random()) * 0.01D;
                    d0 = (Math.random() - Math.random()) * 0.01D;
                }
                this.func_70653_a(pusher, 0.4F, d1, d0);
            }
        }
        if (this.func_110143_aJ() <= 0.0F) {
            SoundEvent death = this.func_184615_bR();
            if (death != null) {
                this.func_184185_a(death, 1.0F, 1.0F);
            }
            this.func_70645_a(source);
        } else if (fullHit) {
            SoundEvent hurt = this.func_184601_bQ(source);
            if (hurt != null) {
                this.func_184185_a(hurt, 1.0F, 1.0F);
            }
        }
        return true;
    }

    /** Below the world: 4 out-of-world damage a tick. */
    protected void func_70076_C() {
        this.func_70097_a(DamageSource.field_76380_i, 4.0F);
    }

    /** Takes the damage off the health. */
    protected void func_70665_d(DamageSource damageSrc, float damageAmount) {
        // The amount comes straight off health here. Minecraft first reduces it by armor,
        // resistance and absorption and fires Forge's hurt and damage events.
        if (!this.func_180431_b(damageSrc) && damageAmount > 0.0F) {
            this.func_70606_j(this.func_110143_aJ() - damageAmount);
        }
    }

    /** Pushes away from the point given by the ratios, weakened by the knockback resistance. */
    public void func_70653_a(Entity entityIn, float strength, double xRatio, double zRatio) {
        IAttributeInstance resistance = this.func_110148_a(SharedMonsterAttributes.field_111266_c);
        strength = (float) ((double) strength * (1.0D - (resistance == null ? 0.0D : resistance.func_111126_e())));
        if (strength > 0.0F) {
            this.field_70160_al = true;
            Vec3d m = this.func_213322_ci();
            double len = Math.sqrt(xRatio * xRatio + zRatio * zRatio);
            double nx = xRatio / len * (double) strength;
            double nz = zRatio / len * (double) strength;
            this.func_213293_j(m.field_72450_a / 2.0D - nx,
                    this.field_70122_E ? Math.min(0.4D, m.field_72448_b / 2.0D + (double) strength) : m.field_72448_b,
                    m.field_72449_c / 2.0D - nz);
        }
    }

    /** Death: asks LootingLevelEvent for the looting level, tells the killer, and starts the death count. */
    public void func_70645_a(DamageSource cause) {
        if (this.field_70729_aU) {
            return;
        }
        // Unlike Forge's Minecraft, no LivingDeathEvent is fired (which there can cancel death),
        // and no loot or experience is dropped.
        this.field_70729_aU = true;
        Entity killer = cause.func_76346_g();
        this.lastLootingLevel = ForgeHooks.getLootingLevel(this, killer, cause);
        if (killer instanceof LivingEntity) {
            ((LivingEntity) killer).func_130011_c(this);
        }
        this.field_70170_p.func_72960_a(this, (byte) 3);
    }

    protected void func_70609_aI() {
        ++this.field_70725_aQ;
        if (this.field_70725_aQ >= 20 && !this.field_70128_L) {
            this.func_70106_y();
        }
    }

    @Nullable
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return null;
    }

    @Nullable
    protected SoundEvent func_184615_bR() {
        return null;
    }

    public int func_85035_bI() {
        return this.arrowCount;
    }

    public void func_85034_r(int count) {
        this.arrowCount = count;
    }

    public boolean func_70608_bn() {
        return this.sleeping;
    }

    // ---- targets ----
    @Nullable
    public LivingEntity func_70643_av() {
        return this.revengeTarget;
    }

    public int func_142015_aE() {
        return this.revengeTimer;
    }

    public void func_70604_c(@Nullable LivingEntity livingBase) {
        this.revengeTarget = livingBase;
        this.revengeTimer = this.field_70173_aa;
    }

    @Nullable
    public LivingEntity func_110144_aD() {
        return this.lastAttackedEntity;
    }

    public void func_130011_c(Entity entityIn) {
        this.lastAttackedEntity = entityIn instanceof LivingEntity ? (LivingEntity) entityIn : null;
        this.lastAttackedEntityTime = this.field_70173_aa;
    }

    /** Whether this entity may attack entities of class cls. */
    public boolean func_70686_a(Class<? extends LivingEntity> cls) {
        return true;
    }

    // ---- effects ----
    public Collection<EffectInstance> func_70651_bq() {
        return this.activePotionsMap.values();
    }

    public boolean func_70644_a(Effect potionIn) {
        return this.activePotionsMap.containsKey(potionIn);
    }

    @Nullable
    public EffectInstance func_70660_b(Effect potionIn) {
        return this.activePotionsMap.get(potionIn);
    }

    /** Adds the effect, or merges it into the one already active. Instant effects act at once. */
    public boolean func_195064_c(EffectInstance effectInstanceIn) {
        if (!this.func_70687_e(effectInstanceIn)) {
            return false;
        }
        // An instant effect acts once and is never stored. Minecraft stores it in the active map
        // like any other and applies it on its tick.
        if (effectInstanceIn.func_188419_a().func_76403_b()) {
            effectInstanceIn.func_188419_a().func_180793_a(null, null, this, effectInstanceIn.func_76458_c(), 1.0D);
            return true;
        }
        EffectInstance current = this.activePotionsMap.get(effectInstanceIn.func_188419_a());
        if (current == null) {
            this.activePotionsMap.put(effectInstanceIn.func_188419_a(), effectInstanceIn);
            return true;
        }
        return current.func_199308_a(effectInstanceIn);
    }

    public boolean func_70687_e(EffectInstance potioneffectIn) {
        // Always true in this stub, whereas Minecraft refuses regeneration and poison for undead
        // entities.
        return true;
    }

    @Nullable
    public EffectInstance func_184596_c(@Nullable Effect potioneffectin) {
        return this.activePotionsMap.remove(potioneffectin);
    }

    public boolean func_195063_d(Effect effectIn) {
        return this.func_184596_c(effectIn) != null;
    }

    /** One tick of every active effect; those whose time ran out are removed. */
    protected void func_70679_bo() {
        Iterator<Effect> iterator = new ArrayList<>(this.activePotionsMap.keySet()).iterator();
        while (iterator.hasNext()) {
            Effect effect = iterator.next();
            EffectInstance instance = this.activePotionsMap.get(effect);
            if (instance != null && !instance.func_76455_a(this)) {
                if (!this.field_70170_p.field_72995_K) {
                    this.activePotionsMap.remove(effect);
                }
            }
        }
    }

    // ---- held items and item use ----
    public ItemStack func_184582_a(EquipmentSlotType slotIn) {
        ItemStack stack = this.equipment.get(slotIn);
        return stack == null ? ItemStack.field_190927_a : stack;
    }

    public void func_184201_a(EquipmentSlotType slotIn, ItemStack stack) {
        this.equipment.put(slotIn, stack);
    }

    public ItemStack func_184614_ca() {
        return this.func_184582_a(EquipmentSlotType.MAINHAND);
    }

    public ItemStack func_184592_cb() {
        return this.func_184582_a(EquipmentSlotType.OFFHAND);
    }

    public ItemStack func_184586_b(Hand hand) {
        if (hand == Hand.MAIN_HAND) {
            return this.func_184582_a(EquipmentSlotType.MAINHAND);
        } else if (hand == Hand.OFF_HAND) {
            return this.func_184582_a(EquipmentSlotType.OFFHAND);
        }
        throw new IllegalArgumentException("Invalid hand " + hand);
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        if (hand == Hand.MAIN_HAND) {
            this.func_184201_a(EquipmentSlotType.MAINHAND, stack);
        } else if (hand == Hand.OFF_HAND) {
            this.func_184201_a(EquipmentSlotType.OFFHAND, stack);
        } else {
            throw new IllegalArgumentException("Invalid hand " + hand);
        }
    }

    /** Tells watchers that the item in hand broke (status 47 main hand, 48 off hand). */
    public void func_213334_d(Hand hand) {
        this.field_70170_p.func_72960_a(this, (byte) (hand == Hand.MAIN_HAND ? 47 : 48));
    }

    /** Starts using the item in hand: it counts down from its use duration each tick. */
    public void func_184598_c(Hand hand) {
        ItemStack itemstack = this.func_184586_b(hand);
        if (!itemstack.func_190926_b() && !this.func_184587_cr()) {
            this.field_184627_bm = itemstack;
            this.field_184628_bn = itemstack.func_77988_m();
            this.activeHand = hand;
        }
    }

    public boolean func_184587_cr() {
        return this.activeHand != null && !this.field_184627_bm.func_190926_b();
    }

    public Hand func_184600_cs() {
        return this.activeHand == null ? Hand.MAIN_HAND : this.activeHand;
    }

    public ItemStack func_184607_cu() {
        return this.field_184627_bm;
    }

    public int func_184605_cv() {
        return this.field_184628_bn;
    }

    public void func_184602_cy() {
        this.activeHand = null;
        this.field_184627_bm = ItemStack.field_190927_a;
        this.field_184628_bn = 0;
    }

    protected void updateActiveHand() {
        if (this.func_184587_cr()) {
            if (this.func_184586_b(this.func_184600_cs()) != this.field_184627_bm) {
                this.func_184602_cy();
            } else if (this.field_184628_bn > 0) {
                --this.field_184628_bn;
                if (this.field_184628_bn == 0 && !this.field_70170_p.field_72995_K) {
                    this.func_184602_cy();
                }
            }
        }
    }

    /**
     * Tries to move to (x, y, z), dropping down onto the first solid block below. Succeeds when the entity's box
     * there is free of blocks; otherwise the entity stays where it was.
     */
    public boolean func_213373_a(double x, double y, double z, boolean particleEffects) {
        // particleEffects is ignored here. Minecraft broadcasts status 46 for the teleport
        // particles when it is true, and also refuses a spot whose box holds any liquid.
        double oldX = this.field_70165_t;
        double oldY = this.field_70163_u;
        double oldZ = this.field_70161_v;
        double ty = y;
        BlockPos pos = new BlockPos(x, y, z);
        boolean found = false;
        while (!found && pos.func_177956_o() > 0) {
            BlockPos below = pos.func_177977_b();
            if (!this.field_70170_p.func_180495_p(below).func_196952_d(this.field_70170_p, below).func_197766_b()) {
                found = true;
            } else {
                --ty;
                pos = below;
            }
        }
        if (!found) {
            return false;
        }
        this.func_70634_a(x, ty, z);
        if (this.collides(this.func_174813_aQ())) {
            this.func_70634_a(oldX, oldY, oldZ);
            return false;
        }
        this.field_70143_R = 0.0F;
        return true;
    }

    // ---- looking ----
    public float func_70047_e() {
        return this.func_213302_cg() * 0.85F;
    }

    // ---- tick ----
    /** Fires LivingUpdateEvent through ForgeHooks (a cancelled event skips the tick), then the base tick, then movement and AI. */
    public void func_70071_h_() {
        if (ForgeHooks.onLivingUpdate(this)) {
            return;
        }
        super.func_70071_h_();
        this.updateActiveHand();
        this.func_70636_d();
        this.field_70760_ar = this.field_70761_aq;
        this.field_70761_aq = this.field_70177_z;
        double dx = this.field_70165_t - this.field_70169_q;
        double dz = this.field_70161_v - this.field_70166_s;
        float moved = Math.min(MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F, 1.0F);
        this.field_184618_aE = this.field_70721_aZ;
        this.field_70721_aZ += (moved - this.field_70721_aZ) * 0.4F;
        this.field_184619_aG += this.field_70721_aZ;
    }

    public void func_70030_z() {
        this.field_70758_at = this.field_70759_as;
        super.func_70030_z();
        if (this.field_70737_aN > 0) {
            --this.field_70737_aN;
        }
        if (this.field_70172_ad > 0) {
            --this.field_70172_ad;
        }
        if (this.func_110143_aJ() <= 0.0F) {
            this.func_70609_aI();
        }
        this.func_70679_bo();
    }

    /** Per-tick living work: AI on the server, then travel by the current motion. */
    public void func_70636_d() {
        Vec3d m = this.func_213322_ci();
        this.func_213293_j(Math.abs(m.field_72450_a) < 0.003D ? 0.0D : m.field_72450_a,
                Math.abs(m.field_72448_b) < 0.003D ? 0.0D : m.field_72448_b,
                Math.abs(m.field_72449_c) < 0.003D ? 0.0D : m.field_72449_c);
        if (this.func_110143_aJ() <= 0.0F) {
            this.field_70701_bs = 0.0F;
            this.field_70702_br = 0.0F;
        } else if (!this.field_70170_p.field_72995_K) {
            this.func_70626_be();
        }
        this.func_213352_e(new Vec3d((double) this.field_70702_br, 0.0D, (double) this.field_70701_bs));
        this.func_85033_bc();
    }

    /** Lets each pushable entity touching this one push and be pushed. */
    protected void func_85033_bc() {
        for (Entity entity : this.field_70170_p.func_175674_a(this, this.func_174813_aQ(), Entity::func_70104_M)) {
            this.func_82167_n(entity);
        }
    }

    protected void func_82167_n(Entity entityIn) {
        entityIn.func_70108_f(this);
    }

    protected void func_70626_be() {
    }

    /**
     * Walks by the forward/strafe input along the yaw, falls (or rises under levitation), moves with block
     * collision and slows by friction.
     */
    public void func_213352_e(Vec3d input) {
        // Ground acceleration is a fixed 0.1 here; Minecraft derives it from the movement speed
        // attribute and the slipperiness of the block underfoot.
        float accel = this.field_70122_E ? 0.1F : 0.02F;
        double strafe = input.field_72450_a;
        double forward = input.field_72449_c;
        double len = strafe * strafe + forward * forward;
        if (len >= 1.0E-7D) {
            if (len > 1.0D) {
                len = Math.sqrt(len);
                strafe /= len;
                forward /= len;
            }
            strafe *= accel;
            forward *= accel;
            float sin = MathHelper.func_76126_a(this.field_70177_z * ((float) Math.PI / 180F));
            float cos = MathHelper.func_76134_b(this.field_70177_z * ((float) Math.PI / 180F));
            this.func_70024_g(strafe * cos - forward * sin, 0.0D, forward * cos + strafe * sin);
        }
        Vec3d m = this.func_213322_ci();
        double my = m.field_72448_b;
        EffectInstance levitation = this.func_70660_b(Effects.field_188424_y);
        if (levitation != null) {
            my += (0.05D * (double) (levitation.func_76458_c() + 1) - my) * 0.2D;
        } else if (!this.func_189652_ae()) {
            my -= 0.08D;
        }
        this.func_213293_j(m.field_72450_a, my, m.field_72449_c);
        this.func_213315_a(MoverType.SELF, this.func_213322_ci());
        // Ground friction always uses 0.6 here, whereas Minecraft reads the slipperiness of the
        // block below, so ice slides no differently.
        float friction = this.field_70122_E ? 0.6F * 0.91F : 0.91F;
        Vec3d after = this.func_213322_ci();
        this.func_213293_j(after.field_72450_a * (double) friction, after.field_72448_b * 0.98D, after.field_72449_c * (double) friction);
    }

    // ---- NBT ----
    public void func_213281_b(CompoundNBT compound) {
        compound.func_74776_a("Health", this.func_110143_aJ());
        compound.func_74777_a("HurtTime", (short) this.field_70737_aN);
        compound.func_74777_a("DeathTime", (short) this.field_70725_aQ);
        if (!this.activePotionsMap.isEmpty()) {
            net.minecraft.nbt.ListNBT list = new net.minecraft.nbt.ListNBT();
            for (EffectInstance effect : this.activePotionsMap.values()) {
                list.add(effect.func_82719_a(new CompoundNBT()));
            }
            compound.func_74782_a("ActiveEffects", list);
        }
    }

    /**
     * The ActiveEffects list that func_213281_b writes is not read back, unlike Minecraft, which
     * restores the effects on load.
     */
    public void func_70037_a(CompoundNBT compound) {
        if (compound.func_150297_b("Health", 99)) {
            this.func_70606_j(compound.func_74760_g("Health"));
        }
        this.field_70737_aN = compound.func_74765_d("HurtTime");
        this.field_70725_aQ = compound.func_74765_d("DeathTime");
    }
}
