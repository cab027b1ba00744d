// Stand-in for the game's crafting recipes read from data/<namespace>/recipes/<name>.json (its shaped and shapeless
// recipes): the recipe under its id, the file's JSON as read, its result, and matching a square crafting grid
// (the stand-in has no item tags: a "tag" ingredient matches only an item of that id).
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
    public static Map<String, Object> read(String text) {
        return (Map<String, Object>) new Parser(text).value();
    }

    @SuppressWarnings("unchecked")
    public JsonRecipe(ResourceLocation id, Map<String, Object> json) {
        this.id = id;
        this.json = json;
        Map<String, Object> out = (Map<String, Object>) this.json.get("result");
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74778_a("id", (String) out.get("item"));
        nbt.func_74774_a("Count", (byte) (out.containsKey("count") ? ((Number) out.get("count")).intValue() : 1));
        this.result = ItemStack.func_199557_a(nbt);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean func_77569_a(IInventory inv, World worldIn) {
        // The grid is taken as square, its side taken from the slot count, where the game uses the
        // crafting inventory's own width and height.
        int size = (int) Math.round(Math.sqrt(inv.func_70302_i_()));
        if (this.json.containsKey("ingredients")) {
            List<Object> left = new ArrayList<>((List<Object>) this.json.get("ingredients"));
            for (int slot = 0; slot < inv.func_70302_i_(); slot++) {
                ItemStack stack = inv.func_70301_a(slot);
                if (!stack.func_190926_b()) {
                    // Each stack takes the first ingredient it fits. The game's shapeless recipe
                    // searches for a full assignment, so ingredients that overlap can fail here
                    // where the game succeeds.
                    int i = 0;
                    while (i < left.size() && !accepts(left.get(i), stack)) i++;
                    if (i == left.size()) {
                        return false;
                    }
                    left.remove(i);
                }
            }
            return left.isEmpty();
        }
        List<String> pattern = (List<String>) (List<?>) this.json.get("pattern");
        Map<String, Object> key = (Map<String, Object>) this.json.get("key");
        for (int dx = 0; dx + pattern.get(0).length() <= size; dx++) {
            for (int dy = 0; dy + pattern.size() <= size; dy++) {
                for (boolean mirror : new boolean[] {false, true}) {
                    boolean all = true;
                    for (int x = 0; x < size && all; x++) {
                        for (int y = 0; y < size && all; y++) {
                            int px = mirror ? pattern.get(0).length() - 1 - (x - dx) : x - dx;
                            char c = px < 0 || px >= pattern.get(0).length() || y < dy || y - dy >= pattern.size() ? ' ' : pattern.get(y - dy).charAt(px);
                            ItemStack stack = inv.func_70301_a(x + y * size);
                            all = c == ' ' ? stack.func_190926_b() : accepts(key.get(String.valueOf(c)), stack);
                        }
                    }
                    if (all) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static boolean accepts(Object ingredient, ItemStack stack) {
        // An ingredient written as a JSON array of alternatives is not handled here, unlike the
        // game's ingredients.
        Map<String, Object> in = (Map<String, Object>) ingredient;
        String id = (String) (in.containsKey("item") ? in.get("item") : in.get("tag"));
        return !stack.func_190926_b() && new ResourceLocation(id).equals(stack.func_77973_b().getRegistryName());
    }

    @Override
    public ItemStack func_77572_b(IInventory inv) {
        return this.result.func_77946_l();
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        // Always true here. The game's recipes compare the grid size with their pattern size or
        // ingredient count.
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
        // Null here, where the game's recipes return their serializer.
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
