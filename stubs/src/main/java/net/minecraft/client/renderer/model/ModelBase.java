// Stand-in for Minecraft's net.minecraft.client.renderer.model.ModelBase (1.13 name): an entity model, its texture size
// and its parts.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

public abstract class ModelBase {
    public final List<ModelRenderer> field_78092_r = new ArrayList<>();
    public int field_78090_t = 64;
    public int field_78089_u = 32;

    /** Poses the parts, then draws them; a model draws its own root parts by overriding it. */
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
    }

    /** Sets the part angles for the pose; a model with moving parts overrides it. */
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
    }

    /** Sets the part angles that depend on the living entity between ticks; a model overrides it. */
    public void func_78086_a(LivingEntity entityIn, float limbSwing, float limbSwingAmount, float partialTickTime) {
    }
}
