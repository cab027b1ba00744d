// Stand-in for Minecraft's net.minecraft.client.renderer.ItemRenderer: draws nothing, keeps the items asked of it.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemRenderer {
    public ItemStack lastGuiItem;
    public int lastGuiX;
    public int lastGuiY;
    public ItemStack lastRendered;
    public IBakedModel lastRenderedModel;

    /** Draws the item icon at a GUI position. */
    public void func_175042_a(ItemStack stack, int x, int y) {
        this.lastGuiItem = stack;
        this.lastGuiX = x;
        this.lastGuiY = y;
    }

    /** The model of the stack, as the given world and holder would see it. */
    public IBakedModel func_184393_a(ItemStack stack, World world, LivingEntity entity) {
        return new ItemModel(stack, ItemCameraTransforms.TransformType.NONE);
    }

    public void func_180454_a(ItemStack stack, IBakedModel model) {
        this.lastRendered = stack;
        this.lastRenderedModel = model;
    }

    /** The stand-in's baked model: the stack it stands for and the view it is set up for. */
    public static class ItemModel implements IBakedModel {
        public final ItemStack stack;
        public final ItemCameraTransforms.TransformType transform;

        public ItemModel(ItemStack stack, ItemCameraTransforms.TransformType transform) {
            this.stack = stack;
            this.transform = transform;
        }

        @Override
        public IBakedModel handlePerspective(ItemCameraTransforms.TransformType cameraTransformType) {
            return new ItemModel(this.stack, cameraTransformType);
        }
    }
}
