// Stand-in for Minecraft's net.minecraft.client.renderer.entity.RenderArrow (1.13 name): binds the arrow's texture and
// turns to the arrow's yaw and pitch; draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.entity.projectile.AbstractArrowEntity;

/**
 * Binds the arrow texture and turns to its interpolated yaw and pitch, but draws no arrow, unlike
 * Minecraft.
 */
public abstract class RenderArrow<T extends AbstractArrowEntity> extends Render<T> {

    public RenderArrow(RenderManager renderManagerIn) {
        super(renderManagerIn);
    }

    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.func_180548_c(entity);
        GlStateManager.pushMatrix();
        GlStateManager.translatef((float) x, (float) y, (float) z);
        GlStateManager.rotatef(entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks - 90.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotatef(entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks, 0.0F, 0.0F, 1.0F);
        GlStateManager.popMatrix();
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }
}
