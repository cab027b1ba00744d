// Stand-in for Forge's net.minecraftforge.fml.ModContainer: one loaded mod, its event bus and its extension points.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class ModContainer {
    private final String modId;
    private final IEventBus eventBus;
    private Object mod;
    private final Map<ExtensionPoint<?>, Supplier<?>> extensionPoints = new HashMap<>();

    public ModContainer(String modId) {
        this.modId = modId;
        this.eventBus = new EventBus("mod " + modId);
    }

    public String getModId() {
        return modId;
    }

    public String getNamespace() {
        return modId;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }

    public void setMod(Object mod) {
        this.mod = mod;
    }

    public <T> void registerExtensionPoint(ExtensionPoint<T> point, Supplier<T> extension) {
        extensionPoints.put(point, extension);
    }

    /**
     * An absent extension gives null in this stub, unlike Forge, which returns an empty Optional.
     */
    @SuppressWarnings("unchecked")
    public <T> T getCustomExtension(ExtensionPoint<T> point) {
        Supplier<?> supplier = extensionPoints.get(point);
        return supplier == null ? null : (T) supplier.get();
    }
}
