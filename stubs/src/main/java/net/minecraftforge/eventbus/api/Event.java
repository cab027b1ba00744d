// Stand-in for Forge's net.minecraftforge.eventbus.api.Event: base of every event, with cancel and result state.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean isCanceled = false;

    public Event() {
    }

    /** An event can be cancelled when its class (or a superclass) is marked @Cancelable. */
    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(Cancelable.class)) {
                return true;
            }
        }
        return false;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getCanonicalName());
        }
        isCanceled = cancel;
    }
}
