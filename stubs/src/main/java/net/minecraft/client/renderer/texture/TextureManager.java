// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureManager: loads nothing, keeps the texture bound.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public ResourceLocation lastBound;
    /** Every texture bound, oldest first. */
    public final List<ResourceLocation> bound = new ArrayList<>();

    public void func_110577_a(ResourceLocation resource) {
        this.lastBound = resource;
        this.bound.add(resource);
    }
}
