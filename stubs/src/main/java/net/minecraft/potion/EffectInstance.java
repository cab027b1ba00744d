// Stand-in for Minecraft's net.minecraft.potion.EffectInstance: one effect on one entity, with duration and amplifier, counted down each tick.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;

public class EffectInstance implements Comparable<EffectInstance> {
    private final Effect potion;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;
    private boolean showIcon;

    public EffectInstance(Effect potionIn, int durationIn) {
        this(potionIn, durationIn, 0);
    }

    public EffectInstance(Effect potionIn, int durationIn, int amplifierIn) {
        this(potionIn, durationIn, amplifierIn, false, true);
    }

    public EffectInstance(Effect potionIn, int durationIn, int amplifierIn, boolean ambientIn, boolean showParticlesIn) {
        this(potionIn, durationIn, amplifierIn, ambientIn, showParticlesIn, showParticlesIn);
    }

    public EffectInstance(Effect potionIn, int durationIn, int amplifierIn, boolean ambientIn, boolean showParticlesIn, boolean showIconIn) {
        this.potion = potionIn;
        this.duration = durationIn;
        this.amplifier = amplifierIn;
        this.ambient = ambientIn;
        this.showParticles = showParticlesIn;
        this.showIcon = showIconIn;
    }

    public EffectInstance(EffectInstance other) {
        this(other.potion, other.duration, other.amplifier, other.ambient, other.showParticles, other.showIcon);
    }

    /**
     * Merges other (same effect) into this one: a higher amplifier wins with its duration; an equal amplifier
     * keeps the longer duration. True when anything changed.
     */
    public boolean func_199308_a(EffectInstance other) {
        boolean changed = false;
        if (other.amplifier > this.amplifier) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
            changed = true;
        } else if (other.amplifier == this.amplifier && this.duration < other.duration) {
            this.duration = other.duration;
            changed = true;
        }
        if (!other.ambient && this.ambient) {
            this.ambient = other.ambient;
            changed = true;
        }
        if (other.showParticles != this.showParticles) {
            this.showParticles = other.showParticles;
            changed = true;
        }
        if (other.showIcon != this.showIcon) {
            this.showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    public Effect func_188419_a() {
        return this.potion;
    }

    public int func_76459_b() {
        return this.duration;
    }

    public int func_76458_c() {
        return this.amplifier;
    }

    /** One tick on entityIn: acts when the effect is due, then counts down. True while time is left. */
    public boolean func_76455_a(LivingEntity entityIn) {
        if (this.duration > 0) {
            if (this.potion.func_76397_a(this.duration, this.amplifier)) {
                this.potion.func_76394_a(entityIn, this.amplifier);
            }
            --this.duration;
        }
        return this.duration > 0;
    }

    /**
     * Gives the effect's registry name, where Minecraft gives its translation key.
     */
    public String func_76453_d() {
        return this.potion.getRegistryName() != null ? this.potion.getRegistryName().toString() : this.potion.toString();
    }

    public CompoundNBT func_82719_a(CompoundNBT nbt) {
        // Writes the Id as the effect's name text, where Minecraft writes the effect's numeric id
        // as a byte.
        nbt.func_74778_a("Id", this.func_76453_d());
        nbt.func_74774_a("Amplifier", (byte) this.amplifier);
        nbt.func_74768_a("Duration", this.duration);
        nbt.func_74757_a("Ambient", this.ambient);
        nbt.func_74757_a("ShowParticles", this.showParticles);
        nbt.func_74757_a("ShowIcon", this.showIcon);
        return nbt;
    }

    public String toString() {
        return this.func_76453_d() + " x " + (this.amplifier + 1) + ", Duration: " + this.duration;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EffectInstance)) {
            return false;
        }
        EffectInstance other = (EffectInstance) o;
        return this.duration == other.duration && this.amplifier == other.amplifier && this.ambient == other.ambient
                && this.potion.equals(other.potion);
    }

    public int hashCode() {
        int i = this.potion.hashCode();
        i = 31 * i + this.duration;
        i = 31 * i + this.amplifier;
        return 31 * i + (this.ambient ? 1 : 0);
    }

    /**
     * Orders by duration alone, longest first. Minecraft's ordering first compares ambience, then
     * duration (shortest first) or effect colour.
     */
    public int compareTo(EffectInstance other) {
        return Integer.compare(other.duration, this.duration);
    }
}
