// Stand-in for Minecraft's net.minecraft.util.EntityDamageSource: damage dealt by one entity.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
    @Nullable
    protected final Entity field_76386_o;

    public EntityDamageSource(String damageTypeIn, @Nullable Entity damageSourceEntityIn) {
        super(damageTypeIn);
        this.field_76386_o = damageSourceEntityIn;
    }

    @Nullable
    public Entity func_76346_g() {
        return this.field_76386_o;
    }

    public String toString() {
        return "EntityDamageSource{" + this.field_76373_n + ", " + this.field_76386_o + "}";
    }
}
