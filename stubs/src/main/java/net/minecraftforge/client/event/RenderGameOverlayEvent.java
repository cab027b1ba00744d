// Stand-in for Forge's net.minecraftforge.client.event.RenderGameOverlayEvent: one HUD element being drawn; Pre may be
// cancelled, Post may not.
package net.minecraftforge.client.event;

import net.minecraft.client.MainWindow;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    private final float partialTicks;
    private final MainWindow window;
    private final ElementType type;

    public RenderGameOverlayEvent(float partialTicks, MainWindow window, ElementType type) {
        this.partialTicks = partialTicks;
        this.window = window;
        this.type = type;
    }

    public ElementType getType() {
        return this.type;
    }

    /**
     * Only three of Forge's element types.
     */
    public enum ElementType {
        ALL,
        HOTBAR,
        EXPERIENCE
    }

    /**
     * Only Post exists here; Forge also fires a cancelable Pre.
     */
    public static class Post extends RenderGameOverlayEvent {
        public Post(float partialTicks, MainWindow window, ElementType type) {
            super(partialTicks, window, type);
        }
    }
}
