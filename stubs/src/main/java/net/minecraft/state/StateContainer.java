// Stand-in for Minecraft's net.minecraft.state.StateContainer: the properties of an owner and its one state object per value combination.
package net.minecraft.state;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

public class StateContainer<O, S> {
    private final O field_177626_b;
    private final Map<String, IProperty<?>> field_177624_d;
    private final Map<Map<IProperty<?>, Comparable<?>>, S> states = new HashMap<>();
    private final BiFunction<O, Map<IProperty<?>, Comparable<?>>, S> factory;
    private final S baseState;

    protected StateContainer(O owner, BiFunction<O, Map<IProperty<?>, Comparable<?>>, S> factory, Map<String, IProperty<?>> properties) {
        this.field_177626_b = owner;
        this.factory = factory;
        this.field_177624_d = Collections.unmodifiableMap(properties);
        Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (IProperty<?> p : properties.values()) {
            values.put(p, p.func_177700_c().iterator().next());
        }
        this.baseState = this.get(values);
    }

    /** The one state for this combination of values, made on first use. */
    public S get(Map<IProperty<?>, Comparable<?>> values) {
        Map<IProperty<?>, Comparable<?>> key = Collections.unmodifiableMap(new LinkedHashMap<>(values));
        // States are made on first request; Minecraft builds every value combination when the
        // container is constructed.
        return this.states.computeIfAbsent(key, k -> this.factory.apply(this.field_177626_b, k));
    }

    public S func_177621_b() {
        return this.baseState;
    }

    public static class Builder<O, S> {
        private final O field_177634_a;
        private final Map<String, IProperty<?>> field_177633_b = new LinkedHashMap<>();

        public Builder(O owner) {
            this.field_177634_a = owner;
        }

        public StateContainer.Builder<O, S> func_206894_a(IProperty<?>... properties) {
            for (IProperty<?> p : properties) {
                // Only duplicate names are rejected; Minecraft also checks the name format and
                // that each property has more than one value.
                if (this.field_177633_b.containsKey(p.func_177701_a())) {
                    throw new IllegalArgumentException("Duplicate property " + p.func_177701_a());
                }
                this.field_177633_b.put(p.func_177701_a(), p);
            }
            return this;
        }

        public StateContainer<O, S> func_206893_a(BiFunction<O, Map<IProperty<?>, Comparable<?>>, S> factory) {
            return new StateContainer<>(this.field_177634_a, factory, this.field_177633_b);
        }
    }
}
