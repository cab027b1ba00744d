// Stand-in for Forge's net.minecraftforge.fml.ModLoadingContext: the mod whose code is being loaded.
package net.minecraftforge.fml;

public class ModLoadingContext {
    /**
     * A single instance for all threads, unlike Forge, which keeps one per thread.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private ModContainer activeContainer = new ModContainer("minecraft");

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public ModContainer getActiveContainer() {
        return activeContainer;
    }

    public void setActiveContainer(ModContainer container) {
        this.activeContainer = container;
    }

    public String getActiveNamespace() {
        return activeContainer.getNamespace();
    }
}
