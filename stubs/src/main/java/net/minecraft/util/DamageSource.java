// Stand-in for Minecraft's net.minecraft.util.DamageSource: a named kind of damage with its flags, the shared sources and the factories the mod calls.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.world.Explosion;

public class DamageSource {
    public static final DamageSource field_180137_b = new DamageSource("lightningBolt");
    public static final DamageSource field_76370_b = (new DamageSource("onFire")).func_76348_h().func_76361_j();
    public static final DamageSource field_76369_e = (new DamageSource("drown")).func_76348_h();
    public static final DamageSource field_76379_h = (new DamageSource("fall")).func_76348_h();
    public static final DamageSource field_76380_i = (new DamageSource("outOfWorld")).func_76348_h().func_76359_i();
    public static final DamageSource field_76376_m = (new DamageSource("magic")).func_76348_h().func_82726_p();
    public static final DamageSource field_82727_n = (new DamageSource("wither")).func_76348_h();

    public final String field_76373_n;
    private boolean isUnblockable;
    private boolean isDamageAllowedInCreativeMode;
    private boolean fireDamage;
    private boolean projectile;
    private boolean magicDamage;
    private boolean explosion;

    public DamageSource(String damageTypeIn) {
        this.field_76373_n = damageTypeIn;
    }

    public static DamageSource func_76358_a(LivingEntity mob) {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource func_76365_a(PlayerEntity player) {
        return new EntityDamageSource("player", player);
    }

    /** An arrow's damage: the arrow hits, indirectEntityIn (the shooter, or the arrow itself) is to blame. */
    public static DamageSource func_76353_a(AbstractArrowEntity arrow, @Nullable Entity indirectEntityIn) {
        return (new IndirectEntityDamageSource("arrow", arrow, indirectEntityIn)).func_76349_b();
    }

    /** Explosion damage, blamed on whoever set the explosion off when known. */
    public static DamageSource func_94539_a(@Nullable Explosion explosionIn) {
        LivingEntity placer = explosionIn == null ? null : explosionIn.func_94613_c();
        // Minecraft also marks both kinds of explosion source as scaled by difficulty; this stub
        // sets only the explosion flag.
        return placer != null
                ? (new EntityDamageSource("explosion.player", placer)).func_94540_d()
                : (new DamageSource("explosion")).func_94540_d();
    }

    public boolean func_76352_a() {
        return this.projectile;
    }

    public DamageSource func_76349_b() {
        this.projectile = true;
        return this;
    }

    public boolean func_94541_c() {
        return this.explosion;
    }

    public DamageSource func_94540_d() {
        this.explosion = true;
        return this;
    }

    protected DamageSource func_76348_h() {
        this.isUnblockable = true;
        return this;
    }

    protected DamageSource func_76359_i() {
        this.isDamageAllowedInCreativeMode = true;
        return this;
    }

    protected DamageSource func_76361_j() {
        this.fireDamage = true;
        return this;
    }

    public DamageSource func_82726_p() {
        this.magicDamage = true;
        return this;
    }

    /** The entity that dealt the blow directly (the arrow), or null. */
    @Nullable
    public Entity func_76364_f() {
        return this.func_76346_g();
    }

    /** The entity to blame (the shooter), or null. */
    @Nullable
    public Entity func_76346_g() {
        return null;
    }

    public String toString() {
        return "DamageSource{" + this.field_76373_n + "}";
    }
}
