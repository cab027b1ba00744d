// Stand-in for Minecraft's net.minecraft.particles.ParticleType: a kind of particle.
package net.minecraft.particles;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class ParticleType<T extends IParticleData> extends ForgeRegistryEntry<ParticleType<?>> {
    private final boolean field_197581_b;

    /**
     * Unlike Minecraft's constructor, this one takes no particle data deserializer.
     */
    public ParticleType(boolean alwaysShow) {
        this.field_197581_b = alwaysShow;
    }

    @Override
    public String toString() {
        ResourceLocation name = this.getRegistryName();
        return name == null ? "particle" : name.toString();
    }
}
