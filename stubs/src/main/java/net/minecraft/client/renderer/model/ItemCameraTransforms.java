// Stand-in for Minecraft's net.minecraft.client.renderer.model.ItemCameraTransforms: the views an item model is drawn in.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {

    public enum TransformType {
        NONE,
        GUI,
        GROUND,
        FIXED
    }
}
