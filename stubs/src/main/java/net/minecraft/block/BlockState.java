// Stand-in for Minecraft's net.minecraft.block.BlockState: a block with one set of property values (one object per combination).
package net.minecraft.block;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.material.Material;
import net.minecraft.fluid.IFluidState;
import net.minecraft.state.IProperty;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockRayTraceResult;

public class BlockState {
    protected final Block field_206876_a;
    private final Map<IProperty<?>, Comparable<?>> field_206877_b;

    public BlockState(Block block, Map<IProperty<?>, Comparable<?>> properties) {
        this.field_206876_a = block;
        this.field_206877_b = Collections.unmodifiableMap(new LinkedHashMap<>(properties));
    }

    public Block func_177230_c() {
        return this.field_206876_a;
    }

    public Map<IProperty<?>, Comparable<?>> func_206871_b() {
        return this.field_206877_b;
    }

    public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
        Comparable<?> value = this.field_206877_b.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.field_206876_a);
        }
        return property.func_177699_b().cast(value);
    }

    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(IProperty<T> property, V value) {
        if (!this.field_206877_b.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.field_206876_a);
        }
        if (!property.func_177700_c().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.field_206876_a);
        }
        if (value.equals(this.field_206877_b.get(property))) {
            return this;
        }
        Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<>(this.field_206877_b);
        values.put(property, value);
        return this.field_206876_a.func_176194_O().get(values);
    }

    public Material func_185904_a() {
        return this.field_206876_a.func_149688_o(this);
    }

    public boolean func_196958_f() {
        return this.func_185904_a() == Material.field_151579_a;
    }

    /**
     * Reads only the material, while Forge's isAir asks the block, so a block's own air check is
     * not consulted here.
     */
    public boolean isAir(IBlockReader world, BlockPos pos) {
        return this.func_196958_f();
    }

    public VoxelShape func_196952_d(IBlockReader worldIn, BlockPos pos) {
        return this.field_206876_a.func_196268_f(this, worldIn, pos);
    }

    public boolean func_196955_c(IWorldReader worldIn, BlockPos pos) {
        return this.field_206876_a.func_196260_a(this, worldIn, pos);
    }

    public IFluidState func_204520_s() {
        return this.field_206876_a.func_204507_t(this);
    }

    public BlockState func_185907_a(Rotation rot) {
        return this.field_206876_a.func_185499_a(this, rot);
    }

    /** Whether the top face is a full solid face (1.13 form). */
    public boolean func_185896_q() {
        return this.field_206876_a.func_185481_k(this);
    }

    /** A projectile hit this block. */
    public void func_215690_a(World worldIn, BlockState state, BlockRayTraceResult hit, Entity projectile) {
        this.field_206876_a.func_220066_a(worldIn, state, hit, projectile);
    }

    public boolean func_185897_m() {
        return this.field_206876_a.func_149744_f(this);
    }

    @Override
    public String toString() {
        // Starts with the bare registry name, as in minecraft:stone[...], while the game's
        // Block.toString gives Block{minecraft:stone}, so state strings differ.
        StringBuilder sb = new StringBuilder(String.valueOf(this.field_206876_a.getRegistryName()));
        if (!this.field_206877_b.isEmpty()) {
            sb.append('[');
            boolean first = true;
            for (Map.Entry<IProperty<?>, Comparable<?>> e : this.field_206877_b.entrySet()) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                sb.append(e.getKey().func_177701_a()).append('=').append(e.getValue());
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
