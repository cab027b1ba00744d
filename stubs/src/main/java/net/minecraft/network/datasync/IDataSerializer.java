// Stand-in for Minecraft's net.minecraft.network.datasync.IDataSerializer: how one kind of synced value is copied.
package net.minecraft.network.datasync;

public interface IDataSerializer<T> {
    T func_192717_a(T value);
}
