// Stand-in for Minecraft's net.minecraft.util.NonNullList: a list that refuses null and clears back to its default.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> field_191198_a;
    private final E field_191199_b;

    protected NonNullList(List<E> delegate, E defaultElement) {
        this.field_191198_a = delegate;
        this.field_191199_b = defaultElement;
    }

    public static <E> NonNullList<E> func_191196_a() {
        return new NonNullList<>(new ArrayList<>(), null);
    }

    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        Objects.requireNonNull(fill);
        Object[] array = new Object[size];
        Arrays.fill(array, fill);
        @SuppressWarnings("unchecked")
        List<E> list = (List<E>) Arrays.asList(array);
        return new NonNullList<>(list, fill);
    }

    @Override
    public E get(int index) {
        return this.field_191198_a.get(index);
    }

    @Override
    public E set(int index, E element) {
        Objects.requireNonNull(element);
        return this.field_191198_a.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        Objects.requireNonNull(element);
        this.field_191198_a.add(index, element);
    }

    @Override
    public E remove(int index) {
        return this.field_191198_a.remove(index);
    }

    @Override
    public int size() {
        return this.field_191198_a.size();
    }

    @Override
    public void clear() {
        if (this.field_191199_b == null) {
            super.clear();
        } else {
            for (int i = 0; i < this.size(); ++i) {
                this.set(i, this.field_191199_b);
            }
        }
    }
}
