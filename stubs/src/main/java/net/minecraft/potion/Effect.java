// Stand-in for Minecraft's net.minecraft.potion.Effect: a status effect kind with its type, colour and icon index, and what it does each tick.
package net.minecraft.potion;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
    private final EffectType type;
    private final int liquidColor;
    private int statusIconIndex = -1;
    private boolean beneficial;

    protected Effect(EffectType typeIn, int liquidColorIn) {
        this.type = typeIn;
        this.liquidColor = liquidColorIn;
        this.beneficial = typeIn == EffectType.BENEFICIAL;
    }

    /** The older form the mod's effects use: isBadEffect chooses HARMFUL or BENEFICIAL. */
    protected Effect(boolean isBadEffectIn, int liquidColorIn) {
        this(isBadEffectIn ? EffectType.HARMFUL : EffectType.BENEFICIAL, liquidColorIn);
    }

    /** Sets the icon cell (column x, row y) in the effect texture, 8 cells a row. */
    public Effect func_76399_b(int x, int y) {
        this.statusIconIndex = x + y * 8;
        return this;
    }

    public int func_76392_e() {
        return this.statusIconIndex;
    }

    public boolean func_76403_b() {
        return false;
    }

    /** Ticks on which func_76394_a acts: regeneration, poison and wither pulse, the others never. */
    public boolean func_76397_a(int duration, int amplifier) {
        if (this == Effects.field_76428_l) {
            int k = 50 >> amplifier;
            return k <= 0 || duration % k == 0;
        } else if (this == Effects.field_76436_u) {
            int j = 25 >> amplifier;
            return j <= 0 || duration % j == 0;
        } else if (this == Effects.field_82731_v) {
            int i = 40 >> amplifier;
            return i <= 0 || duration % i == 0;
        }
        return false;
    }

    public void func_76394_a(LivingEntity entityLivingBaseIn, int amplifier) {
        if (this == Effects.field_76428_l) {
            if (entityLivingBaseIn.func_110143_aJ() < entityLivingBaseIn.func_110138_aP()) {
                entityLivingBaseIn.func_70691_i(1.0F);
            }
        } else if (this == Effects.field_76436_u) {
            if (entityLivingBaseIn.func_110143_aJ() > 1.0F) {
                entityLivingBaseIn.func_70097_a(DamageSource.field_76376_m, 1.0F);
            }
        } else if (this == Effects.field_82731_v) {
            entityLivingBaseIn.func_70097_a(DamageSource.field_82727_n, 1.0F);
        }
    }

    /** An instant effect at once; health scales instant health and damage (0.5 in a lingering cloud). */
    public void func_180793_a(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity entityLivingBaseIn, int amplifier, double health) {
        if (this == Effects.field_76432_h) {
            entityLivingBaseIn.func_70691_i((float) (int) (health * (double) (4 << amplifier) + 0.5D));
        } else if (this == Effects.field_76433_i) {
            entityLivingBaseIn.func_70097_a(DamageSource.field_76376_m, (float) (int) (health * (double) (6 << amplifier) + 0.5D));
        } else {
            this.func_76394_a(entityLivingBaseIn, amplifier);
        }
    }

    public String toString() {
        return "Effect{" + (this.getRegistryName() != null ? this.getRegistryName() : this.type) + "}";
    }
}
