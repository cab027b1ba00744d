// Stand-in for Minecraft's net.minecraft.particles.IParticleData: a particle type with its parameters.
package net.minecraft.particles;

public interface IParticleData {
    ParticleType<?> func_197554_b();

    String func_197555_a();
}
