// Stand-in for Forge's net.minecraftforge.client.ForgeHooksClient: the client hooks the mod calls.
package net.minecraftforge.client;

import net.minecraft.client.MouseHelper;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeHooksClient {

    /** True when a listener cancelled the scroll before the screen saw it. */
    public static boolean onGuiMouseScrollPre(MouseHelper mouseHelper, GuiScreen guiScreen, double scrollDelta) {
        return MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseScrollEvent.Pre(mouseHelper, guiScreen, scrollDelta));
    }

    public static boolean onGuiMouseScrollPost(MouseHelper mouseHelper, GuiScreen guiScreen, double scrollDelta) {
        return MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseScrollEvent.Post(mouseHelper, guiScreen, scrollDelta));
    }

    /** The model set up for the given view; leftHandHackery mirrors nothing in the stand-in. */
    public static IBakedModel handleCameraTransforms(IBakedModel model, ItemCameraTransforms.TransformType cameraTransformType, boolean leftHandHackery) {
        return model.handlePerspective(cameraTransformType);
    }
}
