// Stand-in for Minecraft's net.minecraft.client.particle.IParticleFactory (1.13 form): makes a particle for a type.
package net.minecraft.client.particle;

import net.minecraft.particles.IParticleData;
import net.minecraft.world.World;

public interface IParticleFactory<T extends IParticleData> {

    Particle func_199234_a(T typeIn, World worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);
}
