// Stand-in for Minecraft's net.minecraft.stats.Stat: one counted statistic (a type and the thing counted).
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    protected Stat(StatType<T> statType, T value) {
        this.type = statType;
        this.value = value;
    }

    @Override
    public String toString() {
        return this.type.getName() + ":" + this.value;
    }
}
