// Stand-in for Minecraft's net.minecraft.util.text.TranslationTextComponent: a translation key and its arguments (no language files: the key is the text, %s/%d filled from the arguments).
package net.minecraft.util.text;

import java.util.Arrays;
import java.util.IllegalFormatException;

public class TranslationTextComponent extends TextComponent {
    private final String field_150276_d;
    private final Object[] field_150277_e;

    public TranslationTextComponent(String translationKey, Object... args) {
        this.field_150276_d = translationKey;
        this.field_150277_e = args;
    }

    @Override
    public String func_150261_e() {
        if (this.field_150277_e.length == 0 || !this.field_150276_d.contains("%")) {
            return this.field_150276_d;
        }
        Object[] args = new Object[this.field_150277_e.length];
        for (int i = 0; i < args.length; i++) {
            Object a = this.field_150277_e[i];
            args[i] = a instanceof ITextComponent ? ((ITextComponent) a).func_150260_c() : a;
        }
        try {
            return String.format(this.field_150276_d, args);
        } catch (IllegalFormatException e) {
            return this.field_150276_d;
        }
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Arrays.equals(this.field_150277_e, ((TranslationTextComponent) o).field_150277_e);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
