// Stand-in for Minecraft's net.minecraft.item.BowItem: a bow held in use until released.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class BowItem extends Item {
    public BowItem(Item.Properties builder) {
        super(builder);
    }

    /** Power 0..1 from the ticks the bow was drawn: (f*f + 2f) / 3 with f = ticks / 20. */
    public static float func_185059_b(int charge) {
        float f = (float) charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        if (f > 1.0F) {
            f = 1.0F;
        }
        return f;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    /** Starts drawing when the player is creative or carries an arrow. */
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        boolean hasAmmo = false;
        for (int i = 0; i < playerIn.field_71071_by.func_70302_i_(); ++i) {
            if (playerIn.field_71071_by.func_70301_a(i).func_77973_b() instanceof ArrowItem) {
                hasAmmo = true;
                break;
            }
        }
        if (!playerIn.field_71075_bZ.field_75098_d && !hasAmmo) {
            return new ActionResult<ItemStack>(ActionResultType.FAIL, itemstack);
        }
        playerIn.func_184598_c(handIn);
        return new ActionResult<ItemStack>(ActionResultType.SUCCESS, itemstack);
    }
}
