// Stand-in for Minecraft's net.minecraft.util.Util: small helpers.
package net.minecraft.util;

import java.util.function.Consumer;

public class Util {
    /** Runs the initializer on the object and returns it. */
    public static <T> T func_200696_a(T object, Consumer<T> consumer) {
        consumer.accept(object);
        return object;
    }

}
