// Stand-in for Minecraft's net.minecraft.tileentity.TileEntityType: a kind of tile entity, its factory and valid blocks.
package net.minecraft.tileentity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>> {
    private final Supplier<? extends T> field_200966_A;
    private final Set<Block> field_223046_I;

    public TileEntityType(Supplier<? extends T> factory, Set<Block> validBlocks, Object dataFixerType) {
        this.field_200966_A = factory;
        this.field_223046_I = validBlocks;
    }

    public static final class Builder<T extends TileEntity> {
        private final Supplier<? extends T> field_200964_a;
        private final Set<Block> field_223044_b;

        private Builder(Supplier<? extends T> factory, Set<Block> validBlocks) {
            this.field_200964_a = factory;
            this.field_223044_b = validBlocks;
        }

        public static <T extends TileEntity> TileEntityType.Builder<T> func_223042_a(Supplier<? extends T> factory, Block... validBlocks) {
            return new TileEntityType.Builder<>(factory, new HashSet<>(Arrays.asList(validBlocks)));
        }

        /** Builds the type; the data fixer type is not used by the stand-in (null is fine). */
        public TileEntityType<T> func_206865_a(Object dataFixerType) {
            return new TileEntityType<>(this.field_200964_a, this.field_223044_b, dataFixerType);
        }
    }
}
