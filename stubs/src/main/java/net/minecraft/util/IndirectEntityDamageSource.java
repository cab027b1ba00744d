// Stand-in for Minecraft's net.minecraft.util.IndirectEntityDamageSource: damage dealt through a projectile, blamed on another entity.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource {
    @Nullable
    private final Entity indirectEntity;

    public IndirectEntityDamageSource(String damageTypeIn, Entity source, @Nullable Entity indirectEntityIn) {
        super(damageTypeIn, source);
        this.indirectEntity = indirectEntityIn;
    }

    @Nullable
    public Entity func_76364_f() {
        return this.field_76386_o;
    }

    @Nullable
    public Entity func_76346_g() {
        return this.indirectEntity;
    }

    public String toString() {
        return "IndirectEntityDamageSource{" + this.field_76373_n + ", " + this.field_76386_o + " by " + this.indirectEntity + "}";
    }
}
