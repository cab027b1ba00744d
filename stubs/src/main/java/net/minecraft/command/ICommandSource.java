// Stand-in for Minecraft's net.minecraft.command.ICommandSource: who receives the replies of a command.
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

public interface ICommandSource {
    /** sendMessage. */
    void func_145747_a(ITextComponent component);

    /** shouldReceiveFeedback. */
    default boolean func_195039_a() {
        return true;
    }

    /** shouldReceiveErrors. */
    default boolean func_195040_b() {
        return true;
    }
}
