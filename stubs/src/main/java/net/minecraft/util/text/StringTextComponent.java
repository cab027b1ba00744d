// Stand-in for Minecraft's net.minecraft.util.text.StringTextComponent: literal text.
package net.minecraft.util.text;

public class StringTextComponent extends TextComponent {
    private final String field_150267_b;

    public StringTextComponent(String msg) {
        this.field_150267_b = msg;
    }

    @Override
    public String func_150261_e() {
        return this.field_150267_b;
    }
}
