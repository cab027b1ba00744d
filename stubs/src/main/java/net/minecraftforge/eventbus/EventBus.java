// Stand-in for Forge's net.minecraftforge.eventbus.EventBus: keeps listeners and calls the matching ones on post.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    /** One registered listener. eventType null: a consumer whose event type is found out when it is called. */
    public static class Listener {
        public final Object owner;
        public final Class<?> eventType;
        public final Class<?> genericType;
        public final EventPriority priority;
        public final boolean receiveCanceled;
        public final String name;
        final Consumer<Event> call;

        Listener(Object owner, Class<?> eventType, Class<?> genericType, EventPriority priority, boolean receiveCanceled, String name, Consumer<Event> call) {
            this.owner = owner;
            this.eventType = eventType;
            this.genericType = genericType;
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.name = name;
            this.call = call;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final String busName;
    private final List<Listener> listeners = new ArrayList<>();

    public EventBus(String busName) {
        this.busName = busName;
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
        for (Method method : clazz.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) {
                continue;
            }
            // A Class registers its static listeners, an object its instance listeners.
            if (Modifier.isStatic(method.getModifiers()) != isClass) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but requires " + params.length
                        + " arguments. Event handler methods must require a single argument of an Event subtype.");
            }
            Class<?> genericType = null;
            if (GenericEvent.class.isAssignableFrom(params[0])) {
                Type type = method.getGenericParameterTypes()[0];
                if (type instanceof ParameterizedType) {
                    genericType = rawClass(((ParameterizedType) type).getActualTypeArguments()[0]);
                }
            }
            SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
            method.setAccessible(true);
            Object instance = isClass ? null : target;
            listeners.add(new Listener(target, params[0], genericType, sub.priority(), sub.receiveCanceled(),
                    clazz.getName() + "." + method.getName() + "(" + params[0].getSimpleName() + ")", event -> invoke(method, instance, event)));
        }
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        }
        return null;
    }

    private static void invoke(Method method, Object instance, Event event) {
        try {
            method.invoke(instance, event);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            EventBus.<RuntimeException>sneakyThrow(e.getCause());
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void sneakyThrow(Throwable t) throws E {
        throw (E) t;
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // Leaves the event type unknown, unlike Forge, which resolves it from the consumer's type
        // argument and throws IllegalStateException when it cannot; here every event reaches the
        // consumer, and post filters out mismatches by catching the cast failure.
        addListener(EventPriority.NORMAL, false, null, consumer);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        listeners.add(new Listener(consumer, eventType, null, priority, receiveCancelled, "consumer " + consumer, (Consumer<Event>) consumer));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer) {
        // The event class is left unknown, so post checks only the generic type up front; Forge
        // also resolves the event class from the consumer.
        listeners.add(new Listener(consumer, null, genericClassFilter, EventPriority.NORMAL, false, "consumer " + consumer + " <" + genericClassFilter.getSimpleName() + ">",
                (Consumer<Event>) (Consumer<?>) consumer));
    }

    /** Drops every listener (the host does this before loading the mod again). */
    public void clearListeners() {
        // Forge's bus has no such method; it removes listeners one at a time through unregister,
        // which this stub lacks.
        listeners.clear();
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot = new ArrayList<>(listeners);
        snapshot.sort(Comparator.comparing(l -> l.priority));
        for (Listener listener : snapshot) {
            if (listener.eventType != null && !listener.eventType.isInstance(event)) {
                continue;
            }
            if (listener.genericType != null && (!(event instanceof GenericEvent) || ((GenericEvent<?>) event).getGenericType() != listener.genericType)) {
                continue;
            }
            if (event.isCanceled() && !listener.receiveCanceled) {
                continue;
            }
            if (listener.eventType != null) {
                listener.call.accept(event);
                continue;
            }
            // A consumer of unknown event type: the cast in its lambda fails for events of another type.
            try {
                listener.call.accept(event);
            } catch (ClassCastException e) {
                // Unlike Forge, which never calls a consumer with an event of another type, the
                // call happens here and only the resulting cast failure is dropped.
                if (!isLambdaCast(e)) {
                    throw e;
                }
            }
        }
        return event.isCanceled();
    }

    /** True when the cast failed in the lambda's own bridge (hidden frame, so the top frame is this bus). */
    private static boolean isLambdaCast(ClassCastException e) {
        StackTraceElement[] trace = e.getStackTrace();
        if (trace.length == 0) {
            return false;
        }
        String top = trace[0].getClassName();
        return top.equals(EventBus.class.getName()) || top.contains("$$Lambda");
    }

    @Override
    public String toString() {
        return "EventBus " + busName;
    }
}
