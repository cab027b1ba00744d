// Stand-in for Minecraft's net.minecraft.util.text.TextComponent: the sibling list shared by the text components.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements ITextComponent {
    protected final List<ITextComponent> field_150264_a = new ArrayList<>();

    @Override
    public List<ITextComponent> func_150253_a() {
        return this.field_150264_a;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != this.getClass()) {
            return false;
        }
        TextComponent t = (TextComponent) o;
        return this.func_150261_e().equals(t.func_150261_e()) && this.field_150264_a.equals(t.field_150264_a);
    }

    @Override
    public int hashCode() {
        return 31 * this.func_150261_e().hashCode() + this.field_150264_a.hashCode();
    }

    @Override
    public String toString() {
        // Gives the plain text; Minecraft's toString lists the style and siblings instead.
        return this.func_150260_c();
    }
}
