// Stand-in for Minecraft's com.mojang.blaze3d.platform.GlStateManager: no OpenGL, it keeps the GL state asked of it
// and the last call made, so a run can be read.
package com.mojang.blaze3d.platform;

import java.util.ArrayList;
import java.util.List;

public class GlStateManager {
    /** Every call made, as "name(args)", oldest first; clear it between reads. */
    public static final List<String> calls = new ArrayList<>();
    public static String lastCall;

    public static boolean depthTest = true;
    public static boolean depthMask = true;
    public static boolean alphaTest = false;
    public static int alphaFunc = 519;
    public static float alphaRef = 0.0F;
    public static boolean blend = false;
    public static boolean rescaleNormal = false;
    public static int blendSrcRgb = 1;
    public static int blendDstRgb = 0;
    public static int blendSrcAlpha = 1;
    public static int blendDstAlpha = 0;
    public static final float[] color = {1.0F, 1.0F, 1.0F, 1.0F};
    /** Depth of the matrix stack: pushMatrix adds one, popMatrix takes one off. */
    public static int matrixDepth = 0;
    /**
     * Only the last translation is kept; GL multiplies each call into the current matrix, so two
     * calls in a row do not add up here.
     */
    public static final double[] translation = new double[3];
    public static final float[] rotation = new float[4];

    private static void record(String call) {
        lastCall = call;
        calls.add(call);
    }

    public static void disableDepthTest() {
        depthTest = false;
        record("disableDepthTest()");
    }

    public static void enableDepthTest() {
        depthTest = true;
        record("enableDepthTest()");
    }

    public static void depthMask(boolean flag) {
        depthMask = flag;
        record("depthMask(" + flag + ")");
    }

    public static void disableAlphaTest() {
        alphaTest = false;
        record("disableAlphaTest()");
    }

    public static void enableAlphaTest() {
        alphaTest = true;
        record("enableAlphaTest()");
    }

    public static void alphaFunc(int func, float ref) {
        alphaFunc = func;
        alphaRef = ref;
        record("alphaFunc(" + func + ", " + ref + ")");
    }

    public static void enableBlend() {
        blend = true;
        record("enableBlend()");
    }

    public static void disableBlend() {
        blend = false;
        record("disableBlend()");
    }

    public static void blendFunc(SourceFactor src, DestFactor dst) {
        blendFunc(src.value, dst.value);
    }

    public static void blendFunc(int src, int dst) {
        blendSrcRgb = src;
        blendDstRgb = dst;
        blendSrcAlpha = src;
        blendDstAlpha = dst;
        record("blendFunc(" + src + ", " + dst + ")");
    }

    public static void blendFuncSeparate(SourceFactor srcRgb, DestFactor dstRgb, SourceFactor srcAlpha, DestFactor dstAlpha) {
        blendFuncSeparate(srcRgb.value, dstRgb.value, srcAlpha.value, dstAlpha.value);
    }

    public static void blendFuncSeparate(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
        blendSrcRgb = srcRgb;
        blendDstRgb = dstRgb;
        blendSrcAlpha = srcAlpha;
        blendDstAlpha = dstAlpha;
        record("blendFuncSeparate(" + srcRgb + ", " + dstRgb + ", " + srcAlpha + ", " + dstAlpha + ")");
    }

    public static void color4f(float red, float green, float blue, float alpha) {
        color[0] = red;
        color[1] = green;
        color[2] = blue;
        color[3] = alpha;
        record("color4f(" + red + ", " + green + ", " + blue + ", " + alpha + ")");
    }

    public static void enableRescaleNormal() {
        rescaleNormal = true;
        record("enableRescaleNormal()");
    }

    public static void disableRescaleNormal() {
        rescaleNormal = false;
        record("disableRescaleNormal()");
    }

    public static void pushMatrix() {
        matrixDepth++;
        record("pushMatrix()");
    }

    public static void popMatrix() {
        if (matrixDepth == 0) {
            // Throws on an empty stack. Minecraft passes the pop to OpenGL, which reports a stack
            // underflow error rather than a Java exception.
            throw new IllegalStateException("popMatrix without pushMatrix");
        }
        matrixDepth--;
        record("popMatrix()");
    }

    public static void translated(double x, double y, double z) {
        translation[0] = x;
        translation[1] = y;
        translation[2] = z;
        record("translated(" + x + ", " + y + ", " + z + ")");
    }

    public static void translatef(float x, float y, float z) {
        translation[0] = x;
        translation[1] = y;
        translation[2] = z;
        record("translatef(" + x + ", " + y + ", " + z + ")");
    }

    public static void rotatef(float angle, float x, float y, float z) {
        rotation[0] = angle;
        rotation[1] = x;
        rotation[2] = y;
        rotation[3] = z;
        record("rotatef(" + angle + ", " + x + ", " + y + ", " + z + ")");
    }

    /**
     * Holds only two of the factors in Minecraft's SourceFactor; other values must go through the
     * int overloads.
     */
    public enum SourceFactor {
        ONE(1),
        SRC_ALPHA(770);

        public final int value;

        SourceFactor(int value) {
            this.value = value;
        }
    }

    public enum DestFactor {
        ZERO(0),
        ONE_MINUS_SRC_ALPHA(771);

        public final int value;

        DestFactor(int value) {
            this.value = value;
        }
    }
}
