// Stand-in for Minecraft's net.minecraft.nbt.NBTUtil: block positions and block states to and from NBT.
package net.minecraft.nbt;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.Optional;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.IProperty;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;

public final class NBTUtil {
    public static BlockPos func_186861_c(CompoundNBT tag) {
        return new BlockPos(tag.func_74762_e("X"), tag.func_74762_e("Y"), tag.func_74762_e("Z"));
    }

    public static CompoundNBT func_186859_a(BlockPos pos) {
        CompoundNBT tag = new CompoundNBT();
        tag.func_74768_a("X", pos.func_177958_n());
        tag.func_74768_a("Y", pos.func_177956_o());
        tag.func_74768_a("Z", pos.func_177952_p());
        return tag;
    }

    /** Reads {Name, Properties}: the named block's default state with each known property set; air when the name is unknown. */
    public static BlockState func_190008_d(CompoundNBT tag) {
        if (!tag.func_150297_b("Name", 8)) {
            return Blocks.field_150350_a.func_176223_P();
        }
        // A name missing from the Forge registry is looked up among the Blocks fields here, while
        // the game reads only the block registry, which gives air for an unknown name.
        Block block = blockByName(new ResourceLocation(tag.func_74779_i("Name")));
        BlockState state = block.func_176223_P();
        if (tag.func_150297_b("Properties", 10)) {
            CompoundNBT properties = tag.func_74775_l("Properties");
            for (IProperty<?> property : state.func_206871_b().keySet()) {
                if (properties.func_150297_b(property.func_177701_a(), 8)) {
                    state = withValue(state, property, properties.func_74779_i(property.func_177701_a()));
                }
            }
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, IProperty<T> property, String value) {
        Optional<T> parsed = property.func_185929_b(value);
        // A value that doesn't parse is skipped silently here, while the game also logs a warning.
        return parsed.isPresent() ? state.func_206870_a(property, parsed.get()) : state;
    }

    /** Writes the block's registry name and every property value as text. */
    public static CompoundNBT func_190009_a(BlockState state) {
        CompoundNBT tag = new CompoundNBT();
        tag.func_74778_a("Name", String.valueOf(state.func_177230_c().getRegistryName()));
        Map<IProperty<?>, Comparable<?>> values = state.func_206871_b();
        if (!values.isEmpty()) {
            CompoundNBT properties = new CompoundNBT();
            for (Map.Entry<IProperty<?>, Comparable<?>> entry : values.entrySet()) {
                properties.func_74778_a(entry.getKey().func_177701_a(), valueName(entry.getKey(), entry.getValue()));
            }
            tag.func_74782_a("Properties", properties);
        }
        return tag;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String valueName(IProperty<T> property, Comparable<?> value) {
        return property.func_177702_a((T) value);
    }

    /** A registered block, else a vanilla one from Blocks, else air. */
    private static Block blockByName(ResourceLocation id) {
        Block block = ForgeRegistries.BLOCKS.getValue(id);
        if (block != null) {
            return block;
        }
        for (Field field : Blocks.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && Block.class.isAssignableFrom(field.getType())) {
                try {
                    Block candidate = (Block) field.get(null);
                    if (candidate != null && id.equals(candidate.getRegistryName())) {
                        return candidate;
                    }
                } catch (IllegalAccessException e) {
                    // a public field is always readable
                }
            }
        }
        return Blocks.field_150350_a;
    }
}
