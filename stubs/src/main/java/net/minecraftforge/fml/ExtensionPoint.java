// Stand-in for Forge's net.minecraftforge.fml.ExtensionPoint: keys for what a mod hands the loader (its GUI factory).
package net.minecraftforge.fml;

import java.util.function.Function;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class ExtensionPoint<T> {
    /** Builds the client screen for a container the server opened (see NetworkHooks.openGui). */
    public static final ExtensionPoint<Function<FMLPlayMessages.OpenContainer, GuiScreen>> GUIFACTORY = new ExtensionPoint<>("GUIFACTORY");

    private final String name;

    private ExtensionPoint(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
