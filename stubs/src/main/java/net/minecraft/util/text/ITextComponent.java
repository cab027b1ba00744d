// Stand-in for Minecraft's net.minecraft.util.text.ITextComponent: a piece of chat/GUI text with appended siblings.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent {
    /** This component's own text, without siblings. */
    String func_150261_e();

    List<ITextComponent> func_150253_a();

    /** The whole text: this component's text followed by its siblings'. */
    default String func_150260_c() {
        StringBuilder sb = new StringBuilder(this.func_150261_e());
        for (ITextComponent sibling : this.func_150253_a()) {
            sb.append(sibling.func_150260_c());
        }
        return sb.toString();
    }

    default String getString() {
        return this.func_150260_c();
    }
}
