// Stand-in for Minecraft's net.minecraft.client.renderer.entity.Render (1.13 name): an entity renderer; drawing binds
// the entity's texture and keeps the entity last drawn.
package net.minecraft.client.renderer.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    protected final RenderManager field_76990_c;
    protected float field_76989_e;
    public T lastRendered;

    protected Render(RenderManager renderManager) {
        this.field_76990_c = renderManager;
    }

    @Nullable
    protected abstract ResourceLocation func_110775_a(T entity);

    /** Binds the entity's texture; false when it has none. */
    protected boolean func_180548_c(T entity) {
        ResourceLocation texture = this.func_110775_a(entity);
        if (texture == null) {
            return false;
        }
        this.field_76990_c.field_78724_e.func_110577_a(texture);
        return true;
    }

    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.lastRendered = entity;
    }
}
