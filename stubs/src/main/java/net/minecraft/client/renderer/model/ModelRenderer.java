// Stand-in for Minecraft's net.minecraft.client.renderer.model.ModelRenderer: a model part with its boxes, rotation
// point and angles; render draws nothing and counts the calls.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A model part that registers with its model and keeps its boxes, rotation point and angles.
 */
public class ModelRenderer {
    private int textureOffsetX;
    private int textureOffsetY;
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public final List<ModelBox> boxes = new ArrayList<>();
    public int renderCount;
    public float lastScale;

    public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
        model.field_78092_r.add(this);
        this.func_78784_a(texOffX, texOffY);
    }

    public ModelRenderer func_78784_a(int x, int y) {
        this.textureOffsetX = x;
        this.textureOffsetY = y;
        return this;
    }

    public void func_78790_a(float offX, float offY, float offZ, int width, int height, int depth, float scaleFactor) {
        this.boxes.add(new ModelBox(this.textureOffsetX, this.textureOffsetY, offX, offY, offZ, width, height, depth, scaleFactor));
    }

    public void func_78793_a(float rotationPointXIn, float rotationPointYIn, float rotationPointZIn) {
        this.field_78800_c = rotationPointXIn;
        this.field_78797_d = rotationPointYIn;
        this.field_78798_e = rotationPointZIn;
    }

    /**
     * This stub only counts the call, unlike Minecraft, which draws the boxes at the part's pose.
     */
    public void func_78785_a(float scale) {
        this.renderCount++;
        this.lastScale = scale;
    }
}
