// Stand-in for Minecraft's net.minecraft.nbt.CompressedStreamTools: a compound tag to and from the binary NBT form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CompressedStreamTools {
    /** Writes the compound as an unnamed root tag: type byte 10, empty name, then the payload. */
    public static void func_74800_a(CompoundNBT compound, DataOutput output) throws IOException {
        output.writeByte(compound.func_74732_a());
        output.writeUTF("");
        writePayload(compound, output);
    }

    public static CompoundNBT func_74794_a(DataInput input) throws IOException {
        byte type = input.readByte();
        if (type != 10) {
            throw new IOException("Root tag must be a named compound tag");
        }
        input.readUTF();
        return (CompoundNBT) readPayload(type, input, 0);
    }

    private static void writePayload(INBT tag, DataOutput out) throws IOException {
        switch (tag.func_74732_a()) {
        case 1: out.writeByte(((NumberNBT) tag).func_150290_f()); break;
        case 2: out.writeShort(((NumberNBT) tag).func_150289_e()); break;
        case 3: out.writeInt(((NumberNBT) tag).func_150287_d()); break;
        case 4: out.writeLong(((NumberNBT) tag).func_150291_c()); break;
        case 5: out.writeFloat(((NumberNBT) tag).func_150288_h()); break;
        case 6: out.writeDouble(((NumberNBT) tag).func_150286_g()); break;
        case 8: out.writeUTF(tag.func_150285_a_()); break;
        case 9: {
            ListNBT list = (ListNBT) tag;
            out.writeByte(list.func_150303_d());
            out.writeInt(list.size());
            for (INBT element : list) {
                writePayload(element, out);
            }
            break;
        }
        case 10: {
            CompoundNBT compound = (CompoundNBT) tag;
            for (String key : compound.func_150296_c()) {
                INBT value = compound.func_74781_a(key);
                out.writeByte(value.func_74732_a());
                out.writeUTF(key);
                writePayload(value, out);
            }
            out.writeByte(0);
            break;
        }
        // Byte, int and long arrays (types 7, 11 and 12) end up here and throw, both when writing
        // and when reading, while the game's NBT code handles them.
        default:
            throw new IOException("Unknown NBT type " + tag.func_74732_a());
        }
    }

    private static INBT readPayload(byte type, DataInput in, int depth) throws IOException {
        if (depth > 512) {
            throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
        }
        switch (type) {
        case 1: return new ByteNBT(in.readByte());
        case 2: return new ShortNBT(in.readShort());
        case 3: return new IntNBT(in.readInt());
        case 4: return new LongNBT(in.readLong());
        case 5: return new FloatNBT(in.readFloat());
        case 6: return new DoubleNBT(in.readDouble());
        case 8: return new StringNBT(in.readUTF());
        case 9: {
            byte elementType = in.readByte();
            int size = in.readInt();
            ListNBT list = new ListNBT();
            for (int i = 0; i < size; ++i) {
                list.add(readPayload(elementType, in, depth + 1));
            }
            return list;
        }
        case 10: {
            CompoundNBT compound = new CompoundNBT();
            byte valueType;
            while ((valueType = in.readByte()) != 0) {
                String key = in.readUTF();
                compound.func_74782_a(key, readPayload(valueType, in, depth + 1));
            }
            return compound;
        }
        default:
            throw new IOException("Unknown NBT type " + type);
        }
    }
}
