package de.Zaldalor.switchbow;

import de.Zaldalor.switchbow.potion.PotionFreeze;
import de.Zaldalor.switchbow.potion.PotionLove;

import net.minecraft.potion.Effect;
import net.minecraftforge.event.RegistryEvent;

/**
 * Holds the mod's two harmful effects. The icon index picks each one's picture in the mod's
 * potion texture.
 */
public class EffectInit {

    public static final Effect EffectFreeze = new PotionFreeze(true, 0).func_76399_b(0, 0).setRegistryName("switchbow", "freeze");
    public static final Effect EffectLove = new PotionLove(true, 0).func_76399_b(7, 2).setRegistryName("switchbow", "love");

    public static void registerEffects(RegistryEvent.Register<Effect> event) {
        event.getRegistry().registerAll(EffectFreeze, EffectLove);
    }
}
