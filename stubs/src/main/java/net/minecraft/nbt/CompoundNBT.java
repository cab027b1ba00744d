// Stand-in for Minecraft's net.minecraft.nbt.CompoundNBT: a real map of named NBT values with the typed getters and setters.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundNBT implements INBT {
    /**
     * Kept in insertion order, unlike the game's hash map, so the keys, the written NBT and
     * toString follow the order in which values were put.
     */
    private final Map<String, INBT> tagMap = new LinkedHashMap<>();

    @Override
    public byte func_74732_a() { return 10; }

    @Override
    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        for (Map.Entry<String, INBT> e : tagMap.entrySet()) {
            copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
        }
        return copy;
    }

    public Set<String> func_150296_c() { return tagMap.keySet(); }

    public boolean isEmpty() { return tagMap.isEmpty(); }

    public INBT func_74782_a(String key, INBT value) {
        if (value == null) {
            throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        }
        return tagMap.put(key, value);
    }

    public INBT func_218657_a(String key, INBT value) {
        return this.func_74782_a(key, value);
    }

    public void func_74774_a(String key, byte value) { tagMap.put(key, new ByteNBT(value)); }
    public void func_74777_a(String key, short value) { tagMap.put(key, new ShortNBT(value)); }
    public void func_74768_a(String key, int value) { tagMap.put(key, new IntNBT(value)); }
    public void func_74772_a(String key, long value) { tagMap.put(key, new LongNBT(value)); }
    public void func_74776_a(String key, float value) { tagMap.put(key, new FloatNBT(value)); }
    public void func_74780_a(String key, double value) { tagMap.put(key, new DoubleNBT(value)); }
    public void func_74778_a(String key, String value) { tagMap.put(key, new StringNBT(value)); }
    public void func_74757_a(String key, boolean value) { func_74774_a(key, (byte) (value ? 1 : 0)); }

    public void func_186854_a(String key, UUID value) {
        func_74772_a(key + "Most", value.getMostSignificantBits());
        func_74772_a(key + "Least", value.getLeastSignificantBits());
    }

    public UUID func_186857_a(String key) {
        return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least"));
    }

    public boolean func_186855_b(String key) {
        return func_150297_b(key + "Most", 99) && func_150297_b(key + "Least", 99);
    }

    public INBT func_74781_a(String key) { return tagMap.get(key); }

    public byte func_150299_b(String key) {
        INBT tag = tagMap.get(key);
        return tag == null ? 0 : tag.func_74732_a();
    }

    public boolean func_74764_b(String key) { return tagMap.containsKey(key); }

    /** True when the key holds the given type; 99 stands for any number. */
    public boolean func_150297_b(String key, int type) {
        int id = func_150299_b(key);
        if (id == type) {
            return true;
        } else if (type != 99) {
            return false;
        } else {
            return id >= 1 && id <= 6;
        }
    }

    private NumberNBT number(String key) {
        INBT tag = tagMap.get(key);
        return tag instanceof NumberNBT ? (NumberNBT) tag : null;
    }

    public byte func_74771_c(String key) { NumberNBT n = number(key); return n == null ? 0 : n.func_150290_f(); }
    public short func_74765_d(String key) { NumberNBT n = number(key); return n == null ? 0 : n.func_150289_e(); }
    public int func_74762_e(String key) { NumberNBT n = number(key); return n == null ? 0 : n.func_150287_d(); }
    public long func_74763_f(String key) { NumberNBT n = number(key); return n == null ? 0L : n.func_150291_c(); }
    public float func_74760_g(String key) { NumberNBT n = number(key); return n == null ? 0.0F : n.func_150288_h(); }
    public double func_74769_h(String key) { NumberNBT n = number(key); return n == null ? 0.0D : n.func_150286_g(); }
    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    public String func_74779_i(String key) {
        INBT tag = tagMap.get(key);
        return tag instanceof StringNBT ? tag.func_150285_a_() : "";
    }

    /** The compound under the key, or a new empty one (not stored) when there is none. */
    public CompoundNBT func_74775_l(String key) {
        INBT tag = tagMap.get(key);
        return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
    }

    /** The list under the key when its elements have the given type (or it is empty), else a new empty list. */
    public ListNBT func_150295_c(String key, int type) {
        INBT tag = tagMap.get(key);
        if (tag instanceof ListNBT) {
            ListNBT list = (ListNBT) tag;
            if (list.isEmpty() || list.func_150303_d() == type) {
                return list;
            }
        }
        return new ListNBT();
    }

    public void func_82580_o(String key) { tagMap.remove(key); }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundNBT && ((CompoundNBT) o).tagMap.equals(tagMap);
    }

    @Override
    public int hashCode() { return tagMap.hashCode(); }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, INBT> e : tagMap.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            // Keys are appended as they are, where the game's toString quotes and escapes keys
            // that need it.
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
