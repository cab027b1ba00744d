// Stand-in for Minecraft's net.minecraft.util.math.shapes.VoxelShape: a block shape kept as a list of boxes.
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShape {
    private final List<AxisAlignedBB> boxes;

    VoxelShape(List<AxisAlignedBB> boxes) {
        this.boxes = Collections.unmodifiableList(new ArrayList<>(boxes));
    }

    public boolean func_197766_b() {
        return this.boxes.isEmpty();
    }

    /**
     * Returns one unmodifiable list; Minecraft builds a new list per call.
     */
    public List<AxisAlignedBB> func_197756_d() {
        return this.boxes;
    }

    @Override
    public String toString() {
        return "VoxelShape" + this.boxes;
    }
}
