// Stand-in for Forge's net.minecraftforge.client.event.GuiScreenEvent: input reaching an open screen, fired before
// (cancelable) and after the screen handles it.
package net.minecraftforge.client.event;

import net.minecraft.client.MouseHelper;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class GuiScreenEvent extends Event {
    private final GuiScreen gui;

    public GuiScreenEvent(GuiScreen gui) {
        this.gui = gui;
    }

    /**
     * Unlike Forge's events, these give no getters for the screen, mouse helper or scroll delta,
     * so listeners can't read them.
     */
    public static class MouseScrollEvent extends GuiScreenEvent {
        private final MouseHelper mouseHelper;
        private final double scrollDelta;

        public MouseScrollEvent(MouseHelper mouseHelper, GuiScreen gui, double scrollDelta) {
            super(gui);
            this.mouseHelper = mouseHelper;
            this.scrollDelta = scrollDelta;
        }

        @Cancelable
        public static class Pre extends MouseScrollEvent {
            public Pre(MouseHelper mouseHelper, GuiScreen gui, double scrollDelta) {
                super(mouseHelper, gui, scrollDelta);
            }
        }

        public static class Post extends MouseScrollEvent {
            public Post(MouseHelper mouseHelper, GuiScreen gui, double scrollDelta) {
                super(mouseHelper, gui, scrollDelta);
            }
        }
    }
}
