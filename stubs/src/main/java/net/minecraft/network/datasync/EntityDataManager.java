// Stand-in for Minecraft's net.minecraft.network.datasync.EntityDataManager: the synced values of one entity, kept in a map.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityDataManager {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();

    private final Entity entity;
    private final Map<DataParameter<?>, Object> entries = new LinkedHashMap<>();
    private boolean dirty;

    public EntityDataManager(Entity entity) {
        this.entity = entity;
    }

    /** Creates a key for clazz; ids continue after the highest id given to a superclass. */
    public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, IDataSerializer<T> serializer) {
        synchronized (NEXT_ID) {
            int id;
            if (NEXT_ID.containsKey(clazz)) {
                id = NEXT_ID.get(clazz);
            } else {
                id = 0;
                for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) {
                    if (NEXT_ID.containsKey(c)) {
                        id = NEXT_ID.get(c);
                        break;
                    }
                }
            }
            NEXT_ID.put(clazz, id + 1);
            return new DataParameter<>(id, serializer);
        }
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        // Keys here are DataParameter objects, which have no equals, so two keys with the same id
        // don't clash, while the game keys by id and rejects ids above 254.
        if (this.entries.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + "!");
        }
        this.entries.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!this.entries.containsKey(key)) {
            throw new IllegalArgumentException("Unknown data parameter " + key + " for " + this.entity);
        }
        return (T) this.entries.get(key);
    }

    public <T> void func_187227_b(DataParameter<T> key, T value) {
        if (!this.entries.containsKey(key)) {
            throw new IllegalArgumentException("Unknown data parameter " + key + " for " + this.entity);
        }
        if (!java.util.Objects.equals(this.entries.get(key), value)) {
            // The game also notifies the entity of the change.
            this.entries.put(key, value);
            this.dirty = true;
        }
    }
}
