// Stand-in for Minecraft's (1.13) net.minecraft.world.IInteractionObject: something that opens a container GUI by id.
package net.minecraft.world;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.INameable;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public interface IInteractionObject extends INameable {
    Container func_174876_a(PlayerInventory playerInventory, PlayerEntity playerIn);

    String func_174875_k();

    /** The custom name when there is one, else the GUI id as a translation key. */
    @Override
    default ITextComponent func_200200_C_() {
        ITextComponent custom = this.func_200201_e();
        return custom != null ? custom : new TranslationTextComponent(this.func_174875_k());
    }
}
