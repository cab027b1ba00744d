// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: setup step on the client.
package net.minecraftforge.fml.event.lifecycle;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.ModContainer;

public class FMLClientSetupEvent extends ModLifecycleEvent {
    /**
     * No getter here, unlike Forge's getMinecraftSupplier.
     */
    private final Supplier<Minecraft> minecraftSupplier;

    public FMLClientSetupEvent(Supplier<Minecraft> mc, ModContainer container) {
        super(container);
        this.minecraftSupplier = mc;
    }
}
