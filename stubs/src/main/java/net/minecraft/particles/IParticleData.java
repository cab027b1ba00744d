// Stand-in for Minecraft's net.minecraft.particles.IParticleData: a particle type with its parameters.
package net.minecraft.particles;

public interface IParticleData {
    String func_197555_a();
}
