// Stand-in for Minecraft's net.minecraft.particles.ParticleTypes: the vanilla particle types the mod names.
package net.minecraft.particles;

public class ParticleTypes {
    public static final ParticleType<BlockParticleData> field_197611_d = register("block", new ParticleType<BlockParticleData>(false));
    public static final BasicParticleType field_197612_e = basic("bubble");
    public static final BasicParticleType field_197614_g = basic("crit");
    public static final BasicParticleType field_197618_k = basic("dripping_water");
    public static final BasicParticleType field_197620_m = basic("effect");
    public static final BasicParticleType field_197625_r = basic("entity_effect");
    public static final BasicParticleType field_197629_v = basic("firework");
    public static final BasicParticleType field_197633_z = basic("heart");
    public static final BasicParticleType field_197598_I = basic("poof");
    public static final BasicParticleType field_197599_J = basic("portal");
    public static final BasicParticleType field_197601_L = basic("smoke");

    private static BasicParticleType basic(String name) {
        return register(name, new BasicParticleType(false));
    }

    /**
     * Only sets the registry name; Minecraft also adds the type to its particle type registry.
     */
    private static <T extends ParticleType<?>> T register(String name, T type) {
        type.setRegistryName("minecraft", name);
        return type;
    }
}
