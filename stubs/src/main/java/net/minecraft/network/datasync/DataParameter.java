// Stand-in for Minecraft's net.minecraft.network.datasync.DataParameter: an id and serializer naming one synced value.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    private final int id;
    private final IDataSerializer<T> serializer;

    public DataParameter(int id, IDataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    public int func_187155_a() {
        return this.id;
    }

    public String toString() {
        return "DataParameter{id=" + this.id + "}";
    }
}
