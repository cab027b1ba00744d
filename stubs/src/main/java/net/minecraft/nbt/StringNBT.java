// Stand-in for Minecraft's net.minecraft.nbt.StringNBT: one string value.
package net.minecraft.nbt;

public class StringNBT implements INBT {
    private final String data;

    public StringNBT(String data) {
        // A null string becomes empty here, while the game's constructor rejects null.
        this.data = data == null ? "" : data;
    }

    @Override
    public byte func_74732_a() { return 8; }

    @Override
    public StringNBT func_74737_b() { return new StringNBT(data); }

    @Override
    public String func_150285_a_() { return data; }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringNBT && ((StringNBT) o).data.equals(data);
    }

    @Override
    public int hashCode() { return data.hashCode(); }

    @Override
    public String toString() { return "\"" + data.replace("\"", "\\\"") + "\""; }
}
