// Stand-in for Minecraft's net.minecraft.state.Property: the shared part of the state properties.
package net.minecraft.state;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> implements IProperty<T> {
    private final Class<T> field_177704_a;
    private final String field_177703_b;
    private final List<T> values;

    protected Property(String name, Class<T> valueClass, List<T> values) {
        this.field_177703_b = name;
        this.field_177704_a = valueClass;
        this.values = Collections.unmodifiableList(values);
    }

    @Override
    public String func_177701_a() {
        return this.field_177703_b;
    }

    @Override
    public Class<T> func_177699_b() {
        return this.field_177704_a;
    }

    @Override
    public Collection<T> func_177700_c() {
        return this.values;
    }

    @Override
    public Optional<T> func_185929_b(String value) {
        for (T t : this.values) {
            if (this.func_177702_a(t).equals(value)) {
                return Optional.of(t);
            }
        }
        return Optional.empty();
    }

    @Override
    public String func_177702_a(T value) {
        // Uses the lowercased toString for every value type, where Minecraft's enum properties use
        // each constant's serialized name.
        return value.toString().toLowerCase(java.util.Locale.ROOT);
    }

    @Override
    public String toString() {
        return this.field_177703_b + this.values;
    }
}
