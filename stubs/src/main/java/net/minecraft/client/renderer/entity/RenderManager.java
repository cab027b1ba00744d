// Stand-in for Minecraft's net.minecraft.client.renderer.entity.RenderManager (1.13 name): the entity renderers by
// entity class and the texture manager they bind with.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;

public class RenderManager {
    public final TextureManager field_78724_e;
    public final Map<Class<? extends Entity>, Render<? extends Entity>> entityRenderMap = new HashMap<>();

    public RenderManager(TextureManager renderEngineIn) {
        this.field_78724_e = renderEngineIn;
    }

    /** The renderer of the entity's class, or of its nearest superclass that has one. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78713_a(T entityIn) {
        Class<?> clazz = entityIn.getClass();
        while (clazz != null && clazz != Object.class) {
            Render<? extends Entity> render = this.entityRenderMap.get(clazz);
            if (render != null) {
                return (Render<T>) render;
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }
}
