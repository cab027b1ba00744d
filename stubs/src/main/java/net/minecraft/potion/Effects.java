// Stand-in for Minecraft's net.minecraft.potion.Effects: the game's effects the mod names (and those the stand-in's effect logic needs).
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;

public class Effects {
    public static final Effect field_76432_h = register("instant_health", new InstantEffect(EffectType.BENEFICIAL, 16262179));
    public static final Effect field_76433_i = register("instant_damage", new InstantEffect(EffectType.HARMFUL, 4393481));
    public static final Effect field_76428_l = register("regeneration", new Effect(EffectType.BENEFICIAL, 13458603));
    public static final Effect field_76437_t = register("weakness", new Effect(EffectType.HARMFUL, 4738376));
    public static final Effect field_76436_u = register("poison", new Effect(EffectType.HARMFUL, 5149489));
    public static final Effect field_82731_v = register("wither", new Effect(EffectType.HARMFUL, 3484199));
    public static final Effect field_188424_y = register("levitation", new Effect(EffectType.HARMFUL, 13565951));

    /**
     * Only sets the registry name; Minecraft also registers the effect under a numeric id in its
     * effect registry.
     */
    private static Effect register(String id, Effect effect) {
        effect.setRegistryName(new ResourceLocation("minecraft", id));
        return effect;
    }
}
