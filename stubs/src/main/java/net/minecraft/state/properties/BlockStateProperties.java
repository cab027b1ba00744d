// Stand-in for Minecraft's net.minecraft.state.properties.BlockStateProperties: the shared block-state properties.
package net.minecraft.state.properties;

import net.minecraft.state.BooleanProperty;

public class BlockStateProperties {
    public static final BooleanProperty field_208197_x = BooleanProperty.func_177716_a("triggered");
}
