/*
 * Status effect with the same behaviour as the freeze effect: the same texture path, the same
 * binding in func_76392_e and the same self return from func_76399_b.
 */
package de.Zaldalor.switchbow.potion;

import de.Zaldalor.switchbow.Initial;
import net.minecraft.client.Minecraft;
import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;

public class PotionLove extends Effect {
    public static final ResourceLocation icon = new ResourceLocation(Initial.MODID, "textures/gui/container/potion.png");

    public PotionLove(boolean isBadEffectIn, int liquidColorIn) {
        super(isBadEffectIn, liquidColorIn);
    }

    @Override
    public Effect func_76399_b(int x, int y) {
        super.func_76399_b(x, y);
        return this;
    }

    @Override
    public int func_76392_e() {
        // Binds the shared potion.png through the client Minecraft instance before delegating.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(icon);
        return super.func_76392_e();
    }
}
