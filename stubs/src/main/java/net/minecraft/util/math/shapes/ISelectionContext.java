// Stand-in for Minecraft's net.minecraft.util.math.shapes.ISelectionContext: who a shape is asked for.
package net.minecraft.util.math.shapes;

import net.minecraft.entity.Entity;

public interface ISelectionContext {
    ISelectionContext DUMMY = () -> null;

    /** The entity the shape is asked for, or null. */
    Entity entity();

    static ISelectionContext func_216377_a() {
        return DUMMY;
    }
}
