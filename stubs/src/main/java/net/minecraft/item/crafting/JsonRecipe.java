// Stand-in for the game's crafting recipes read from data/<namespace>/recipes/<name>.json (its shaped and shapeless
// recipes): the recipe under its id, the file's JSON as read, and its result. Matching a grid is not served.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class JsonRecipe implements IRecipe<IInventory> {
    private final ResourceLocation id;
    /** The file as read: objects are Maps, arrays Lists, numbers Doubles. */
    public final Map<String, Object> json;
    private final ItemStack result;

    @SuppressWarnings("unchecked")
    public JsonRecipe(ResourceLocation id, String text) {
        this.id = id;
        this.json = (Map<String, Object>) new Parser(text).value();
        Map<String, Object> out = (Map<String, Object>) this.json.get("result");
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74778_a("id", (String) out.get("item"));
        nbt.func_74774_a("Count", (byte) (out.containsKey("count") ? ((Number) out.get("count")).intValue() : 1));
        this.result = ItemStack.func_199557_a(nbt);
    }

    @Override
    public boolean func_77569_a(IInventory inv, World worldIn) {
        throw new UnsupportedOperationException("the stand-in does not match crafting grids");
    }

    @Override
    public ItemStack func_77572_b(IInventory inv) {
        return this.result.func_77946_l();
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        return true;
    }

    @Override
    public ItemStack func_77571_b() {
        return this.result;
    }

    @Override
    public ResourceLocation func_199560_c() {
        return this.id;
    }

    @Override
    public IRecipeSerializer<?> func_199559_b() {
        return null;
    }

    @Override
    public IRecipeType<?> func_222127_g() {
        return IRecipeType.field_222149_a;
    }

    /** A plain JSON reader: objects, arrays, strings, numbers, true, false, null. */
    private static class Parser {
        private final String s;
        private int i;

        Parser(String s) {
            this.s = s;
        }

        Object value() {
            char c = next();
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                while (next() != '}') {
                    i--;
                    String key = (String) value();
                    expect(':');
                    map.put(key, value());
                    if (next() != ',') i--;
                }
                return map;
            } else if (c == '[') {
                List<Object> list = new ArrayList<>();
                while (next() != ']') {
                    i--;
                    list.add(value());
                    if (next() != ',') i--;
                }
                return list;
            } else if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (char d = s.charAt(i++); d != '"'; d = s.charAt(i++)) {
                    if (d == '\\') {
                        d = s.charAt(i++);
                        d = d == 'n' ? '\n' : d == 't' ? '\t' : d == 'u' ? (char) Integer.parseInt(s.substring(i, i += 4), 16) : d;
                    }
                    b.append(d);
                }
                return b.toString();
            }
            int start = --i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            return word.equals("true") ? Boolean.TRUE : word.equals("false") ? Boolean.FALSE : word.equals("null") ? null : (Object) Double.valueOf(word);
        }

        private char next() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            return s.charAt(i++);
        }

        private void expect(char c) {
            if (next() != c) throw new IllegalArgumentException("expected '" + c + "' at " + (i - 1));
        }
    }
}
