// Stand-in for Minecraft's net.minecraft.particles.BasicParticleType: a particle type with no parameters.
package net.minecraft.particles;

public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    public BasicParticleType(boolean alwaysShow) {
        super(alwaysShow);
    }

    @Override
    public String func_197555_a() {
        return String.valueOf(this.getRegistryName());
    }
}
