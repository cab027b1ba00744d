// Stand-in for Minecraft's net.minecraft.state.EnumProperty: a state property over enum constants.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Collection;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    protected EnumProperty(String name, Class<T> valueClass, Collection<T> values) {
        super(name, valueClass, new ArrayList<>(values));
    }
}
