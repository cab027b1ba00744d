// Stand-in for Minecraft's net.minecraft.client.renderer.model.IBakedModel: a model ready to draw, here only the
// camera transform it was last set up for.
package net.minecraft.client.renderer.model;

public interface IBakedModel {

    /** Forge's perspective hook: the model prepared for that view (handleCameraTransforms calls it). */
    IBakedModel handlePerspective(ItemCameraTransforms.TransformType cameraTransformType);
}
