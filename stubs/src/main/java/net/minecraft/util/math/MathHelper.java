// Stand-in for Minecraft's net.minecraft.util.math.MathHelper: small maths helpers.
package net.minecraft.util.math;

import java.util.Random;

public class MathHelper {
    /**
     * Minecraft reads sine and cosine from a lookup table, so its values are approximate; this
     * stub returns the exact Math results.
     */
    public static float func_76126_a(float value) {
        return (float) Math.sin((double) value);
    }

    public static float func_76134_b(float value) {
        return (float) Math.cos((double) value);
    }

    public static float func_76133_a(double value) {
        return (float) Math.sqrt(value);
    }

    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }

    public static int func_76130_a(int value) {
        return Math.abs(value);
    }

    public static int func_76143_f(double value) {
        return (int) Math.ceil(value);
    }

    public static float func_76131_a(float num, float min, float max) {
        return num < min ? min : (num > max ? max : num);
    }

    public static double func_151237_a(double num, double min, double max) {
        return num < min ? min : (num > max ? max : num);
    }

    public static int func_76136_a(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }

    public static double func_181159_b(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float func_219799_g(float pct, float start, float end) {
        return start + pct * (end - start);
    }

}
