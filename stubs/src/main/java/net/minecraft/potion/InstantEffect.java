// Stand-in for Minecraft's net.minecraft.potion.InstantEffect: an effect that acts once, at once.
package net.minecraft.potion;

public class InstantEffect extends Effect {
    public InstantEffect(EffectType typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    public boolean func_76403_b() {
        return true;
    }

    public boolean func_76397_a(int duration, int amplifier) {
        return duration >= 1;
    }
}
