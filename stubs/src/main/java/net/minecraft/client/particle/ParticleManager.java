// Stand-in for Minecraft's net.minecraft.client.particle.ParticleManager: keeps the live particles, ticks them and
// drops the dead; draws nothing.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class ParticleManager {
    public final List<Particle> particles = new ArrayList<>();
    public Particle lastAdded;

    public void func_78873_a(Particle effect) {
        this.particles.add(effect);
        this.lastAdded = effect;
    }

    /** One tick of every particle; the ones no longer alive are removed. */
    public void func_78868_a() {
        for (Particle particle : new ArrayList<>(this.particles)) {
            particle.func_189213_a();
        }
        this.particles.removeIf(particle -> !particle.func_187113_k());
    }
}
