// Stand-in for Minecraft's net.minecraft.client.renderer.entity.RenderLiving (1.13 name): a mob renderer with its model;
// drawing turns to the body yaw, binds the texture and hands the limb swing to the model.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.renderer.model.ModelBase;
import net.minecraft.entity.MobEntity;

public abstract class RenderLiving<T extends MobEntity> extends Render<T> {
    protected ModelBase field_77045_g;

    public RenderLiving(RenderManager rendermanagerIn, ModelBase modelbaseIn, float shadowsizeIn) {
        super(rendermanagerIn);
        this.field_77045_g = modelbaseIn;
        this.field_76989_e = shadowsizeIn;
    }

    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.pushMatrix();
        GlStateManager.translatef((float) x, (float) y, (float) z);
        float ageInTicks = (float) entity.field_70173_aa + partialTicks;
        this.func_77043_a(entity, ageInTicks, entityYaw, partialTicks);
        float limbSwing = entity.field_184619_aG - entity.field_70721_aZ * (1.0F - partialTicks);
        this.func_180548_c(entity);
        this.field_77045_g.func_78086_a(entity, limbSwing, entity.field_70721_aZ, partialTicks);
        this.field_77045_g.func_78088_a(entity, limbSwing, entity.field_70721_aZ, ageInTicks, 0.0F, entity.field_70125_A, 0.0625F);
        GlStateManager.popMatrix();
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    /** Turns the body to face its yaw. */
    protected void func_77043_a(T entityLiving, float ageInTicks, float rotationYaw, float partialTicks) {
        GlStateManager.rotatef(180.0F - rotationYaw, 0.0F, 1.0F, 0.0F);
    }
}
