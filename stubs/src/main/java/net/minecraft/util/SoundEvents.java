// Stand-in for Minecraft's net.minecraft.util.SoundEvents: the vanilla sounds the mod names.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187544_ad = register("item.chorus_fruit.teleport");
    public static final SoundEvent field_187596_cD = register("entity.iron_golem.attack");
    public static final SoundEvent field_187599_cE = register("entity.iron_golem.death");
    public static final SoundEvent field_187602_cF = register("entity.iron_golem.hurt");
    public static final SoundEvent field_187605_cG = register("entity.iron_golem.step");
    public static final SoundEvent field_187638_cR = register("entity.firework_rocket.blast");
    public static final SoundEvent field_187731_t = register("entity.arrow.hit");
    public static final SoundEvent field_187737_v = register("entity.arrow.shoot");
    public static final SoundEvent field_187752_dd = register("entity.lightning_bolt.impact");
    public static final SoundEvent field_187754_de = register("entity.lightning_bolt.thunder");

    private static SoundEvent register(String key) {
        // This stub only sets the registry name; Minecraft's register also adds the sound to the
        // sound event registry.
        ResourceLocation name = new ResourceLocation(key);
        SoundEvent sound = new SoundEvent(name);
        sound.setRegistryName(name);
        return sound;
    }
}
