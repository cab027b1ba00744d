// Stand-in for Minecraft's net.minecraft.nbt.ListNBT: a real list of NBT values of one type.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> tagList = new ArrayList<>();
    private byte tagType = 0;

    @Override
    public byte func_74732_a() { return 9; }

    /** The element type id, 0 while empty. */
    public int func_150303_d() { return tagType; }

    @Override
    public ListNBT func_74737_b() {
        ListNBT copy = new ListNBT();
        copy.tagType = tagType;
        for (INBT t : tagList) {
            copy.tagList.add(t.func_74737_b());
        }
        return copy;
    }

    private void checkType(INBT element) {
        if (element == null) {
            throw new IllegalArgumentException("null NBT element");
        }
        if (tagList.isEmpty()) {
            tagType = element.func_74732_a();
        } else if (element.func_74732_a() != tagType) {
            throw new UnsupportedOperationException("Trying to add tag of type " + element.func_74732_a() + " to list of " + tagType);
        }
    }

    @Override
    public INBT get(int index) { return tagList.get(index); }

    public INBT func_197647_c(int index) { return tagList.get(index); }

    @Override
    public int size() { return tagList.size(); }

    @Override
    public INBT set(int index, INBT element) {
        if (tagList.size() == 1 && index == 0) {
            tagType = element.func_74732_a();
        } else {
            checkType(element);
        }
        return tagList.set(index, element);
    }

    @Override
    public void add(int index, INBT element) {
        checkType(element);
        tagList.add(index, element);
    }

    @Override
    public INBT remove(int index) {
        INBT old = tagList.remove(index);
        if (tagList.isEmpty()) {
            tagType = 0;
        }
        return old;
    }

    public CompoundNBT func_150305_b(int index) {
        if (index >= 0 && index < tagList.size() && tagList.get(index) instanceof CompoundNBT) {
            return (CompoundNBT) tagList.get(index);
        }
        return new CompoundNBT();
    }

    /**
     * Any numeric element is converted here, while the game's getFloat gives 0 unless the element
     * is a float tag.
     */
    public float func_150308_e(int index) {
        if (index >= 0 && index < tagList.size() && tagList.get(index) instanceof NumberNBT) {
            return ((NumberNBT) tagList.get(index)).func_150288_h();
        }
        return 0.0F;
    }

    /**
     * Any numeric element is converted here, while the game's getDouble gives 0 unless the element
     * is a double tag.
     */
    public double func_150309_d(int index) {
        if (index >= 0 && index < tagList.size() && tagList.get(index) instanceof NumberNBT) {
            return ((NumberNBT) tagList.get(index)).func_150286_g();
        }
        return 0.0D;
    }

    public String func_150307_f(int index) {
        if (index >= 0 && index < tagList.size()) {
            INBT tag = tagList.get(index);
            return tag instanceof StringNBT ? tag.func_150285_a_() : tag.toString();
        }
        return "";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListNBT && ((ListNBT) o).tagList.equals(tagList);
    }

    @Override
    public int hashCode() { return tagList.hashCode(); }

    @Override
    public String toString() { return tagList.toString(); }
}
